/*
 * Concrete binding for the discount row: it maps the layout's views into an array once, casts each
 * slot into the matching parent field, and keeps a minimal dirty-flag cycle. No variables or
 * observed fields feed it, so executeBindings only clears the flag raised by construction and
 * invalidateAll.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public class ItemDiscountBindingImpl extends ItemDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slot indices in the array that mapBindings fills; slot
        // 0 is left for the root, so image_brand maps to 2, ends up in bindings[2], and is passed
        // below as imageBrand.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_deleted_swipe_item, 1);
        sViewsWithIds.put(R.id.image_brand, 2);
        sViewsWithIds.put(R.id.text_view_brand, 3);
        sViewsWithIds.put(com.sysabex.akk.R.id.text_view_title, 4);
        sViewsWithIds.put(R.id.image_discount_item_like, 5);
        sViewsWithIds.put(R.id.image_discount_item_like_count, 6);
    }

    /**
     * Starts with every bit set so a binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the root plus the six IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; arguments follow the parent constructor's order,
        // not slot order; for example, bindings[1] goes to imageDeletedSwipeItem.
        super(bindingComponent, root, 0
            , (SwipeLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (TTextView) bindings[6]
            , (TTextView) bindings[3]
            , (TTextView) bindings[4]
            );
        // Clears the root's tag once mapping has read it; setRootTag then records this binding on
        // the root view.
        this.discountSwipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling a rebind does not hold this object's monitor.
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
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a binding pass only resets the flags, so hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
