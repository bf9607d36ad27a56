/*
 * Concrete binding for LayoutEtkBinding's layout, which holds a TCheckBox, six TTextView fields,
 * an image view, two TButton fields and a ScrollView under a ConstraintLayout root. Unlike the
 * other Impl bindings here, the root is itself a superclass field, rootEtk, so no private root
 * reference is kept. A single dirty mask, set by invalidateAll, tested by hasPendingBindings and
 * cleared by executeBindings under the instance lock, is the only state.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class LayoutEtkBindingImpl extends LayoutEtkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11; slot 0 is the root, which is not in this map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back_etk_popup, 1);
        sViewsWithIds.put(R.id.etk_popup_title, 2);
        sViewsWithIds.put(R.id.scroll_etk_root, 3);
        sViewsWithIds.put(R.id.etk_popup_text_description, 4);
        sViewsWithIds.put(R.id.etk_information_title, 5);
        sViewsWithIds.put(R.id.etk_popup_text_information, 6);
        sViewsWithIds.put(R.id.etk_popup_text_list, 7);
        sViewsWithIds.put(R.id.etk_popup_text_permision, 8);
        sViewsWithIds.put(R.id.checkbox_etk, 9);
        sViewsWithIds.put(R.id.positive_button_etk, 10);
        sViewsWithIds.put(R.id.negative_button_etk, 11);
    }

    /**
     * -1L marks every bit dirty, so a rebind counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public LayoutEtkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutEtkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order: checkbox_etk at slot 9 first, the
        // text views at 5, 4, 6, 7, 8 and 2, the image at 1, the negative then positive buttons at
        // 11 and 10, the root at 0 and the scroll view at 3.
        super(bindingComponent, root, 0
            , (com.sysabex.bizce.customViews.TCheckBox) bindings[9]
            , (com.sysabex.bizce.customViews.TTextView) bindings[5]
            , (com.sysabex.bizce.customViews.TTextView) bindings[4]
            , (com.sysabex.bizce.customViews.TTextView) bindings[6]
            , (com.sysabex.bizce.customViews.TTextView) bindings[7]
            , (com.sysabex.bizce.customViews.TTextView) bindings[8]
            , (com.sysabex.bizce.customViews.TTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.sysabex.bizce.customViews.TButton) bindings[11]
            , (com.sysabex.bizce.customViews.TButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            );
        // rootEtk is the slot-0 view set by the superclass; its lookup tag is cleared before
        // setRootTag ties the root to this binding.
        this.rootEtk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a rebind as pending; requestRebind schedules executeBindings.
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
        // Cleared under the lock shared with invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
