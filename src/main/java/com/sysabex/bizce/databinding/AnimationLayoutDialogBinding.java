/*
 * Wraps the animation dialog layout and gives callers typed references to its ConstraintLayout
 * root, four Guidelines, header image and description text view. Both inflate overloads lead to
 * bind, which looks up each required child by id in a fixed order. It then either builds the
 * binding or throws on the first id it cannot find. The binding holds only these final view
 * references, so it keeps no state of its own.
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
import com.sysabex.bizce.customViews.TTextView;

public final class AnimationLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuidelineAnim;

  @NonNull
  public final Guideline endGuidelineAnim;

  @NonNull
  public final AppCompatImageView imageViewHeaderAnim;

  @NonNull
  public final Guideline startGuidelineAnim;

  @NonNull
  public final TTextView textAnimDescription;

  @NonNull
  public final Guideline topGuidelineAnim;

  /**
   * Private, so the only way to get an instance is bind, and bind calls this only after every
   * lookup has succeeded; that is what lets each field be marked non-null.
   */
  private AnimationLayoutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuidelineAnim, @NonNull Guideline endGuidelineAnim,
      @NonNull AppCompatImageView imageViewHeaderAnim, @NonNull Guideline startGuidelineAnim,
      @NonNull TTextView textAnimDescription, @NonNull Guideline topGuidelineAnim) {
    this.rootView = rootView;
    this.bottomGuidelineAnim = bottomGuidelineAnim;
    this.endGuidelineAnim = endGuidelineAnim;
    this.imageViewHeaderAnim = imageViewHeaderAnim;
    this.startGuidelineAnim = startGuidelineAnim;
    this.textAnimDescription = textAnimDescription;
    this.topGuidelineAnim = topGuidelineAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so root is
    // the inflated layout itself and not the parent. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.animation_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationLayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to the single error path below, with id still
    // holding the id that failed. For example, if the end guideline is absent, id equals
    // R.id.end_guideline_anim when the break runs and the later views are never looked up.
    missingId: {
      id = R.id.bottomGuidelineAnim;
      Guideline bottomGuidelineAnim = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineAnim == null) {
        break missingId;
      }

      id = R.id.end_guideline_anim;
      Guideline endGuidelineAnim = ViewBindings.findChildViewById(rootView, id);
      if (endGuidelineAnim == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.imageViewHeaderAnim;
      AppCompatImageView imageViewHeaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderAnim == null) {
        break missingId;
      }

      id = R.id.start_guideline_anim;
      Guideline startGuidelineAnim = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineAnim == null) {
        break missingId;
      }

      id = com.sysabex.akk.R.id.text_anim_description;
      TTextView textAnimDescription = ViewBindings.findChildViewById(rootView, id);
      if (textAnimDescription == null) {
        break missingId;
      }

      id = R.id.topGuidelineAnim;
      Guideline topGuidelineAnim = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineAnim == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind expects that type at the root; any other root
      // type raises ClassCastException.
      return new AnimationLayoutDialogBinding((ConstraintLayout) rootView, bottomGuidelineAnim,
          endGuidelineAnim, imageViewHeaderAnim, startGuidelineAnim, textAnimDescription,
          topGuidelineAnim);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
