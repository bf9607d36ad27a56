/*
 * Holds typed, non-null references to the eleven named views of the fragment_contact_us layout:
 * input fields, a subject spinner, texts, a back image, the scroll container and the send button.
 * It also provides static entry points to inflate or bind that layout. The non-deprecated
 * overloads pass DataBindingUtil's default component to their deprecated twins, which call
 * ViewDataBinding with R.layout.fragment_contact_us and cast the result.
 * FragmentContactUsBindingImpl finds the views and hands them to the protected constructor.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TEditText;
import com.sysabex.bizce.customViews.TTextView;

/**
 * Unlike the filter dialog binding, no field here refers to the root view; the subclass keeps that
 * view itself.
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final TButton buttonSendMessage;

  @NonNull
  public final TEditText editContactUsEmail;

  @NonNull
  public final TEditText editContactUsName;

  @NonNull
  public final TEditText editContactUsNumber;

  @NonNull
  public final TTextView fragmentContactUsTitle;

  @NonNull
  public final AppCompatImageView imageBackContactUs;

  @NonNull
  public final TEditText messageArea;

  /**
   * The ScrollView is one of the named views and not the binding's root.
   */
  @NonNull
  public final ScrollView scrollContactUsLayout;

  /**
   * A plain View, not a widget subclass.
   */
  @NonNull
  public final View spinnerLine;

  @NonNull
  public final AppCompatSpinner spinnerSubject;

  @NonNull
  public final TTextView textFirstDesc;

  /**
   * Subclasses must pass views in exactly this order. The four TEditText parameters are not in
   * layout order, email coming before name, so a slip between them still compiles but swaps the
   * fields.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton buttonSendMessage, TEditText editContactUsEmail, TEditText editContactUsName,
      TEditText editContactUsNumber, TTextView fragmentContactUsTitle,
      AppCompatImageView imageBackContactUs, TEditText messageArea, ScrollView scrollContactUsLayout,
      View spinnerLine, AppCompatSpinner spinnerSubject, TTextView textFirstDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendMessage = buttonSendMessage;
    this.editContactUsEmail = editContactUsEmail;
    this.editContactUsName = editContactUsName;
    this.editContactUsNumber = editContactUsNumber;
    this.fragmentContactUsTitle = fragmentContactUsTitle;
    this.imageBackContactUs = imageBackContactUs;
    this.messageArea = messageArea;
    this.scrollContactUsLayout = scrollContactUsLayout;
    this.spinnerLine = spinnerLine;
    this.spinnerSubject = spinnerSubject;
    this.textFirstDesc = textFirstDesc;
  }

  /**
   * The view should be the root of an inflated fragment_contact_us; the default component is null
   * unless one was set through DataBindingUtil.
   */
  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactUsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_contact_us);
  }

  /**
   * root supplies the layout params; attachToRoot also adds the inflated view to root.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentContactUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against one.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContactUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }
}
