/*
 * Exposes the fourteen views of the activity_smile_camera layout as typed final fields. These
 * include the camera PreviewView, two ConstraintLayouts, a MaterialCardView, nine
 * AppCompatImageView controls and one TTextView. Static factories either inflate that layout or
 * wrap an existing tree built from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call inflateInternal or
 * bind. The type shares several field names with ActivityMirrorBinding, but it is a separate class
 * whose only common supertype is ViewDataBinding, so neither can stand in for the other. The
 * protected constructor only stores the views a subclass hands it.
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

import com.google.android.material.card.MaterialCardView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

/**
 * Suppressed because the non-deprecated factories call the deprecated component overloads.
 */
@SuppressWarnings("deprecation")
public abstract class ActivitySmileCameraBinding extends ViewDataBinding {
  /**
   * Both this and imageArea are exposed, so callers can switch which one is visible.
   */
  @NonNull
  public final PreviewView cameraArea;

  @NonNull
  public final ConstraintLayout cameraRootView;

  /**
   * The field name is exactly as it appears in the binding and must be used as spelled.
   */
  @NonNull
  public final MaterialCardView cardContanier;

  @NonNull
  public final ConstraintLayout containerCamera;

  @NonNull
  public final AppCompatImageView iconBizce;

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
   * Parameters come in alphabetical order of field name, so a subclass must match each view by its
   * id rather than by its position in the layout. All fourteen are assigned once and are never
   * changed afterwards.
   */
  protected ActivitySmileCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraArea, ConstraintLayout cameraRootView, MaterialCardView cardContanier,
      ConstraintLayout containerCamera, AppCompatImageView iconBizce, AppCompatImageView imageArea,
      AppCompatImageView imgClose, AppCompatImageView imgFlash, AppCompatImageView imgFlipCamera,
      AppCompatImageView imgNextProgress, AppCompatImageView imgRetryCamera,
      AppCompatImageView imgShare, AppCompatImageView imgTakePhoto, TTextView txtCameraDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraArea = cameraArea;
    this.cameraRootView = cameraRootView;
    this.cardContanier = cardContanier;
    this.containerCamera = containerCamera;
    this.iconBizce = iconBizce;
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
  public static ActivitySmileCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmileCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree that the caller must attach.
    return ViewDataBinding.<ActivitySmileCameraBinding>inflateInternal(inflater, R.layout.activity_smile_camera, null, false, component);
  }

  @NonNull
  public static ActivitySmileCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and when attachToRoot is true it also receives the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmileCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmileCameraBinding>inflateInternal(inflater, R.layout.activity_smile_camera, root, attachToRoot, component);
  }

  public static ActivitySmileCameraBinding bind(@NonNull View view) {
    // Uses the default component, like the other overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmileCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_smile_camera, because the result is cast to this type.
    return (ActivitySmileCameraBinding)bind(component, view, R.layout.activity_smile_camera);
  }
}
