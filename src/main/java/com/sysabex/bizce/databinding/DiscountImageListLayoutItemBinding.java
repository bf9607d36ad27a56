/*
 * Binds an image-list item layout whose ConstraintLayout root holds a card, a chosen image and a
 * remove icon. inflate builds the view tree and hands it to bind. bind finds the card, then the
 * chosen image, then the remove icon, and builds the binding only if all three exist.
 * contImageListRoot is not a child: it is the root cast to ConstraintLayout, so the binding holds
 * the root under two names.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.bizce.R;

public final class DiscountImageListLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImageRoot;

  @NonNull
  public final AppCompatImageView choosenImageDiscount;

  @NonNull
  public final ConstraintLayout contImageListRoot;

  @NonNull
  public final AppCompatImageView imageRemoveChoosenItem;

  private DiscountImageListLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImageRoot, @NonNull AppCompatImageView choosenImageDiscount,
      @NonNull ConstraintLayout contImageListRoot,
      @NonNull AppCompatImageView imageRemoveChoosenItem) {
    this.rootView = rootView;
    this.cardImageRoot = cardImageRoot;
    this.choosenImageDiscount = choosenImageDiscount;
    this.contImageListRoot = contImageListRoot;
    this.imageRemoveChoosenItem = imageRemoveChoosenItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountImageListLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountImageListLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done by addView and not by
    // the inflater.
    View root = inflater.inflate(R.layout.discount_image_list_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountImageListLayoutItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // The lookups run in this order, so when several views are missing, the message names the
    // first one.
    missingId: {
      id = R.id.card_image_root;
      CardView cardImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardImageRoot == null) {
        break missingId;
      }

      // This id and the remove icon's come from com.sysabex.akk.R, while the card id uses the
      // imported R. Each must resolve to the id in the inflated layout.
      id = com.sysabex.akk.R.id.choosen_image_discount;
      AppCompatImageView choosenImageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (choosenImageDiscount == null) {
        break missingId;
      }

      // This cast sits between two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException before the remove icon is checked, even if that icon is also missing.
      ConstraintLayout contImageListRoot = (ConstraintLayout) rootView;

      id = com.sysabex.akk.R.id.image_remove_choosen_item;
      AppCompatImageView imageRemoveChoosenItem = ViewBindings.findChildViewById(rootView, id);
      if (imageRemoveChoosenItem == null) {
        break missingId;
      }

      // rootView and contImageListRoot are the same object, so getRoot() == contImageListRoot.
      return new DiscountImageListLayoutItemBinding((ConstraintLayout) rootView, cardImageRoot,
          choosenImageDiscount, contImageListRoot, imageRemoveChoosenItem);
    }
    // id holds whichever of the three ids failed last; for example, a missing remove icon gives a
    // name ending in id/image_remove_choosen_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
