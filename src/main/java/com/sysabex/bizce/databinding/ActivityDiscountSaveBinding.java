/*
 * Gives typed access to the ten views with ids in the activity_discount_save layout, plus static
 * entry points that inflate or bind that layout. Each inflate and bind overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. Those
 * overloads hand R.layout.activity_discount_save to ViewDataBinding, which builds the concrete
 * binding for that layout and fills these fields through the protected constructor. The class
 * holds no variables, so callers read the view fields directly.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TEditText;
import com.sysabex.bizce.customViews.TTextView;

import com.sysabex.bizce.R;

public abstract class ActivityDiscountSaveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonCloseDiscountAdd;

  @NonNull
  public final TButton buttonSendDiscount;

  @NonNull
  public final TTextView discountAddChooseFile;

  @NonNull
  public final TEditText discountAddDescription;

  @NonNull
  public final TEditText discountAddSubTitle;

  @NonNull
  public final RecyclerView recyclerDiscountAddCategory;

  @NonNull
  public final RecyclerView recyclerDiscountImageList;

  @NonNull
  public final AppCompatSpinner spinnerDiscountAddBrand;

  @NonNull
  public final AppCompatSpinner spinnerDiscountAddCity;

  @NonNull
  public final TTextView titleDiscountAdd;

  /**
   * Takes views that were already found in the inflated tree; a subclass supplies them, so which
   * field a view lands in depends only on the argument order here, not on the view ids.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityDiscountSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView buttonCloseDiscountAdd, TButton buttonSendDiscount, TTextView discountAddChooseFile, TEditText discountAddDescription, TEditText discountAddSubTitle, RecyclerView recyclerDiscountAddCategory, RecyclerView recyclerDiscountImageList, AppCompatSpinner spinnerDiscountAddBrand, AppCompatSpinner spinnerDiscountAddCity, TTextView titleDiscountAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCloseDiscountAdd = buttonCloseDiscountAdd;
    this.buttonSendDiscount = buttonSendDiscount;
    this.discountAddChooseFile = discountAddChooseFile;
    this.discountAddDescription = discountAddDescription;
    this.discountAddSubTitle = discountAddSubTitle;
    this.recyclerDiscountAddCategory = recyclerDiscountAddCategory;
    this.recyclerDiscountImageList = recyclerDiscountImageList;
    this.spinnerDiscountAddBrand = spinnerDiscountAddBrand;
    this.spinnerDiscountAddCity = spinnerDiscountAddCity;
    this.titleDiscountAdd = titleDiscountAdd;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view and the
   * caller adds it to a parent later; with true the view is added to root at once.
   */
  @NonNull
  public static ActivityDiscountSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountSaveBinding>inflateInternal(inflater, R.layout.activity_discount_save, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscountSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityDiscountSaveBinding>inflateInternal(inflater, R.layout.activity_discount_save, null, false, component);
  }

  public static ActivityDiscountSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_discount_save layout; the cast assumes
    // the binding returned for that layout id has this type.
    return (ActivityDiscountSaveBinding)bind(component, view, R.layout.activity_discount_save);
  }
}
