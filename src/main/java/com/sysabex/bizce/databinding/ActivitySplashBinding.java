/*
 * Abstract binding for R.layout.activity_splash that holds final references to the login button,
 * the loading image and the surface view, plus a slot for the splash view model. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * using either DataBindingUtil's default component or one the caller passes. The concrete subclass
 * supplies setViewModel and passes the located views into the protected constructor.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.SurfaceView;
import androidx.appcompat.widget.AppCompatImageView;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.ui.splash.SplashViewModel;

import com.sysabex.bizce.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TButton buttonLogin;

  @NonNull
  public final AppCompatImageView loadingImageTest;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Holds the view model last passed to setViewModel; it is null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount is handed to
   * ViewDataBinding to size its tracking of observed fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TButton buttonLogin, AppCompatImageView loadingImageTest, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.loadingImageTest = loadingImageTest;
    this.surfaceView = surfaceView;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root,
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the next overload fixes root to null and attachToRoot to false, so
   * the returned root view is detached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_splash, going through the default component like
   * the inflate overloads.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
