/*
 * Binds the activity_discount_save layout, which declares no variables and no observed fields, so
 * binding only finds views by id and hands them to the parent class. The static table maps each
 * view id to a slot in the array that mapBindings fills while walking the view tree. The private
 * constructor casts each slot to its view type. The dirty flags show a pending rebind, but
 * executeBindings has nothing to write and only clears them.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class ActivityDiscountSaveBindingImpl extends ActivityDiscountSaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ten ids take slots 1 to 10 and the array needs
        // 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_discount_add, 1);
        sViewsWithIds.put(R.id.button_close_discount_add, 2);
        sViewsWithIds.put(R.id.recycler_discount_add_category, 3);
        sViewsWithIds.put(R.id.spinner_discount_add_city, 4);
        sViewsWithIds.put(R.id.spinner_discount_add_brand, 5);
        sViewsWithIds.put(R.id.discount_add_sub_title, 6);
        sViewsWithIds.put(R.id.discount_add_description, 7);
        sViewsWithIds.put(R.id.discount_add_choose_file, 8);
        sViewsWithIds.put(R.id.recycler_discount_image_list, 9);
        sViewsWithIds.put(R.id.button_send_discount, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiscountSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDiscountSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers:
        // buttonCloseDiscountAdd comes first and takes bindings[2], the slot of
        // R.id.button_close_discount_add, while titleDiscountAdd comes last and takes bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.sysabex.bizce.customViews.TButton) bindings[10]
            , (com.sysabex.bizce.customViews.TTextView) bindings[8]
            , (com.sysabex.bizce.customViews.TEditText) bindings[7]
            , (com.sysabex.bizce.customViews.TEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.sysabex.bizce.customViews.TTextView) bindings[1]
            );
        // The root ConstraintLayout has no public field in the parent, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout carried on the root, then setRootTag stores this binding on
        // the root view so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
