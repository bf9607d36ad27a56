/*
 * Holds typed references to the title text and the ViewPager2 of the fragment_explored layout, and
 * gives static ways to inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component on to their deprecated twins, which call ViewDataBinding
 * with R.layout.fragment_explored and cast the result. A subclass locates the two views and passes
 * them to the protected constructor.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public abstract class FragmentExploredBinding extends ViewDataBinding {
  @NonNull
  public final TTextView fragmentExploredTitle;

  /**
   * The pager comes with no adapter from this class; the code using the binding must set one.
   */
  @NonNull
  public final ViewPager2 viewpagerExplored;

  /**
   * The title comes before the pager; both parameters must be given in this order.
   */
  protected FragmentExploredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView fragmentExploredTitle, ViewPager2 viewpagerExplored) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentExploredTitle = fragmentExploredTitle;
    this.viewpagerExplored = viewpagerExplored;
  }

  /**
   * The view should be the root of an inflated fragment_explored; the default component is null
   * unless one was set through DataBindingUtil.
   */
  public static FragmentExploredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploredBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExploredBinding)ViewDataBinding.bind(component, view, R.layout.fragment_explored);
  }

  /**
   * root supplies the layout params; attachToRoot also adds the inflated view to root.
   */
  @NonNull
  public static FragmentExploredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentExploredBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explored, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the root's layout_ attributes are not resolved
   * against one.
   */
  @NonNull
  public static FragmentExploredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentExploredBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explored, null, false, component);
  }
}
