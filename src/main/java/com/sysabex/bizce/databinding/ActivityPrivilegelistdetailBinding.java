/*
 * Exposes the back image, title text and ViewPager2 of the activity_privilegelistdetail layout,
 * together with a bindable PrivilegeListDetailViewModel slot. A subclass supplies the view
 * references through the protected constructor and implements setViewModel. getViewModel reads
 * back whatever that setter stored. The static factories either inflate the layout or wrap an
 * existing tree built from it, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager2.widget.ViewPager2;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;
import com.sysabex.bizce.ui.main.home.detail.list.PrivilegeListDetailViewModel;

/**
 * Suppressed because the public factories call the deprecated component overloads.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityPrivilegelistdetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final TTextView textViewDetailTitle;

  @NonNull
  public final ViewPager2 viewpagerDetailList;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel.
   */
  @Bindable
  protected PrivilegeListDetailViewModel mViewModel;

  /**
   * Only the three views are taken here, and the view model is left null until it is set.
   */
  protected ActivityPrivilegelistdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewBack, TTextView textViewDetailTitle,
      ViewPager2 viewpagerDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.textViewDetailTitle = textViewDetailTitle;
    this.viewpagerDetailList = viewpagerDetailList;
  }

  /**
   * A subclass decides how storing the model affects the bind pass.
   */
  public abstract void setViewModel(@Nullable PrivilegeListDetailViewModel viewModel);

  @Nullable
  public PrivilegeListDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPrivilegelistdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivilegelistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityPrivilegelistdetailBinding>inflateInternal(inflater, R.layout.activity_privilegelistdetail, null, false, component);
  }

  @NonNull
  public static ActivityPrivilegelistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivilegelistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivilegelistdetailBinding>inflateInternal(inflater, R.layout.activity_privilegelistdetail, root, attachToRoot, component);
  }

  public static ActivityPrivilegelistdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivilegelistdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_privilegelistdetail, because the result is
    // cast to this type.
    return (ActivityPrivilegelistdetailBinding)bind(component, view, R.layout.activity_privilegelistdetail);
  }
}
