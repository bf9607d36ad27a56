/*
 * Abstract typed binding for qr_code_activity that exposes a back ImageView, the ImageView ivQr
 * and a TTextView title. Every inflate overload reaches inflateInternal with that layout id and
 * each bind overload reaches ViewDataBinding's bind with it, and the ones without a component fill
 * in DataBindingUtil's default. The fields are final and set once in the constructor, so a binding
 * always refers to the views of the tree it was made from.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.sysabex.bizce.customViews.TTextView;

import com.sysabex.bizce.R;

public abstract class QrCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TTextView tvTitle;

  /**
   * The three views arrive in the same order as the fields, and the constructor stores each as it
   * comes.
   */
  protected QrCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewBack, ImageView ivQr, TTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.ivQr = ivQr;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root, but the returned binding still
    // points at that tree's own views.
    return ViewDataBinding.<QrCodeActivityBinding>inflateInternal(inflater, R.layout.qr_code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached for the caller to place.
    return ViewDataBinding.<QrCodeActivityBinding>inflateInternal(inflater, R.layout.qr_code_activity, null, false, component);
  }

  public static QrCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrCodeActivityBinding)bind(component, view, R.layout.qr_code_activity);
  }
}
