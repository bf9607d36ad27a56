/*
 * Declares typed fields for the discount list row on top of the data binding base class: a swipe
 * layout, brand image and text, a title, a delete image, a like icon and a like count. Every
 * static bind or inflate overload resolves to the ViewDataBinding helpers with the item_discount
 * layout ID, using DataBindingUtil's default component when none is passed, and casts the result.
 * The concrete subclass supplies the view instances to the constructor.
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

import com.daimajia.swipe.SwipeLayout;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public abstract class ItemDiscountBinding extends ViewDataBinding {
  @NonNull
  public final SwipeLayout discountSwipeLayout;

  @NonNull
  public final AppCompatImageView imageBrand;

  @NonNull
  public final AppCompatImageView imageDeletedSwipeItem;

  @NonNull
  public final AppCompatImageView imageDiscountItemLike;

  @NonNull
  public final TTextView imageDiscountItemLikeCount;

  @NonNull
  public final TTextView textViewBrand;

  @NonNull
  public final TTextView textViewTitle;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the subclass
   * passes its own count.
   */
  protected ItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeLayout discountSwipeLayout, AppCompatImageView imageBrand,
      AppCompatImageView imageDeletedSwipeItem, AppCompatImageView imageDiscountItemLike,
      TTextView imageDiscountItemLikeCount, TTextView textViewBrand, TTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountSwipeLayout = discountSwipeLayout;
    this.imageBrand = imageBrand;
    this.imageDeletedSwipeItem = imageDeletedSwipeItem;
    this.imageDiscountItemLike = imageDiscountItemLike;
    this.imageDiscountItemLikeCount = imageDiscountItemLikeCount;
    this.textViewBrand = textViewBrand;
    this.textViewTitle = textViewTitle;
  }

  public static ItemDiscountBinding bind(@NonNull View view) {
    // Uses the default component registered through DataBindingUtil, which is null when none has
    // been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper creates whatever binding is registered for item_discount; the cast relies on
    // that being this class or a subclass.
    return (ItemDiscountBinding)bind(component, view, R.layout.item_discount);
  }

  @Deprecated
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, attaching to root only when attachToRoot is
    // true.
    return (ItemDiscountBinding)inflateInternal(inflater, R.layout.item_discount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false yield a detached view with no container layout params.
    return (ItemDiscountBinding)inflateInternal(inflater, R.layout.item_discount, null, false, component);
  }
}
