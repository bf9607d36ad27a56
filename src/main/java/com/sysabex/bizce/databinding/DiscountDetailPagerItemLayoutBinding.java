/*
 * Binds a pager item layout that has a ConstraintLayout root and one image view. inflate builds
 * the view tree and passes it to bind, which finds the image or throws an exception naming its
 * missing id.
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

public final class DiscountDetailPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDiscountDetailItem;

  /**
   * Called only from bind, once the image lookup has succeeded, so imageDiscountDetailItem is
   * never null.
   */
  private DiscountDetailPagerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDiscountDetailItem) {
    this.rootView = rootView;
    this.imageDiscountDetailItem = imageDiscountDetailItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDetailPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountDetailPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read from com.sysabex.bizce.R, while the child id comes from the imported R,
    // and the two must agree on the inflated layout.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.discount_detail_pager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDetailPagerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.image_discount_detail_item;
      AppCompatImageView imageDiscountDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (imageDiscountDetailItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new DiscountDetailPagerItemLayoutBinding((ConstraintLayout) rootView,
          imageDiscountDetailItem);
    }
    // Reached only after a break, so id is image_discount_detail_item, and that name appears in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
