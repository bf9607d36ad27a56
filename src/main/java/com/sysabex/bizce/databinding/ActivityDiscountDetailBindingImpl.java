/*
 * Wires the discount detail layout to its binding. A static table gives each of nine view ids a
 * slot from 1 to 9, mapBindings fills a ten-slot array with the root at slot 0, and the
 * constructor passes those views to the parent's fields. The layout has no variables and no
 * included layouts, so a binding pass only clears the dirty-flag word that invalidateAll raises.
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

import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public class ActivityDiscountDetailBindingImpl extends ActivityDiscountDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here and works from the id table
        // alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_back_discount_detail, 1);
        sViewsWithIds.put(R.id.text_discount_detail_title, 2);
        sViewsWithIds.put(R.id.cardView_discount_item, 3);
        sViewsWithIds.put(R.id.pager_discount_detail, 4);
        sViewsWithIds.put(R.id.pager_discount_detail_indicator, 5);
        sViewsWithIds.put(R.id.text_discount_item_title, 6);
        sViewsWithIds.put(R.id.text_discount_item_desc, 7);
        sViewsWithIds.put(R.id.text_discount_item_city, 8);
        sViewsWithIds.put(R.id.text_discount_item_brand, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityDiscountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above; for example, pager_discount_detail is
        // read back from index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDiscountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices must match the static table, and their order must match the parent
        // constructor's parameters; for example, bindings[3] is the card view and goes first.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (ViewPager2) bindings[4]
            , (PageIndicatorView) bindings[5]
            , (TTextView) bindings[2]
            , (TTextView) bindings[9]
            , (TTextView) bindings[8]
            , (TTextView) bindings[7]
            , (TTextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the dirty word with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because this layout has nothing else to track.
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
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
