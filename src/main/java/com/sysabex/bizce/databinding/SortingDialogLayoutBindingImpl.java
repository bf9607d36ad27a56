/*
 * Concrete binding for the sorting dialog. The public constructor has mapBindings walk the root
 * once into an eleven-slot array keyed by the id table. The private constructor casts each slot to
 * its view type and hands them to SortingDialogLayoutBinding in that constructor's parameter
 * order. Slot 0 is the root layout and has no entry in the table. No variables or observed fields
 * exist, so the other methods only manage one dirty bit.
 */
package com.sysabex.bizce.databinding;

import android.view.View;

import com.sysabex.bizce.R;

public class SortingDialogLayoutBindingImpl extends SortingDialogLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the private constructor. For example,
        // sorting_image_likes goes to slot 9, and bindings[9] becomes sortingImageLikes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sorting_text_title, 1);
        sViewsWithIds.put(R.id.sorting_text_newest, 2);
        sViewsWithIds.put(R.id.sorting_image_newest, 3);
        sViewsWithIds.put(R.id.sorting_line_newest, 4);
        sViewsWithIds.put(R.id.sorting_text_oldest, 5);
        sViewsWithIds.put(R.id.sorting_image_oldest, 6);
        sViewsWithIds.put(R.id.sorting_line_oldest, 7);
        sViewsWithIds.put(R.id.sorting_text_likes, 8);
        sViewsWithIds.put(R.id.sorting_image_likes, 9);
        sViewsWithIds.put(R.id.sorting_line_likes, 10);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SortingDialogLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size is 11: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SortingDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. That is why
        // bindings[9], the likes image, comes right after the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (com.sysabex.bizce.customViews.TTextView) bindings[8]
            , (com.sysabex.bizce.customViews.TTextView) bindings[2]
            , (com.sysabex.bizce.customViews.TTextView) bindings[5]
            , (com.sysabex.bizce.customViews.TTextView) bindings[1]
            );
        // rootSortingLayout is bindings[0], the root itself. Its marker tag is cleared before
        // setRootTag stores this binding on the root.
        this.rootSortingLayout.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
            // Returns true for every id and keeps nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since there are no view values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
