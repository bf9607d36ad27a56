/*
 * Gives the notification screen typed references to its title, back image, count holder, ring
 * image, list and two text views, so a fragment does not look them up itself. Each inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and fails at once if one is missing. A binding that is returned therefore
 * holds every view, and getRoot gives the fragment the view to show.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.akk.R;
import com.sysabex.bizce.customViews.TTextView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TTextView fragmentNotificationTitle;

  @NonNull
  public final AppCompatImageView imageBackNotification;

  @NonNull
  public final FrameLayout notificationCountHolder;

  @NonNull
  public final ImageView notificationRing;

  @NonNull
  public final RecyclerView recyclerNotification;

  @NonNull
  public final TTextView textViewNotificationCount;

  @NonNull
  public final TTextView textviewNotificationInfo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TTextView fragmentNotificationTitle,
      @NonNull AppCompatImageView imageBackNotification,
      @NonNull FrameLayout notificationCountHolder, @NonNull ImageView notificationRing,
      @NonNull RecyclerView recyclerNotification, @NonNull TTextView textViewNotificationCount,
      @NonNull TTextView textviewNotificationInfo) {
    this.rootView = rootView;
    this.fragmentNotificationTitle = fragmentNotificationTitle;
    this.imageBackNotification = imageBackNotification;
    this.notificationCountHolder = notificationCountHolder;
    this.notificationRing = notificationRing;
    this.recyclerNotification = recyclerNotification;
    this.textViewNotificationCount = textViewNotificationCount;
    this.textviewNotificationInfo = textviewNotificationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params, but attaching is held back with false and
    // done by addView below. This way the inflater returns the layout's own root, which is what
    // bind needs, not the parent.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the first child
    // that was missing. For example, if the ring image is absent, the list and text lookups after
    // it never run and the error names the ring.
    missingId: {
      id = R.id.fragment_notification_title;
      TTextView fragmentNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationTitle == null) {
        break missingId;
      }

      id = R.id.image_back_notification;
      AppCompatImageView imageBackNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageBackNotification == null) {
        break missingId;
      }

      id = R.id.notification_count_holder;
      FrameLayout notificationCountHolder = ViewBindings.findChildViewById(rootView, id);
      if (notificationCountHolder == null) {
        break missingId;
      }

      id = com.sysabex.bizce.R.id.notification_ring;
      ImageView notificationRing = ViewBindings.findChildViewById(rootView, id);
      if (notificationRing == null) {
        break missingId;
      }

      id = R.id.recycler_notification;
      RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotification == null) {
        break missingId;
      }

      id = R.id.text_view_notification_count;
      TTextView textViewNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationCount == null) {
        break missingId;
      }

      id = R.id.textview_notification_info;
      TTextView textviewNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, fragmentNotificationTitle,
          imageBackNotification, notificationCountHolder, notificationRing, recyclerNotification,
          textViewNotificationCount, textviewNotificationInfo);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
