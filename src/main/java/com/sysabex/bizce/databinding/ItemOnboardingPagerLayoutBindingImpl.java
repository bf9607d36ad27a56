/*
 * Concrete binding for the onboarding page. It maps the root and three IDs into a four-slot array
 * and hands each slot to the parent constructor as a typed field. A single dirty bit is raised at
 * construction and by invalidateAll, and cleared by executeBindings, which has nothing else to
 * apply.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.akk.R;
import com.sysabex.bizce.customViews.TTextView;

public class ItemOnboardingPagerLayoutBindingImpl extends ItemOnboardingPagerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are array slots, not view order; slot 0 is kept for the root, so background_image
        // lands in bindings[1].
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.detail_text, 3);
    }

    /**
     * All bits set means pending until the constructor's invalidateAll sets the single bit that is
     * actually used.
     */
    private long mDirtyFlags = -1L;

    public ItemOnboardingPagerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingPagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; note that bindings[3] feeds detailText and
        // bindings[2] feeds headerText, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TTextView) bindings[3]
            , (TTextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Clears the root's tag after mapBindings has used it, then records this binding on the
        // root.
        this.onboardingPagerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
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
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resetting the flags is needed, after which hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
