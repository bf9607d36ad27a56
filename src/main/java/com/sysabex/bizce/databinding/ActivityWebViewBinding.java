/*
 * Abstract binding for R.layout.activity_web_view that exposes the WebView, the toolbar
 * LinearLayout and four image views as final, non-null fields. The layout has no variable, so the
 * class does only view lookup: every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using either the default component
 * or one passed in. The subclass passes the located views into the protected constructor.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;

import com.sysabex.bizce.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewNext;

  @NonNull
  public final AppCompatImageView imageViewRefresh;

  @NonNull
  public final AppCompatImageView imageViewWebViewClose;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewToolbar;

  /**
   * Arguments come in alphabetical field order, not layout slot order, so the subclass must map
   * each array slot to the right parameter; webViewToolbar comes last although it sits in slot 1.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageViewBack, AppCompatImageView imageViewNext, AppCompatImageView imageViewRefresh, AppCompatImageView imageViewWebViewClose, WebView webView, LinearLayout webViewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.imageViewNext = imageViewNext;
    this.imageViewRefresh = imageViewRefresh;
    this.imageViewWebViewClose = imageViewWebViewClose;
    this.webView = webView;
    this.webViewToolbar = webViewToolbar;
  }

  /**
   * Default-component form; with attachToRoot true the inflated tree is added to root, otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the call chain passes a null root and false, so the returned binding's
   * root view is detached.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_web_view, using the default component.
   */
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component form is deprecated; the cast takes the library's result for this layout
   * id as this type.
   */
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
