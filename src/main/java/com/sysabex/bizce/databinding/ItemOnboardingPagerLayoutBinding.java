/*
 * Declares typed fields for one onboarding pager page on top of the data binding base class: a
 * RelativeLayout root, a background image, a header and a detail text. Each static bind or inflate
 * overload ends in the ViewDataBinding helpers with the item_onboarding_pager_layout ID and casts
 * the result, using DataBindingUtil's default component when the caller gives none. A subclass
 * supplies the actual views through the constructor.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public abstract class ItemOnboardingPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TTextView detailText;

  @NonNull
  public final TTextView headerText;

  @NonNull
  public final RelativeLayout onboardingPagerRoot;

  /**
   * _localFieldCount is the number of observable fields the base class watches for this binding.
   */
  protected ItemOnboardingPagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundImage, TTextView detailText,
      TTextView headerText, RelativeLayout onboardingPagerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.detailText = detailText;
    this.headerText = headerText;
    this.onboardingPagerRoot = onboardingPagerRoot;
  }

  public static ItemOnboardingPagerLayoutBinding bind(@NonNull View view) {
    // Falls back to the default component set through DataBindingUtil, null if none is registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnboardingPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnboardingPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingPagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding is registered for this layout ID; the cast assumes it is this type.
    return (ItemOnboardingPagerLayoutBinding)bind(component, view, R.layout.item_onboarding_pager_layout);
  }

  @Deprecated
  @NonNull
  public static ItemOnboardingPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together; the view joins root only when attachToRoot is true.
    return (ItemOnboardingPagerLayoutBinding)inflateInternal(inflater, R.layout.item_onboarding_pager_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnboardingPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached page with no container layout params.
    return (ItemOnboardingPagerLayoutBinding)inflateInternal(inflater, R.layout.item_onboarding_pager_layout, null, false, component);
  }
}
