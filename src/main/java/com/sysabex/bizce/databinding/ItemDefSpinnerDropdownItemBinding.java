/*
 * Gives a typed getRoot for the dropdown-row layout, whose only view is a TTextView. Both inflate
 * overloads funnel into bind, which needs no child lookups and simply null-checks and casts the
 * root.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

/**
 * A view Binding object class for the layout item_def_spinner_dropdown_item.xml.
 */
public final class ItemDefSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TTextView rootView;

  private ItemDefSpinnerDropdownItemBinding(@NonNull TTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, so it gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the row itself; attaching happens below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_def_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than a TTextView.
    return new ItemDefSpinnerDropdownItemBinding((TTextView) rootView);
  }
}
