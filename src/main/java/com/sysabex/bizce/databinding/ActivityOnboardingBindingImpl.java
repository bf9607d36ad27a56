/*
 * Concrete binding for activity_onboarding that locates the seven views and passes them to
 * ActivityOnboardingBinding. mapBindings fills an array using the static id-to-slot table, and the
 * private constructor casts each slot to its field type. No variable is kept and no field change
 * is observed, so mDirtyFlags only tracks whether a bind pass is pending, and executeBindings
 * resets it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six ids take slots 1 to 6 and the root takes slot 0, which gives the size 7 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_intro, 1);
        sViewsWithIds.put(R.id.image_bg_onboarding, 2);
        sViewsWithIds.put(R.id.intro_pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.skipOnBoardingText, 5);
        sViewsWithIds.put(R.id.nextOnBoardingText, 6);
    }

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, not the parameter order. For example, imageBgOnboarding is slot
        // 2 and imageIntro is slot 1, while the root container is slot 0.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (PageIndicatorView) bindings[4]
            , (ViewPager2) bindings[3]
            , (TTextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TTextView) bindings[5]
            );
        // The root's tag is cleared so that setRootTag can record this binding on the root view.
        this.onboardingContainer.setTag(null);
        setRootTag(root);
        // Lowers the all-ones starting flag to 1 and requests a rebind, which leaves a bind
        // pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object covers every read and write of mDirtyFlags.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is recognised, yet true is returned for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
