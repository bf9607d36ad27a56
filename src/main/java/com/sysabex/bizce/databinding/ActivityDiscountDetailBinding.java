/*
 * Declares the discount detail screen's binding type. It holds final references to nine views of
 * the activity_discount_detail layout, filled once through a subclass constructor. Static inflate
 * and bind factories create an instance or attach one to an existing view. The short overloads
 * pass DataBindingUtil's default component to the longer ones, which call into ViewDataBinding
 * with this layout's resource id.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public abstract class ActivityDiscountDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardViewDiscountItem;

  @NonNull
  public final AppCompatImageView imageViewBackDiscountDetail;

  @NonNull
  public final ViewPager2 pagerDiscountDetail;

  @NonNull
  public final PageIndicatorView pagerDiscountDetailIndicator;

  @NonNull
  public final TTextView textDiscountDetailTitle;

  @NonNull
  public final TTextView textDiscountItemBrand;

  @NonNull
  public final TTextView textDiscountItemCity;

  @NonNull
  public final TTextView textDiscountItemDesc;

  @NonNull
  public final TTextView textDiscountItemTitle;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. Because the
   * fields are final, a binding never switches to other views after construction. _localFieldCount
   * goes to the base class as the number of observable fields it tracks.
   */
  protected ActivityDiscountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardViewDiscountItem, AppCompatImageView imageViewBackDiscountDetail,
      ViewPager2 pagerDiscountDetail, PageIndicatorView pagerDiscountDetailIndicator,
      TTextView textDiscountDetailTitle, TTextView textDiscountItemBrand,
      TTextView textDiscountItemCity, TTextView textDiscountItemDesc,
      TTextView textDiscountItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDiscountItem = cardViewDiscountItem;
    this.imageViewBackDiscountDetail = imageViewBackDiscountDetail;
    this.pagerDiscountDetail = pagerDiscountDetail;
    this.pagerDiscountDetailIndicator = pagerDiscountDetailIndicator;
    this.textDiscountDetailTitle = textDiscountDetailTitle;
    this.textDiscountItemBrand = textDiscountItemBrand;
    this.textDiscountItemCity = textDiscountItemCity;
    this.textDiscountItemDesc = textDiscountItemDesc;
    this.textDiscountItemTitle = textDiscountItemTitle;
  }

  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params for the inflated view, but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every factory of this class produces an
    // activity_discount_detail view tree.
    return ViewDataBinding.<ActivityDiscountDetailBinding>inflateInternal(inflater, R.layout.activity_discount_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountDetailBinding>inflateInternal(inflater, R.layout.activity_discount_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one; the view should be the root of
   * this layout.
   */
  public static ActivityDiscountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds because the lookup uses this class's own layout id.
    return (ActivityDiscountDetailBinding)bind(component, view, R.layout.activity_discount_detail);
  }
}
