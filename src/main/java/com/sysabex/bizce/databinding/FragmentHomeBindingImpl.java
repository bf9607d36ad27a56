/*
 * Concrete home fragment binding. The constructor maps the view tree into a six-slot array by the
 * ids in sViewsWithIds, passes the five views to FragmentHomeBinding, keeps the ConstraintLayout
 * root privately and invalidates everything. The dirty mask mDirtyFlags is the only state and is
 * read and written under the instance lock; executeBindings just clears it because the layout
 * binds no values.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root; the ids below take slots 1 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_list_up, 1);
        sViewsWithIds.put(R.id.menu_recycler, 2);
        sViewsWithIds.put(R.id.image_list_down, 3);
        sViewsWithIds.put(R.id.text_view_name, 4);
        sViewsWithIds.put(R.id.viewpager2, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to one bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order: image_list_down is slot
        // 3 but goes first, image_list_up at slot 1 goes second, then the recycler at 2, the text
        // at 4 and the pager at 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sysabex.bizce.customViews.TTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's binding lookup tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending; requestRebind schedules executeBindings, which returns
                // the mask to 0.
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
        // Cleared under the same lock as invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
