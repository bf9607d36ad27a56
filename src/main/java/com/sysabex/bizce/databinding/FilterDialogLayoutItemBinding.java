/*
 * Binds the filter_dialog_layout_item row, a ConstraintLayout root holding one CheckBox, through
 * view binding rather than data binding. Both inflate overloads create the row and pass it to
 * bind, which looks the checkbox up by id and throws at once if it is absent.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.akk.R;

/**
 * rootView is private and exposed only through getRoot, while the checkbox is a public field.
 */
public final class FilterDialogLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxFilterOptions;

  private FilterDialogLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxFilterOptions) {
    this.rootView = rootView;
    this.checkboxFilterOptions = checkboxFilterOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching. With true the inflater would return the parent
    // instead of the row, and bind would then look in the wrong view. parent still supplies the
    // layout params, and the row is added by hand below.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.filter_dialog_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the break jumps past the return to the error path after the block.
    missingId: {
      id = R.id.checkbox_filter_options;
      CheckBox checkboxFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFilterOptions == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FilterDialogLayoutItemBinding((ConstraintLayout) rootView,
          checkboxFilterOptions);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
