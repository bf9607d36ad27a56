/*
 * Gives the settings screen typed references to its two checkboxes, their row layouts, the title
 * and the back image. Both inflate overloads end in bind, which checks each required child by id
 * in turn. If a child is absent, bind throws with that view's resource name. The root view itself
 * serves as settingsRootLayout, so that field and getRoot return the same object.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.akk.R;
import com.sysabex.bizce.customViews.TCheckBox;
import com.sysabex.bizce.customViews.TTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TCheckBox checkboxSettings;

  @NonNull
  public final TCheckBox checkboxTei;

  @NonNull
  public final TTextView fragmentSettingsTitle;

  @NonNull
  public final AppCompatImageView imageBackSettings;

  @NonNull
  public final ConstraintLayout settingsRootLayout;

  @NonNull
  public final ConstraintLayout viewSettings;

  @NonNull
  public final ConstraintLayout viewTei;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TCheckBox checkboxSettings, @NonNull TCheckBox checkboxTei,
      @NonNull TTextView fragmentSettingsTitle, @NonNull AppCompatImageView imageBackSettings,
      @NonNull ConstraintLayout settingsRootLayout, @NonNull ConstraintLayout viewSettings,
      @NonNull ConstraintLayout viewTei) {
    this.rootView = rootView;
    this.checkboxSettings = checkboxSettings;
    this.checkboxTei = checkboxTei;
    this.fragmentSettingsTitle = fragmentSettingsTitle;
    this.imageBackSettings = imageBackSettings;
    this.settingsRootLayout = settingsRootLayout;
    this.viewSettings = viewSettings;
    this.viewTei = viewTei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. The parent only
    // supplies layout params.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the first child that was missing,
    // in this order.
    missingId: {
      id = R.id.checkbox_settings;
      TCheckBox checkboxSettings = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSettings == null) {
        break missingId;
      }

      id = R.id.checkbox_tei;
      TCheckBox checkboxTei = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTei == null) {
        break missingId;
      }

      id = R.id.fragment_settings_title;
      TTextView fragmentSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTitle == null) {
        break missingId;
      }

      id = R.id.image_back_settings;
      AppCompatImageView imageBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageBackSettings == null) {
        break missingId;
      }

      // The root is used directly with no lookup, so id is not updated here. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of reaching the error path
      // below.
      ConstraintLayout settingsRootLayout = (ConstraintLayout) rootView;

      id = com.sysabex.bizce.R.id.view_settings;
      ConstraintLayout viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      id = com.sysabex.bizce.R.id.view_tei;
      ConstraintLayout viewTei = ViewBindings.findChildViewById(rootView, id);
      if (viewTei == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as settingsRootLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, checkboxSettings,
          checkboxTei, fragmentSettingsTitle, imageBackSettings, settingsRootLayout, viewSettings,
          viewTei);
    }
    // getResourceName gives a readable name for the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
