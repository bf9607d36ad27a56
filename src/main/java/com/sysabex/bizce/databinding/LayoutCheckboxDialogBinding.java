/*
 * Gives typed access to the layout_checkbox_dialog views: a ConstraintLayout root holding four
 * guidelines, a checkbox, header and close images, positive and negative buttons, a scroll
 * container, a title, two description texts and a plain view. Both inflate overloads hand the tree
 * to bind, which resolves the fourteen children in a fixed order. It either returns a binding with
 * every field non-null or throws NullPointerException naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TCheckBox;
import com.sysabex.bizce.customViews.TTextView;

public final class LayoutCheckboxDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing but are bound like any other child, so removing one from the layout
   * makes bind throw too.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TCheckBox checkbox;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  @NonNull
  public final TButton negativeButton;

  @NonNull
  public final NestedScrollView nestedScrollViewDescription;

  @NonNull
  public final TButton positiveButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TTextView textViewDescription;

  @NonNull
  public final TTextView textViewDescription2;

  @NonNull
  public final TTextView textViewTitle;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup and callers get
   * only View methods from it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private LayoutCheckboxDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TCheckBox checkbox,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatImageView imageViewHeader, @NonNull TButton negativeButton,
      @NonNull NestedScrollView nestedScrollViewDescription, @NonNull TButton positiveButton,
      @NonNull Guideline startGuideline, @NonNull TTextView textViewDescription,
      @NonNull TTextView textViewDescription2, @NonNull TTextView textViewTitle,
      @NonNull Guideline topGuideline, @NonNull View view) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.checkbox = checkbox;
    this.endGuideline = endGuideline;
    this.imageViewClose = imageViewClose;
    this.imageViewHeader = imageViewHeader;
    this.negativeButton = negativeButton;
    this.nestedScrollViewDescription = nestedScrollViewDescription;
    this.positiveButton = positiveButton;
    this.startGuideline = startGuideline;
    this.textViewDescription = textViewDescription;
    this.textViewDescription2 = textViewDescription2;
    this.textViewTitle = textViewTitle;
    this.topGuideline = topGuideline;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only supplies layout params, and
    // attaching happens by hand below so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.layout_checkbox_dialog, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true with a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching and breaks out of this labelled block on null. After
    // the block, id therefore still holds the id that failed, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.bottomGuideline;
      // findChildViewById is generic in its return type, so a view with this id but of another
      // class fails here with ClassCastException rather than returning null.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // This id comes from com.obsalio.R, not the app's R. The lookup succeeds only if that
      // constant equals the id on the checkbox in the inflated layout.
      id = com.obsalio.R.id.checkbox;
      TCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // This id and the other com.sysabex.akk.R ids below follow the same rule. Their values must
      // match the ids in layout_checkbox_dialog.
      id = com.sysabex.akk.R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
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

      id = R.id.nestedScrollViewDescription;
      NestedScrollView nestedScrollViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDescription == null) {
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

      // text_view_description2 comes from the app's R, while text_view_description comes from
      // com.sysabex.akk.R. Keep each paired with its own R class.
      id = R.id.text_view_description2;
      TTextView textViewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription2 == null) {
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

      id = R.id.view;
      // Last lookup; reaching the constructor below means all fourteen children were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after every child check has passed.
      return new LayoutCheckboxDialogBinding((ConstraintLayout) rootView, bottomGuideline, checkbox,
          endGuideline, imageViewClose, imageViewHeader, negativeButton, nestedScrollViewDescription,
          positiveButton, startGuideline, textViewDescription, textViewDescription2, textViewTitle,
          topGuideline, view);
    }
    // Only reached through a break; getResourceName turns the stored id into its full resource
    // name so the message points at the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
