/*
 * Declares the discount list screen's binding type. It holds eight final view references from the
 * activity_discount_list layout, a bindable view-model field, and static factories that inflate
 * the layout or attach to an existing root. Subclasses fill the view fields through the
 * constructor and decide how setViewModel stores the model; getViewModel returns whatever was
 * stored.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;
import com.sysabex.bizce.ui.main.discounts.DiscountListViewModel;

public abstract class ActivityDiscountListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonAddDiscount;

  @NonNull
  public final AppCompatImageView imageShowFilterDialog;

  @NonNull
  public final AppCompatImageView imageShowLikes;

  @NonNull
  public final AppCompatImageView imageShowOrderDialog;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerDiscounts;

  @NonNull
  public final TTextView textEmptyDiscountList;

  @NonNull
  public final TTextView textViewDetailTitle;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected DiscountListViewModel mViewModel;

  /**
   * Subclasses pass views already located in the inflated tree. The final fields keep each binding
   * tied to those views, and _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected ActivityDiscountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonAddDiscount, AppCompatImageView imageShowFilterDialog,
      AppCompatImageView imageShowLikes, AppCompatImageView imageShowOrderDialog,
      AppCompatImageView imageViewBack, RecyclerView recyclerDiscounts,
      TTextView textEmptyDiscountList, TTextView textViewDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddDiscount = buttonAddDiscount;
    this.imageShowFilterDialog = imageShowFilterDialog;
    this.imageShowLikes = imageShowLikes;
    this.imageShowOrderDialog = imageShowOrderDialog;
    this.imageViewBack = imageViewBack;
    this.recyclerDiscounts = recyclerDiscounts;
    this.textEmptyDiscountList = textEmptyDiscountList;
    this.textViewDetailTitle = textViewDetailTitle;
  }

  @NonNull
  public static ActivityDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; the inflated view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing the layout id here means every factory yields an activity_discount_list view tree.
    return ViewDataBinding.<ActivityDiscountListBinding>inflateInternal(inflater, R.layout.activity_discount_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountListBinding>inflateInternal(inflater, R.layout.activity_discount_list, null, false, component);
  }

  /**
   * Attaches to an existing root of this layout instead of inflating a new one.
   */
  public static ActivityDiscountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this class's own layout id.
    return (ActivityDiscountListBinding)bind(component, view, R.layout.activity_discount_list);
  }

  /**
   * Implementations store the model in mViewModel; null clears it.
   */
  public abstract void setViewModel(@Nullable DiscountListViewModel viewModel);

  @Nullable
  public DiscountListViewModel getViewModel() {
    return mViewModel;
  }
}
