/*
 * Wraps the gender dialog layout, a ConstraintLayout root holding a title and two option
 * TextViews, and exposes those three views as fields. Both inflate overloads end in bind, which
 * looks up each child by ID and builds the holder only when all three are found. If any one is
 * absent, binding stops with an exception that names it.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.akk.R;

public final class GenderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView genderDialogFemale;

  @NonNull
  public final TextView genderDialogMale;

  @NonNull
  public final TextView genderDialogTitle;

  private GenderDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView genderDialogFemale, @NonNull TextView genderDialogMale,
      @NonNull TextView genderDialogTitle) {
    this.rootView = rootView;
    this.genderDialogFemale = genderDialogFemale;
    this.genderDialogMale = genderDialogMale;
    this.genderDialogTitle = genderDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself rather than the parent,
    // and attaches it by hand afterwards; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.gender_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null breaks out of this block with id still holding that
    // view's ID; for example, a missing male option leaves id at gender_dialog_male, and the title
    // is never searched.
    missingId: {
      id = R.id.gender_dialog_female;
      TextView genderDialogFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderDialogFemale == null) {
        break missingId;
      }

      id = R.id.gender_dialog_male;
      TextView genderDialogMale = ViewBindings.findChildViewById(rootView, id);
      if (genderDialogMale == null) {
        break missingId;
      }

      id = R.id.gender_dialog_title;
      TextView genderDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GenderDialogLayoutBinding((ConstraintLayout) rootView, genderDialogFemale,
          genderDialogMale, genderDialogTitle);
    }
    // Converts the numeric ID into its resource name so the message names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
