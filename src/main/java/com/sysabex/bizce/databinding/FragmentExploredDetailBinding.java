/*
 * Abstract binding for R.layout.fragment_explored_detail that gives callers typed, non-null access
 * to two image views and three TTextView fields. It holds no layout variable, so beyond field
 * access it only offers factories. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id and either the default component or
 * one passed in, and the subclass supplies the located views through the protected constructor.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import com.sysabex.bizce.customViews.TTextView;

import com.sysabex.bizce.R;

public abstract class FragmentExploredDetailBinding extends ViewDataBinding {
  @NonNull
  public final TTextView fragmentExploredDetailTitle;

  @NonNull
  public final AppCompatImageView imageBackDetailExplored;

  @NonNull
  public final TTextView textViewDescriptionExploredDetail;

  @NonNull
  public final TTextView textViewTitleExploredDetail;

  @NonNull
  public final AppCompatImageView videoPlayButton;

  /**
   * Parameters are in alphabetical field order, which differs from the layout slots; the subclass,
   * for example, passes slot 2 first and slot 1 second.
   */
  protected FragmentExploredDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TTextView fragmentExploredDetailTitle, AppCompatImageView imageBackDetailExplored, TTextView textViewDescriptionExploredDetail, TTextView textViewTitleExploredDetail, AppCompatImageView videoPlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentExploredDetailTitle = fragmentExploredDetailTitle;
    this.imageBackDetailExplored = imageBackDetailExplored;
    this.textViewDescriptionExploredDetail = textViewDescriptionExploredDetail;
    this.textViewTitleExploredDetail = textViewTitleExploredDetail;
    this.videoPlayButton = videoPlayButton;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentExploredDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the binding component; the other inflate overload
   * that takes a parent ends here.
   */
  @Deprecated
  @NonNull
  public static FragmentExploredDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploredDetailBinding>inflateInternal(inflater, R.layout.fragment_explored_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload.
   */
  @NonNull
  public static FragmentExploredDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component; the null root and false attach are fixed here.
   */
  @Deprecated
  @NonNull
  public static FragmentExploredDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploredDetailBinding>inflateInternal(inflater, R.layout.fragment_explored_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_explored_detail; the result is cast to this
   * type.
   */
  public static FragmentExploredDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploredDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExploredDetailBinding)bind(component, view, R.layout.fragment_explored_detail);
  }
}
