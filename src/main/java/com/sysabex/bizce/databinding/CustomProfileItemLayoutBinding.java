/*
 * Wraps the profile item row layout and gives callers its root, divider line, icon and label. The
 * inflate overloads lead to bind, which looks up the three child ids and reuses the root itself as
 * profileItemRootLayout. It throws, naming the first id it cannot find.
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
import com.sysabex.bizce.customViews.TTextView;

public final class CustomProfileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView profileItemImage;

  /**
   * Refers to the same object as rootView, because the layout's root view carries this id.
   */
  @NonNull
  public final ConstraintLayout profileItemRootLayout;

  @NonNull
  public final TTextView profileItemText;

  private CustomProfileItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatImageView profileItemImage,
      @NonNull ConstraintLayout profileItemRootLayout, @NonNull TTextView profileItemText) {
    this.rootView = rootView;
    this.line = line;
    this.profileItemImage = profileItemImage;
    this.profileItemRootLayout = profileItemRootLayout;
    this.profileItemText = profileItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.sysabex.bizce.R, while the child ids in bind come from the
    // imported com.sysabex.akk.R.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.custom_profile_item_layout, parent, false);
    // Adds the view by hand only when asked, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the missing view; for example, a
    // missing icon leaves id at R.id.profile_item_image.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.profile_item_image;
      AppCompatImageView profileItemImage = ViewBindings.findChildViewById(rootView, id);
      if (profileItemImage == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view with this id, so this step cannot fail; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout profileItemRootLayout = (ConstraintLayout) rootView;

      id = R.id.profile_item_text;
      TTextView profileItemText = ViewBindings.findChildViewById(rootView, id);
      if (profileItemText == null) {
        break missingId;
      }

      // rootView and profileItemRootLayout are passed as the same object, so both fields refer to
      // one view.
      return new CustomProfileItemLayoutBinding((ConstraintLayout) rootView, line, profileItemImage,
          profileItemRootLayout, profileItemText);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
