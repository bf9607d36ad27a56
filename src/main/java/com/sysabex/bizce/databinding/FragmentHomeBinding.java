/*
 * Abstract binding for R.layout.fragment_home that exposes two image views, a RecyclerView, a
 * TTextView and a ViewPager2 as final, non-null fields. It declares no variable, and its static
 * factories inflate or bind this layout through ViewDataBinding with the default or a given
 * component. The concrete subclass supplies the located views to the protected constructor in
 * alphabetical field order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.sysabex.bizce.customViews.TTextView;

import com.sysabex.bizce.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageListDown;

  @NonNull
  public final AppCompatImageView imageListUp;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final TTextView textViewName;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * The views must already be located; _localFieldCount goes to ViewDataBinding, and the subclass
   * passes 0 because nothing is observed.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageListDown, AppCompatImageView imageListUp, RecyclerView menuRecycler, TTextView textViewName, ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageListDown = imageListDown;
    this.imageListUp = imageListUp;
    this.menuRecycler = menuRecycler;
    this.textViewName = textViewName;
    this.viewpager2 = viewpager2;
  }

  /**
   * Default-component form; root may be null, in which case attachToRoot has nothing to attach to.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path where the parent-taking inflate ends, passing the chosen component to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the next overload fixes root to null and attachToRoot to false.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_home, using the default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for the fragment_home layout id to this type.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
