/*
 * Abstract data-binding base for the bottom popup layout, exposing the camera, gallery and
 * delete-photo text views and the card that holds them. Every static inflate and bind overload
 * hands off to ViewDataBinding with R.layout.bottom_popup_layout. The overloads without a
 * component argument pass DataBindingUtil's default component. The concrete subclass supplies the
 * views to the protected constructor.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public abstract class BottomPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TTextView btnCamera;

  @NonNull
  public final TTextView btnDeletePhoto;

  @NonNull
  public final TTextView btnGallery;

  @NonNull
  public final MaterialCardView card;

  /**
   * _localFieldCount is how many observable local fields the binding tracks; it is passed
   * unchanged to ViewDataBinding.
   */
  protected BottomPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView btnCamera, TTextView btnDeletePhoto, TTextView btnGallery,
      MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnGallery = btnGallery;
    this.card = card;
  }

  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching the result to root
    // only when attachToRoot is true.
    return ViewDataBinding.<BottomPopupLayoutBinding>inflateInternal(inflater, R.layout.bottom_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomPopupLayoutBinding>inflateInternal(inflater, R.layout.bottom_popup_layout, null, false, component);
  }

  public static BottomPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPopupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from bottom_popup_layout, because bind
    // resolves the binding class from that layout id.
    return (BottomPopupLayoutBinding)bind(component, view, R.layout.bottom_popup_layout);
  }
}
