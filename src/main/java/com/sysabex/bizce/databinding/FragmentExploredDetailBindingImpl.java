/*
 * Concrete binding for the explored detail layout. Its constructor fills a six-slot array from the
 * view tree using sViewsWithIds, hands the five identified views to the superclass, stores the
 * ConstraintLayout root privately and asks for a first rebind. The rebinding state is one long
 * mask guarded by the instance lock; because the layout has no variables or expressions,
 * executeBindings does nothing but clear it.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class FragmentExploredDetailBindingImpl extends FragmentExploredDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below gets the slot shown.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back_detail_explored, 1);
        sViewsWithIds.put(R.id.fragment_explored_detail_title, 2);
        sViewsWithIds.put(R.id.video_play_button, 3);
        sViewsWithIds.put(R.id.text_view_title_explored_detail, 4);
        sViewsWithIds.put(R.id.text_view_description_explored_detail, 5);
    }

    /**
     * Starts as -1L, every bit set, so the binding reports pending work right away.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentExploredDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExploredDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass's alphabetical parameters: slot 2
        // (fragment_explored_detail_title) comes first, then slot 1 (image_back_detail_explored),
        // then slots 5 and 4 for the description and title texts, and slot 3 for the play button.
        super(bindingComponent, root, 0
            , (com.sysabex.bizce.customViews.TTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.sysabex.bizce.customViews.TTextView) bindings[5]
            , (com.sysabex.bizce.customViews.TTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole layout stale; requestRebind then schedules
                // executeBindings.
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
        // No fields are observed, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock it shares with invalidateAll and hasPendingBindings keeps the mask consistent
        // across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
