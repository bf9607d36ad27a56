/*
 * Holds the single TTextView that makes up the whole item_def_spinner layout. Inflating ends in
 * bind, which only checks and casts the root because there are no child views to look up.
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
 * A view Binding object class for the layout item_def_spinner.xml.
 */
public final class ItemDefSpinnerBinding implements ViewBinding {
  @NonNull
  private final TTextView rootView;

  private ItemDefSpinnerBinding(@NonNull TTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view has no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the TTextView itself and not the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_def_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefSpinnerBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the annotation; the cast below still throws ClassCastException if
    // the view is not a TTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDefSpinnerBinding((TTextView) rootView);
  }
}
