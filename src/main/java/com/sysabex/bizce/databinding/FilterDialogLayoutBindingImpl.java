/*
 * Concrete binding for the filter dialog layout. A static table gives each view id a slot number,
 * mapBindings fills a 26-slot array from the inflated tree, and the private constructor hands
 * those slots to the parent's fields. No variables or observable fields are bound. The only state
 * is mDirtyFlags, which starts with all bits set, is set to 1 by invalidateAll in the constructor
 * and is cleared by executeBindings. hasPendingBindings therefore reports true from construction
 * until the first rebind runs.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class FilterDialogLayoutBindingImpl extends FilterDialogLayoutBinding {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view and ids take slots 1 to 25, so the count passed to
        // mapBindings is 26, one past the largest slot. Adding a view needs a new entry here, a
        // larger count and a matching argument in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_dialog_root_container, 1);
        sViewsWithIds.put(R.id.filter_dialog_title, 2);
        sViewsWithIds.put(R.id.filter_dialog_city_container, 3);
        sViewsWithIds.put(R.id.text_dialog_city, 4);
        sViewsWithIds.put(R.id.image_arrow_city, 5);
        sViewsWithIds.put(R.id.line_city, 6);
        sViewsWithIds.put(R.id.recycler_dialog_filter_city, 7);
        sViewsWithIds.put(R.id.filter_dialog_category_container, 8);
        sViewsWithIds.put(R.id.text_dialog_category, 9);
        sViewsWithIds.put(R.id.image_arrow_category, 10);
        sViewsWithIds.put(R.id.line_category, 11);
        sViewsWithIds.put(R.id.recycler_dialog_filter_category, 12);
        sViewsWithIds.put(R.id.filter_dialog_brand_container, 13);
        sViewsWithIds.put(R.id.text_dialog_brand, 14);
        sViewsWithIds.put(R.id.image_arrow_brand, 15);
        sViewsWithIds.put(R.id.line_brand, 16);
        sViewsWithIds.put(R.id.recycler_dialog_filter_brand, 17);
        sViewsWithIds.put(R.id.filter_dialog_shared_container, 18);
        sViewsWithIds.put(R.id.text_dialog_shared, 19);
        sViewsWithIds.put(R.id.image_switch_shared, 20);
        sViewsWithIds.put(R.id.line_shared, 21);
        sViewsWithIds.put(R.id.shared_options_container, 22);
        sViewsWithIds.put(R.id.filter_dialog_buttons_container, 23);
        sViewsWithIds.put(R.id.btn_filter_dialog_clear, 24);
        sViewsWithIds.put(R.id.btn_filter_dialog_apply, 25);
    }

    public FilterDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // at that id's slot, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FilterDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a slot read by position. For example, bindings[25] holds the view with
        // id btn_filter_dialog_apply and becomes btnFilterDialogApply, while bindings[0], the
        // root, becomes filterBaseRoot. The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0
            , (com.sysabex.bizce.customViews.TButton) bindings[25]
            , (com.sysabex.bizce.customViews.TButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.sysabex.bizce.customViews.TTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.sysabex.bizce.customViews.TTextView) bindings[14]
            , (com.sysabex.bizce.customViews.TTextView) bindings[9]
            , (com.sysabex.bizce.customViews.TTextView) bindings[4]
            , (com.sysabex.bizce.customViews.TTextView) bindings[19]
            );
        // Clears the root's tag after mapBindings has used it.
        this.filterBaseRoot.setTag(null);
        // Records this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single dirty bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and any value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered nothing is observed, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into the views, so a rebind only clears the flags;
            // this is what makes hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
