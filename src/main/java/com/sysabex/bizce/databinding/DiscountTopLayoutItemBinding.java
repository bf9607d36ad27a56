/*
 * Binds a top-row item layout whose ConstraintLayout root holds an image and a text view. inflate
 * builds the view tree and passes it to bind. bind checks the image first, then the text, and the
 * binding exposes the root a second time as rootAddDiscountCategory.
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

public final class DiscountTopLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDiscountTopItem;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootAddDiscountCategory;

  @NonNull
  public final TTextView textDiscountTopItem;

  /**
   * Only bind reaches this, with both child views found and the root already cast, so every field
   * is non-null.
   */
  private DiscountTopLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDiscountTopItem,
      @NonNull ConstraintLayout rootAddDiscountCategory, @NonNull TTextView textDiscountTopItem) {
    this.rootView = rootView;
    this.imageDiscountTopItem = imageDiscountTopItem;
    this.rootAddDiscountCategory = rootAddDiscountCategory;
    this.textDiscountTopItem = textDiscountTopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountTopLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountTopLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the optional addView below attaches it
    // instead, and that call needs parent to be non-null.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.discount_top_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountTopLayoutItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.image_discount_top_item;
      AppCompatImageView imageDiscountTopItem = ViewBindings.findChildViewById(rootView, id);
      if (imageDiscountTopItem == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the text view is checked.
      ConstraintLayout rootAddDiscountCategory = (ConstraintLayout) rootView;

      id = R.id.text_discount_top_item;
      TTextView textDiscountTopItem = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountTopItem == null) {
        break missingId;
      }

      return new DiscountTopLayoutItemBinding((ConstraintLayout) rootView, imageDiscountTopItem,
          rootAddDiscountCategory, textDiscountTopItem);
    }
    // Runs only after a break. id is image_discount_top_item if the image was missing, or
    // text_discount_top_item if the image was found and the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
