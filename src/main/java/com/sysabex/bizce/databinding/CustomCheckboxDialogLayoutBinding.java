/*
 * Wraps the checkbox dialog layout and gives callers typed references to its ConstraintLayout
 * root, four Guidelines, the close and header images, the scrollable description, the title and
 * description text, the checkbox, the positive button and a plain View. Both inflate overloads
 * lead to bind, which looks up twelve child ids one after another. It builds the binding only if
 * all twelve are found and otherwise throws, naming the first missing one. No state is kept beyond
 * the final view fields.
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

public final class CustomCheckboxDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuidelineCb;

  @NonNull
  public final TCheckBox checkboxCb;

  @NonNull
  public final Guideline endGuidelineCb;

  @NonNull
  public final AppCompatImageView imageViewCloseCb;

  @NonNull
  public final AppCompatImageView imageViewHeaderCb;

  @NonNull
  public final NestedScrollView nestedScrollViewDescriptionCb;

  @NonNull
  public final TButton positiveButtonCb;

  @NonNull
  public final Guideline startGuidelineCb;

  @NonNull
  public final TTextView textViewDescriptionCb;

  @NonNull
  public final TTextView textViewTitleCb;

  @NonNull
  public final Guideline topGuidelineCb;

  /**
   * Declared as a plain View, so any widget type with this id passes the lookup, but callers need
   * a cast to use anything more specific.
   */
  @NonNull
  public final View viewCb;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which guarantees
   * that every field is non-null.
   */
  private CustomCheckboxDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuidelineCb, @NonNull TCheckBox checkboxCb,
      @NonNull Guideline endGuidelineCb, @NonNull AppCompatImageView imageViewCloseCb,
      @NonNull AppCompatImageView imageViewHeaderCb,
      @NonNull NestedScrollView nestedScrollViewDescriptionCb, @NonNull TButton positiveButtonCb,
      @NonNull Guideline startGuidelineCb, @NonNull TTextView textViewDescriptionCb,
      @NonNull TTextView textViewTitleCb, @NonNull Guideline topGuidelineCb, @NonNull View viewCb) {
    this.rootView = rootView;
    this.bottomGuidelineCb = bottomGuidelineCb;
    this.checkboxCb = checkboxCb;
    this.endGuidelineCb = endGuidelineCb;
    this.imageViewCloseCb = imageViewCloseCb;
    this.imageViewHeaderCb = imageViewHeaderCb;
    this.nestedScrollViewDescriptionCb = nestedScrollViewDescriptionCb;
    this.positiveButtonCb = positiveButtonCb;
    this.startGuidelineCb = startGuidelineCb;
    this.textViewDescriptionCb = textViewDescriptionCb;
    this.textViewTitleCb = textViewTitleCb;
    this.topGuidelineCb = topGuidelineCb;
    this.viewCb = viewCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCheckboxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCheckboxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand when requested, so root is
    // always the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_checkbox_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCheckboxDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block with id still set to the failing id. For
    // example, if the checkbox is absent, only the bottom guideline has been checked; the message
    // names checkbox_cb and the remaining ten ids are never looked up.
    missingId: {
      id = R.id.bottom_guideline_cb;
      Guideline bottomGuidelineCb = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineCb == null) {
        break missingId;
      }

      // This id comes from com.sysabex.akk.R while the guideline ids come from
      // com.sysabex.bizce.R; either way it must match a view inside the inflated layout.
      id = com.sysabex.akk.R.id.checkbox_cb;
      TCheckBox checkboxCb = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCb == null) {
        break missingId;
      }

      id = R.id.end_guideline_cb;
      Guideline endGuidelineCb = ViewBindings.findChildViewById(rootView, id);
      if (endGuidelineCb == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.imageViewCloseCb;
      AppCompatImageView imageViewCloseCb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseCb == null) {
        break missingId;
      }

      id = R.id.imageViewHeaderCb;
      AppCompatImageView imageViewHeaderCb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderCb == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewDescriptionCb;
      NestedScrollView nestedScrollViewDescriptionCb = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDescriptionCb == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.positiveButtonCb;
      TButton positiveButtonCb = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonCb == null) {
        break missingId;
      }

      id = R.id.start_guideline_cb;
      Guideline startGuidelineCb = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineCb == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.text_view_description_cb;
      TTextView textViewDescriptionCb = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionCb == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.text_view_title_cb;
      TTextView textViewTitleCb = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCb == null) {
        break missingId;
      }

      id = R.id.top_guideline_cb;
      Guideline topGuidelineCb = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineCb == null) {
        break missingId;
      }

      id = R.id.view_cb;
      View viewCb = ViewBindings.findChildViewById(rootView, id);
      if (viewCb == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type raises ClassCastException
      // instead of the missing-view error.
      return new CustomCheckboxDialogLayoutBinding((ConstraintLayout) rootView, bottomGuidelineCb,
          checkboxCb, endGuidelineCb, imageViewCloseCb, imageViewHeaderCb,
          nestedScrollViewDescriptionCb, positiveButtonCb, startGuidelineCb, textViewDescriptionCb,
          textViewTitleCb, topGuidelineCb, viewCb);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
