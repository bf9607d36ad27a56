/*
 * Wraps the explored pager item: a ConstraintLayout root holding a card, an inner
 * ConstraintLayout, an image, another ConstraintLayout and a title TTextView. Both inflate calls
 * end in bind, which checks the five children in a fixed order. It returns a holder only when each
 * child is found, and otherwise throws with the first missing view's resource name. Most IDs come
 * from com.sysabex.akk.R, while the layout ID comes from com.sysabex.bizce.R.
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

import com.google.android.material.card.MaterialCardView;
import com.sysabex.akk.R;
import com.sysabex.bizce.customViews.TTextView;

public final class ItemExploredPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewExplored;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageExplored;

  /**
   * This is a child found by its own ID, distinct from the private rootView, which is the view
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootExploredLayout;

  @NonNull
  public final TTextView textViewTitleExplored;

  private ItemExploredPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewExplored, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imageExplored, @NonNull ConstraintLayout rootExploredLayout,
      @NonNull TTextView textViewTitleExplored) {
    this.rootView = rootView;
    this.cardviewExplored = cardviewExplored;
    this.constraintLayout = constraintLayout;
    this.imageExplored = imageExplored;
    this.rootExploredLayout = rootExploredLayout;
    this.textViewTitleExplored = textViewTitleExplored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploredPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploredPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout's own top view; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.item_explored_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploredPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView's subtree; a null breaks out with id set to the view that
    // failed, so an absent image leaves id at image_explored and the two later checks never run.
    missingId: {
      id = R.id.cardview_explored;
      MaterialCardView cardviewExplored = ViewBindings.findChildViewById(rootView, id);
      if (cardviewExplored == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_explored;
      AppCompatImageView imageExplored = ViewBindings.findChildViewById(rootView, id);
      if (imageExplored == null) {
        break missingId;
      }

      // This ID comes from com.sysabex.bizce.R while the others come from com.sysabex.akk.R;
      // each must still match a view under rootView.
      id = com.sysabex.bizce.R.id.root_explored_layout;
      ConstraintLayout rootExploredLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootExploredLayout == null) {
        break missingId;
      }

      id = R.id.text_view_title_explored;
      TTextView textViewTitleExplored = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleExplored == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new ItemExploredPagerLayoutBinding((ConstraintLayout) rootView, cardviewExplored,
          constraintLayout, imageExplored, rootExploredLayout, textViewTitleExplored);
    }
    // getResourceName throws Resources.NotFoundException when these resources do not know the ID,
    // which replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
