/*
 * Binds a popup dialog layout with a ConstraintLayout root that holds a PlayerView and a
 * ProgressBar. inflate builds the view tree and passes it to bind, which requires both views and
 * throws, naming the missing id, if either is absent.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sysabex.akk.R;

public final class ExoPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PlayerView from the ExoPlayer UI library; a player must be attached to it before it shows
   * any video.
   */
  @NonNull
  public final PlayerView exoVideo;

  @NonNull
  public final ProgressBar progressVideo;

  private ExoPopupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView exoVideo,
      @NonNull ProgressBar progressVideo) {
    this.rootView = rootView;
    this.exoVideo = exoVideo;
    this.progressVideo = progressVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.sysabex.bizce.R, while bind looks up its ids through the imported
    // R.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.exo_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPopupDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.exo_video;
      PlayerView exoVideo = ViewBindings.findChildViewById(rootView, id);
      if (exoVideo == null) {
        break missingId;
      }

      // Checked only after the player view was found, so when both are missing, the error names
      // exo_video.
      id = R.id.progress_video;
      ProgressBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      // Both views are non-null here; the root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ExoPopupDialogBinding((ConstraintLayout) rootView, exoVideo, progressVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
