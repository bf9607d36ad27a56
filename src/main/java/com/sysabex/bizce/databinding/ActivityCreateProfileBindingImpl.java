/*
 * Concrete binding for activity_create_profile that finds every view once, by walking the inflated
 * tree, and hands them to the base constructor. mapBindings fills thirteen slots: slot 0 is the
 * root ConstraintLayout, slot 1 the binding of the included layout_loading, and slots 2 to 12 the
 * views with ids. It has no variables or observed fields, so a rebind only clears its dirty flag
 * and runs the included binding's pending work.
 */
package com.sysabex.bizce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCreateProfileBindingImpl extends ActivityCreateProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 13 matches the slot count given to mapBindings; the include entry says the view in
        // slot 0 contains layout_loading, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {com.sysabex.bizce.R.layout.layout_loading});
        // Maps each view id to the slot the constructor reads; for example buttonSubmit is stored
        // at 12 and passed first to the base constructor as bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysabex.akk.R.id.imageViewBackground, 2);
        sViewsWithIds.put(com.sysabex.akk.R.id.text_view_title, 3);
        sViewsWithIds.put(com.sysabex.akk.R.id.edit_text_name, 4);
        sViewsWithIds.put(com.sysabex.akk.R.id.edit_text_lastname, 5);
        sViewsWithIds.put(com.sysabex.akk.R.id.edit_text_birthday, 6);
        sViewsWithIds.put(com.sysabex.akk.R.id.edit_text_email, 7);
        sViewsWithIds.put(com.sysabex.bizce.R.id.radioGroup, 8);
        sViewsWithIds.put(com.sysabex.akk.R.id.radio_female, 9);
        sViewsWithIds.put(com.sysabex.akk.R.id.radio_male, 10);
        sViewsWithIds.put(com.sysabex.akk.R.id.txt_clarification, 11);
        sViewsWithIds.put(com.sysabex.akk.R.id.buttonSubmit, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    private final com.sysabex.bizce.databinding.LayoutLoadingBinding layoutLoadingBinding;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.sysabex.bizce.customViews.TButton) bindings[12]
            , (com.sysabex.bizce.customViews.TEditText) bindings[6]
            , (com.sysabex.bizce.customViews.TEditText) bindings[7]
            , (com.sysabex.bizce.customViews.TEditText) bindings[5]
            , (com.sysabex.bizce.customViews.TEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (com.sysabex.bizce.customViews.TTextView) bindings[3]
            , (com.sysabex.bizce.customViews.TTextView) bindings[11]
            );
        this.layoutLoadingBinding = (com.sysabex.bizce.databinding.LayoutLoadingBinding) bindings[1];
        // Links the included binding to this one as a contained child, so the library treats it as
        // part of this binding.
        setContainedBinding(layoutLoadingBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view by layout processing; setRootTag then stores this
        // binding on root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after layoutLoadingBinding is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock and then invalidating the included binding makes both
        // report pending work; requestRebind schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flag is set or the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any id is accepted and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the included layout observes the same owner as this binding.
        this.layoutLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so an invalidation arriving
            // during the run sets them again and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLoadingBinding);
    }
}
