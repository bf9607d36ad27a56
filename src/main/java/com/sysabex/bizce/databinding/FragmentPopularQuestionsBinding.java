/*
 * Gives the popular-questions screen typed access to its title text, back image and list, found
 * once when the layout is bound. Both inflate overloads end in bind, which resolves the three
 * children in order. If any child is absent, bind fails at once with that view's name, so a
 * returned binding never holds a null view.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.akk.R;
import com.sysabex.bizce.customViews.TTextView;

public final class FragmentPopularQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TTextView fragmentPopularQuestionTitle;

  @NonNull
  public final AppCompatImageView imageBackPopularQuestion;

  @NonNull
  public final RecyclerView recyclerPopularQuestion;

  private FragmentPopularQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TTextView fragmentPopularQuestionTitle,
      @NonNull AppCompatImageView imageBackPopularQuestion,
      @NonNull RecyclerView recyclerPopularQuestion) {
    this.rootView = rootView;
    this.fragmentPopularQuestionTitle = fragmentPopularQuestionTitle;
    this.imageBackPopularQuestion = imageBackPopularQuestion;
    this.recyclerPopularQuestion = recyclerPopularQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps the returned view as the layout root,
    // which bind then expects.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.fragment_popular_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, after a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.fragment_popular_question_title;
      TTextView fragmentPopularQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPopularQuestionTitle == null) {
        break missingId;
      }

      id = R.id.image_back_popular_question;
      AppCompatImageView imageBackPopularQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageBackPopularQuestion == null) {
        break missingId;
      }

      id = com.sysabex.bizce.R.id.recycler_popular_question;
      RecyclerView recyclerPopularQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopularQuestion == null) {
        break missingId;
      }

      // All three views were found. rootView must itself be a ConstraintLayout or this cast
      // throws.
      return new FragmentPopularQuestionsBinding((ConstraintLayout) rootView,
          fragmentPopularQuestionTitle, imageBackPopularQuestion, recyclerPopularQuestion);
    }
    // A readable resource name makes the exception say exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
