/*
 * Gives typed access to the layout_dialog views: a ConstraintLayout root with four guidelines,
 * background and header images, title and description texts, and positive and negative buttons.
 * Both inflate overloads pass the tree to bind, which looks up the ten children in declaration
 * order and either returns a fully populated binding or throws NullPointerException naming the
 * first id not found. Compared with LayoutCheckboxDialogBinding it adds a background image and has
 * no checkbox, close image, scroll container, second description or plain view.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TTextView;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imageViewBackground;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  @NonNull
  public final TButton negativeButton;

  @NonNull
  public final TButton positiveButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TTextView textViewDescription;

  @NonNull
  public final TTextView textViewTitle;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances come only from bind once all ten children are found.
   */
  private LayoutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView imageViewBackground,
      @NonNull AppCompatImageView imageViewHeader, @NonNull TButton negativeButton,
      @NonNull TButton positiveButton, @NonNull Guideline startGuideline,
      @NonNull TTextView textViewDescription, @NonNull TTextView textViewTitle,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.imageViewBackground = imageViewBackground;
    this.imageViewHeader = imageViewHeader;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.startGuideline = startGuideline;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only shapes layout params, and attachment is
    // done below so the same root reaches bind.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out of this block, leaving id on the
    // failing view for the message after it.
    missingId: {
      id = R.id.bottomGuideline;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of giving null.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The ids from com.sysabex.akk.R must equal the ids in layout_dialog, or the lookup returns
      // null and bind throws.
      id = com.sysabex.akk.R.id.imageViewBackground;
      AppCompatImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.imageViewHeader;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.negativeButton;
      TButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.positiveButton;
      TButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.text_view_description;
      TTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.text_view_title;
      TTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root itself is only cast; a non-ConstraintLayout root throws ClassCastException even
      // when every child was found.
      return new LayoutDialogBinding((ConstraintLayout) rootView, bottomGuideline, endGuideline,
          imageViewBackground, imageViewHeader, negativeButton, positiveButton, startGuideline,
          textViewDescription, textViewTitle, topGuideline);
    }
    // getResourceName turns the stored id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
