/*
 * Holds the sorting dialog's views: a root layout, a title text, and for each of the newest,
 * oldest and likes options a text, an image and a line. Every static bind and inflate overload
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.sorting_dialog_layout, which
 * creates the concrete subclass that is then cast to this type. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The overloads that take a component are
 * deprecated.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public abstract class SortingDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootSortingLayout;

  @NonNull
  public final AppCompatImageView sortingImageLikes;

  @NonNull
  public final AppCompatImageView sortingImageNewest;

  @NonNull
  public final AppCompatImageView sortingImageOldest;

  @NonNull
  public final View sortingLineLikes;

  @NonNull
  public final View sortingLineNewest;

  @NonNull
  public final View sortingLineOldest;

  @NonNull
  public final TTextView sortingTextLikes;

  @NonNull
  public final TTextView sortingTextNewest;

  @NonNull
  public final TTextView sortingTextOldest;

  @NonNull
  public final TTextView sortingTextTitle;

  /**
   * Subclasses pass views already located in the inflated layout. Each one lands in a final field,
   * so the references stay fixed for the binding's whole life.
   */
  protected SortingDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootSortingLayout, AppCompatImageView sortingImageLikes,
      AppCompatImageView sortingImageNewest, AppCompatImageView sortingImageOldest,
      View sortingLineLikes, View sortingLineNewest, View sortingLineOldest,
      TTextView sortingTextLikes, TTextView sortingTextNewest, TTextView sortingTextOldest,
      TTextView sortingTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootSortingLayout = rootSortingLayout;
    this.sortingImageLikes = sortingImageLikes;
    this.sortingImageNewest = sortingImageNewest;
    this.sortingImageOldest = sortingImageOldest;
    this.sortingLineLikes = sortingLineLikes;
    this.sortingLineNewest = sortingLineNewest;
    this.sortingLineOldest = sortingLineOldest;
    this.sortingTextLikes = sortingTextLikes;
    this.sortingTextNewest = sortingTextNewest;
    this.sortingTextOldest = sortingTextOldest;
    this.sortingTextTitle = sortingTextTitle;
  }

  /**
   * Expects view to be the root of an already inflated sorting_dialog_layout, not a child inside
   * it.
   */
  public static SortingDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout params for the dialog's top view.
   */
  @NonNull
  public static SortingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortingDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id producing an instance of this class's subclass.
    return (SortingDialogLayoutBinding)bind(component, view, R.layout.sorting_dialog_layout);
  }

  @Deprecated
  @NonNull
  public static SortingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SortingDialogLayoutBinding)inflateInternal(inflater, R.layout.sorting_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the layout's root view gets no parent
   * layout params.
   */
  @NonNull
  public static SortingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the caller must attach the returned root itself, for
    // example as a dialog's content.
    return (SortingDialogLayoutBinding)inflateInternal(inflater, R.layout.sorting_dialog_layout, null, false, component);
  }
}
