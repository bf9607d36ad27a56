/*
 * Exposes the eleven views of the activity_flower_camera layout as final fields, including the
 * root ConstraintLayout as cameraRootView, and offers static inflate and bind entry points for
 * that layout. Overloads without a component pass DataBindingUtil's default component on. The
 * overloads that take a component pass R.layout.activity_flower_camera to ViewDataBinding, which
 * creates the concrete binding and fills the fields through the protected constructor. The class
 * holds no variables, so callers use the view fields directly.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.sysabex.bizce.customViews.TTextView;

import com.sysabex.bizce.R;

public abstract class ActivityFlowerCameraBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraArea;

  @NonNull
  public final ConstraintLayout cameraRootView;

  @NonNull
  public final AppCompatImageView imageArea;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final AppCompatImageView imgFlipCamera;

  @NonNull
  public final AppCompatImageView imgNextProgress;

  @NonNull
  public final AppCompatImageView imgRetryCamera;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgTakePhoto;

  @NonNull
  public final TTextView txtCameraDesc;

  /**
   * Stores the views in argument order; the caller must match each view to its parameter, since
   * the types alone would let any two of the seven AppCompatImageView arguments swap unnoticed.
   */
  protected ActivityFlowerCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewView cameraArea, ConstraintLayout cameraRootView, AppCompatImageView imageArea, AppCompatImageView imgClose, AppCompatImageView imgFlash, AppCompatImageView imgFlipCamera, AppCompatImageView imgNextProgress, AppCompatImageView imgRetryCamera, AppCompatImageView imgShare, AppCompatImageView imgTakePhoto, TTextView txtCameraDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraArea = cameraArea;
    this.cameraRootView = cameraRootView;
    this.imageArea = imageArea;
    this.imgClose = imgClose;
    this.imgFlash = imgFlash;
    this.imgFlipCamera = imgFlipCamera;
    this.imgNextProgress = imgNextProgress;
    this.imgRetryCamera = imgRetryCamera;
    this.imgShare = imgShare;
    this.imgTakePhoto = imgTakePhoto;
    this.txtCameraDesc = txtCameraDesc;
  }

  @NonNull
  public static ActivityFlowerCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlowerCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowerCameraBinding>inflateInternal(inflater, R.layout.activity_flower_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowerCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlowerCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ActivityFlowerCameraBinding>inflateInternal(inflater, R.layout.activity_flower_camera, null, false, component);
  }

  public static ActivityFlowerCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowerCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_flower_camera layout; the cast assumes
    // the binding returned for that layout id has this type.
    return (ActivityFlowerCameraBinding)bind(component, view, R.layout.activity_flower_camera);
  }
}
