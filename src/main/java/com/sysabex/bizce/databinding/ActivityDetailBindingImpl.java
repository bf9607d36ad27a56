/*
 * Connects the detail screen's inflated view tree to a binding object. A static table gives each
 * identified view and the included loading layout a fixed slot. mapBindings fills a 22-slot array
 * from the root, and the constructor hands those slots to the parent's view fields. Rebinding is
 * tracked by a dirty-flag word guarded by this object's lock: invalidateAll raises it,
 * hasPendingBindings reads it, and executeBindings clears it and then rebinds the included loading
 * layout. The view model is stored when set, but no view expression here reads it.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TTextView;
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailViewModel;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included loading layout, and slots 2 to 21 the views
        // listed below, so the array needs 22 entries. Adding a view id means raising this count
        // and the one passed to mapBindings together.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits under the root view (slot 0), and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysabex.akk.R.id.image_view_back, 2);
        sViewsWithIds.put(com.sysabex.akk.R.id.text_view_detail_title, 3);
        sViewsWithIds.put(com.sysabex.akk.R.id.cardView, 4);
        sViewsWithIds.put(R.id.constraintLayoutLayoutCardViewRoot, 5);
        sViewsWithIds.put(com.sysabex.akk.R.id.imageView_privilege_detail_capture, 6);
        sViewsWithIds.put(com.sysabex.akk.R.id.video_play_button, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(com.sysabex.akk.R.id.text_view_title, 9);
        sViewsWithIds.put(com.sysabex.akk.R.id.text_view_description, 10);
        sViewsWithIds.put(com.sysabex.akk.R.id.buy_package_container, 11);
        sViewsWithIds.put(com.sysabex.akk.R.id.buy_package_desc, 12);
        sViewsWithIds.put(com.sysabex.akk.R.id.buy_package_price, 13);
        sViewsWithIds.put(R.id.linearLayoutButtonSet, 14);
        sViewsWithIds.put(com.sysabex.akk.R.id.buttonLeft, 15);
        sViewsWithIds.put(R.id.linearLayoutGhostButtonSet, 16);
        sViewsWithIds.put(com.sysabex.akk.R.id.buttonLeftGhost, 17);
        sViewsWithIds.put(com.sysabex.akk.R.id.buttonRightGhost, 18);
        sViewsWithIds.put(com.sysabex.akk.R.id.terms_of_use, 19);
        sViewsWithIds.put(com.sysabex.akk.R.id.terms_of_use_button, 20);
        sViewsWithIds.put(com.sysabex.akk.R.id.terms_of_use_description, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final LayoutLoadingBinding mboundView0;

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slots above;
        // for example, the view with id text_view_title comes back at index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot in the static table, and each position must match
        // the parent constructor's parameter order, or a ClassCastException or a wrongly wired
        // view follows. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TButton) bindings[15]
            , (TButton) bindings[17]
            , (TButton) bindings[18]
            , (ConstraintLayout) bindings[11]
            , (TTextView) bindings[12]
            , (TTextView) bindings[13]
            , (MaterialCardView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[19]
            , (TTextView) bindings[20]
            , (TTextView) bindings[21]
            , (TTextView) bindings[10]
            , (TTextView) bindings[3]
            , (TTextView) bindings[9]
            , (AppCompatImageView) bindings[7]
            );
        // The loading layout's binding is linked as a child of this one, so it is rebound together
        // with this binding.
        this.mboundView0 = (LayoutLoadingBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag then records this binding on
        // the root view so it can be looked up from that view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; this call narrows the word to 0x2
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used, so any nonzero value simply means a pass is pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the loading layout is refreshed in the same pass.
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
        // Pending work in the included layout also counts, so a clear dirty word alone does not
        // make this return false.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false to tell the caller the
        // variable is not part of this layout.
        if (8 == variableId) {
            setViewModel((PrivilegeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivilegeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included loading layout observe with the same lifecycle as
        // this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child is rebound, so an invalidation
            // that arrives during the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
