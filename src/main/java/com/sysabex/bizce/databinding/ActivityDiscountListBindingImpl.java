/*
 * Connects the discount list layout to its binding. A static table gives eight view ids slots 2 to
 * 9, the included loading layout takes slot 1, and the root takes slot 0. The constructor casts
 * those slots into the parent's fields and links the loading layout as a child binding. A
 * lock-guarded dirty word records pending work: invalidateAll and the constructor raise it,
 * executeBindings clears it and rebinds the child. The view model is stored when set, but no view
 * expression here reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;
import com.sysabex.bizce.ui.main.discounts.DiscountListViewModel;

public class ActivityDiscountListBindingImpl extends ActivityDiscountListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total (root, include, and eight ids), which must equal the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysabex.akk.R.id.image_view_back, 2);
        sViewsWithIds.put(com.sysabex.akk.R.id.text_view_detail_title, 3);
        sViewsWithIds.put(R.id.image_show_filter_dialog, 4);
        sViewsWithIds.put(R.id.image_show_order_dialog, 5);
        sViewsWithIds.put(R.id.image_show_likes, 6);
        sViewsWithIds.put(R.id.recycler_discounts, 7);
        sViewsWithIds.put(R.id.text_empty_discount_list, 8);
        sViewsWithIds.put(R.id.button_add_discount, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final LayoutLoadingBinding mboundView0;

    public ActivityDiscountListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array follows the slots above; for example, recycler_discounts comes back
        // at index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDiscountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table, and each position must match the parent
        // constructor's parameter order, or a ClassCastException or a misplaced view follows.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (TTextView) bindings[8]
            , (TTextView) bindings[3]
            );
        this.mboundView0 = (LayoutLoadingBinding) bindings[1];
        // Linking the child makes the loading layout rebind along with this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag records this binding on the root
        // view for later lookup.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting value of the dirty word to 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both layouts refresh in the same pass.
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
        // A pending pass in the included layout also counts, so this returns true even when this
        // binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((DiscountListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiscountListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included loading layout the same lifecycle as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child is rebound, so an invalidation
            // that arrives during the pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
