/*
 * Holds typed, non-null references to the views of the filter_dialog_layout resource and offers
 * static entry points that inflate or bind that layout. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. That twin asks
 * ViewDataBinding to build the concrete binding for R.layout.filter_dialog_layout and casts the
 * result. The fields are final and are set once by the protected constructor, which a subclass
 * calls with views it has already located; FilterDialogLayoutBindingImpl does this from its id
 * table.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TTextView;

/**
 * Abstract so that callers depend only on the view fields, while a subclass decides how the views
 * are found and how rebinding works.
 */
public abstract class FilterDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TButton btnFilterDialogApply;

  @NonNull
  public final TButton btnFilterDialogClear;

  /**
   * Set from the binding's root view, slot 0 in the subclass, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout filterBaseRoot;

  @NonNull
  public final ConstraintLayout filterDialogBrandContainer;

  @NonNull
  public final ConstraintLayout filterDialogButtonsContainer;

  @NonNull
  public final ConstraintLayout filterDialogCategoryContainer;

  @NonNull
  public final ConstraintLayout filterDialogCityContainer;

  @NonNull
  public final ConstraintLayout filterDialogRootContainer;

  @NonNull
  public final ConstraintLayout filterDialogSharedContainer;

  @NonNull
  public final TTextView filterDialogTitle;

  @NonNull
  public final AppCompatImageView imageArrowBrand;

  @NonNull
  public final AppCompatImageView imageArrowCategory;

  @NonNull
  public final AppCompatImageView imageArrowCity;

  /**
   * A SwitchCompat despite its image-style name.
   */
  @NonNull
  public final SwitchCompat imageSwitchShared;

  @NonNull
  public final View lineBrand;

  @NonNull
  public final View lineCategory;

  @NonNull
  public final View lineCity;

  @NonNull
  public final View lineShared;

  /**
   * The three RecyclerViews come with no adapter or layout manager from this class; whoever uses
   * the binding must set them up.
   */
  @NonNull
  public final RecyclerView recyclerDialogFilterBrand;

  @NonNull
  public final RecyclerView recyclerDialogFilterCategory;

  @NonNull
  public final RecyclerView recyclerDialogFilterCity;

  @NonNull
  public final ConstraintLayout sharedOptionsContainer;

  @NonNull
  public final TTextView textDialogBrand;

  @NonNull
  public final TTextView textDialogCategory;

  @NonNull
  public final TTextView textDialogCity;

  @NonNull
  public final TTextView textDialogShared;

  /**
   * Subclasses must pass the views in exactly this parameter order. Several parameters share a
   * type, such as nine ConstraintLayouts and five TTextViews, so a swapped argument still compiles
   * but wires a field to the wrong view. _localFieldCount is the number of observable fields the
   * parent tracks.
   */
  protected FilterDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnFilterDialogApply, TButton btnFilterDialogClear,
      ConstraintLayout filterBaseRoot, ConstraintLayout filterDialogBrandContainer,
      ConstraintLayout filterDialogButtonsContainer, ConstraintLayout filterDialogCategoryContainer,
      ConstraintLayout filterDialogCityContainer, ConstraintLayout filterDialogRootContainer,
      ConstraintLayout filterDialogSharedContainer, TTextView filterDialogTitle,
      AppCompatImageView imageArrowBrand, AppCompatImageView imageArrowCategory,
      AppCompatImageView imageArrowCity, SwitchCompat imageSwitchShared, View lineBrand,
      View lineCategory, View lineCity, View lineShared, RecyclerView recyclerDialogFilterBrand,
      RecyclerView recyclerDialogFilterCategory, RecyclerView recyclerDialogFilterCity,
      ConstraintLayout sharedOptionsContainer, TTextView textDialogBrand,
      TTextView textDialogCategory, TTextView textDialogCity, TTextView textDialogShared) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilterDialogApply = btnFilterDialogApply;
    this.btnFilterDialogClear = btnFilterDialogClear;
    this.filterBaseRoot = filterBaseRoot;
    this.filterDialogBrandContainer = filterDialogBrandContainer;
    this.filterDialogButtonsContainer = filterDialogButtonsContainer;
    this.filterDialogCategoryContainer = filterDialogCategoryContainer;
    this.filterDialogCityContainer = filterDialogCityContainer;
    this.filterDialogRootContainer = filterDialogRootContainer;
    this.filterDialogSharedContainer = filterDialogSharedContainer;
    this.filterDialogTitle = filterDialogTitle;
    this.imageArrowBrand = imageArrowBrand;
    this.imageArrowCategory = imageArrowCategory;
    this.imageArrowCity = imageArrowCity;
    this.imageSwitchShared = imageSwitchShared;
    this.lineBrand = lineBrand;
    this.lineCategory = lineCategory;
    this.lineCity = lineCity;
    this.lineShared = lineShared;
    this.recyclerDialogFilterBrand = recyclerDialogFilterBrand;
    this.recyclerDialogFilterCategory = recyclerDialogFilterCategory;
    this.recyclerDialogFilterCity = recyclerDialogFilterCity;
    this.sharedOptionsContainer = sharedOptionsContainer;
    this.textDialogBrand = textDialogBrand;
    this.textDialogCategory = textDialogCategory;
    this.textDialogCity = textDialogCity;
    this.textDialogShared = textDialogShared;
  }

  /**
   * The view should be the root of an inflated filter_dialog_layout. The default component is
   * whatever was last given to DataBindingUtil.setDefaultComponent, and null if none was.
   */
  public static FilterDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns a binding made for this layout id.
    return (FilterDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.filter_dialog_layout);
  }

  /**
   * root supplies the layout params for the inflated view; attachToRoot also adds the view to
   * root.
   */
  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FilterDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not
   * resolved against a parent.
   */
  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which is the same behaviour as the three-argument inflate called with
    // a null root.
    return (FilterDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_dialog_layout, null, false, component);
  }
}
