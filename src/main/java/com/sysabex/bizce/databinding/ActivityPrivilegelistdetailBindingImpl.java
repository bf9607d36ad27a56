/*
 * Concrete binding for activity_privilegelistdetail that wires in the three views and a nested
 * LayoutLoadingBinding for the included loading layout. mapBindings uses both the include table
 * and the id table to fill a five-slot array, and the constructor registers the nested binding as
 * a contained child. Invalidation, pending checks, the lifecycle owner and the bind pass all
 * forward to that child, so both bindings move through each pass together. The view model setter
 * stores the model for getViewModel and does not schedule any pass.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;
import com.sysabex.bizce.ui.main.home.detail.list.PrivilegeListDetailViewModel;

public class ActivityPrivilegelistdetailBindingImpl extends ActivityPrivilegelistdetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. setIncludes(0, …) says the root view, slot 0, holds one
        // include tagged "layout_loading", whose binding of R.layout.layout_loading goes into slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        // These two ids come from com.sysabex.akk.R, while viewpager_detail_list uses the app's
        // own R. Slots 2 to 4 follow the include in slot 1.
        sViewsWithIds.put(com.sysabex.akk.R.id.image_view_back, 2);
        sViewsWithIds.put(com.sysabex.akk.R.id.text_view_detail_title, 3);
        sViewsWithIds.put(R.id.viewpager_detail_list, 4);
    }
    /**
     * Child binding taken from slot 1 and registered through setContainedBinding.
     */
    @Nullable
    private final LayoutLoadingBinding mboundView0;
    /**
     * The root ConstraintLayout, kept from slot 0 so that its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView01;

    public ActivityPrivilegelistdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root, the include and three ids give the size 5 used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPrivilegelistdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TTextView) bindings[3]
            , (ViewPager2) bindings[4]
            );
        // included loading layout
        this.mboundView0 = (LayoutLoadingBinding) bindings[1];
        // Registering the child ties it to this binding, which lets executeBindingsOn and the
        // forwarded calls below drive it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Calling this once here marks both this binding and the child as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, and hasPendingBindings checks only for
                // nonzero.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps both in the same pending state.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the child counts as pending here, even when this binding's own flag is
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, which tells the caller that
        // nothing was set.
        if (8 == variableId) {
            setViewModel((PrivilegeListDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivilegeListDetailViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, and
        // executeBindings never reads it, so getViewModel is its only reader here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that the included layout observes with the same owner as
        // this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then the child's pending bind runs as part of the same
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
