/*
 * Exposes the views of the activity_mirror layout as typed final fields and offers static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Each
 * overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). The inflate overloads differ only in whether a parent
 * ViewGroup and attach flag reach inflateInternal. The protected constructor only stores the views
 * it is given, so a subclass must find them in the tree and pass them in.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

/**
 * Warnings are suppressed because the non-deprecated factories call the deprecated overloads that
 * take a component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityMirrorBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraArea;

  @NonNull
  public final ConstraintLayout cameraRootView;

  @NonNull
  public final AppCompatImageView imageArea;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgNextProgress;

  @NonNull
  public final AppCompatImageView imgRetryCamera;

  @NonNull
  public final AppCompatImageView imgTakePhoto;

  @NonNull
  public final AppCompatImageView lottie;

  @NonNull
  public final TTextView tvAnimationSentence;

  @NonNull
  public final TTextView txtCameraDesc;

  /**
   * Each view reference is set once here and never reassigned, so callers may keep a field for the
   * whole life of the binding; _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraArea, ConstraintLayout cameraRootView, AppCompatImageView imageArea,
      AppCompatImageView imgClose, AppCompatImageView imgNextProgress,
      AppCompatImageView imgRetryCamera, AppCompatImageView imgTakePhoto, AppCompatImageView lottie,
      TTextView tvAnimationSentence, TTextView txtCameraDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraArea = cameraArea;
    this.cameraRootView = cameraRootView;
    this.imageArea = imageArea;
    this.imgClose = imgClose;
    this.imgNextProgress = imgNextProgress;
    this.imgRetryCamera = imgRetryCamera;
    this.imgTakePhoto = imgTakePhoto;
    this.lottie = lottie;
    this.tvAnimationSentence = tvAnimationSentence;
    this.txtCameraDesc = txtCameraDesc;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must add
    // getRoot() to a window or container itself.
    return ViewDataBinding.<ActivityMirrorBinding>inflateInternal(inflater, R.layout.activity_mirror, null, false, component);
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and when attachToRoot is true the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMirrorBinding>inflateInternal(inflater, R.layout.activity_mirror, root, attachToRoot, component);
  }

  public static ActivityMirrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_mirror, because the result is cast straight to this type.
    return (ActivityMirrorBinding)bind(component, view, R.layout.activity_mirror);
  }
}
