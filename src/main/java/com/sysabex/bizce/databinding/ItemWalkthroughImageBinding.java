/*
 * Wraps the item_walkthrough_image layout, whose root is itself the image, so bind needs no child
 * lookups and only checks and casts the root.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.sysabex.bizce.R;

public final class ItemWalkthroughImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageItem;

  private ItemWalkthroughImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a given parent only shapes layout params and attachment happens next,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_walkthrough_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageItem and rootView end up as the same object; a root of any other type makes this cast
    // throw ClassCastException.
    AppCompatImageView imageItem = (AppCompatImageView) rootView;

    return new ItemWalkthroughImageBinding((AppCompatImageView) rootView, imageItem);
  }
}
