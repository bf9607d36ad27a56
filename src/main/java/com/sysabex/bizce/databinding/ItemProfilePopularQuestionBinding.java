/*
 * Gives typed access to the views of the item_profile_popular_question layout, either by inflating
 * it or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * finds the expand image and the two text views by id and throws if any is absent, so a returned
 * binding has all its fields set. The root is exposed twice, through getRoot() and as
 * popularQuestionsRootLayout.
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

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public final class ItemProfilePopularQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageExpandText;

  @NonNull
  public final ConstraintLayout popularQuestionsRootLayout;

  @NonNull
  public final TTextView profilePopularAnswerItemText;

  @NonNull
  public final TTextView profilePopularQuestionItemText;

  private ItemProfilePopularQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageExpandText,
      @NonNull ConstraintLayout popularQuestionsRootLayout,
      @NonNull TTextView profilePopularAnswerItemText,
      @NonNull TTextView profilePopularQuestionItemText) {
    this.rootView = rootView;
    this.imageExpandText = imageExpandText;
    this.popularQuestionsRootLayout = popularQuestionsRootLayout;
    this.profilePopularAnswerItemText = profilePopularAnswerItemText;
    this.profilePopularQuestionItemText = profilePopularQuestionItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePopularQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePopularQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done by hand below so bind runs in both cases.
    View root = inflater.inflate(R.layout.item_profile_popular_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePopularQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on null, so after
    // the block id holds the first view that was not found.
    missingId: {
      id = R.id.image_expand_text;
      AppCompatImageView imageExpandText = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandText == null) {
        break missingId;
      }

      // The root doubles as this field; the cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout popularQuestionsRootLayout = (ConstraintLayout) rootView;

      id = R.id.profile_popular_answer_item_text;
      TTextView profilePopularAnswerItemText = ViewBindings.findChildViewById(rootView, id);
      if (profilePopularAnswerItemText == null) {
        break missingId;
      }

      id = R.id.profile_popular_question_item_text;
      TTextView profilePopularQuestionItemText = ViewBindings.findChildViewById(rootView, id);
      if (profilePopularQuestionItemText == null) {
        break missingId;
      }

      return new ItemProfilePopularQuestionBinding((ConstraintLayout) rootView, imageExpandText,
          popularQuestionsRootLayout, profilePopularAnswerItemText, profilePopularQuestionItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
