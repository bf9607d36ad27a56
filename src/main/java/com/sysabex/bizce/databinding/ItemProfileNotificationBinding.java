/*
 * Binds the profile notification row, a LinearLayout root wrapping one TTextView. The child's ID
 * comes from com.sysabex.akk.R and the layout ID from com.sysabex.bizce.R. Both inflate overloads
 * call bind, which returns a holder only when the text view exists under the root, and otherwise
 * throws a NullPointerException naming the missing ID.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.akk.R;
import com.sysabex.bizce.customViews.TTextView;

public final class ItemProfileNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TTextView profileNotificationItemText;

  private ItemProfileNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TTextView profileNotificationItemText) {
    this.rootView = rootView;
    this.profileNotificationItemText = profileNotificationItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the row itself; attachToParent true requires parent to
    // be non-null.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.item_profile_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so id at the exception always refers to profile_notification_item_text.
    missingId: {
      id = R.id.profile_notification_item_text;
      TTextView profileNotificationItemText = ViewBindings.findChildViewById(rootView, id);
      if (profileNotificationItemText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemProfileNotificationBinding((LinearLayout) rootView,
          profileNotificationItemText);
    }
    // Resolves the ID to its resource name for the message; an ID unknown to these resources makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
