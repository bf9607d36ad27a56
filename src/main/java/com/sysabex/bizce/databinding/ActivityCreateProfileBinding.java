/*
 * Data binding base for the activity_create_profile layout: it keeps the layout's named views as
 * final fields and offers static inflate and bind helpers. The public overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding so the library creates the concrete binding. That subclass supplies
 * the views through the protected constructor; this class exposes no bindable variables, so
 * callers only read the view fields.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TEditText;
import com.sysabex.bizce.customViews.TTextView;

public abstract class ActivityCreateProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewBackground;

  @NonNull
  public final TButton buttonSubmit;

  @NonNull
  public final TEditText editTextBirthday;

  @NonNull
  public final TEditText editTextEmail;

  @NonNull
  public final TEditText editTextLastname;

  @NonNull
  public final TEditText editTextName;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final TTextView textViewTitle;

  @NonNull
  public final TTextView txtClarification;

  /**
   * Parameters follow alphabetical field-name order, which differs from declaration order
   * (imageViewBackground is sixth here, first among the fields); a subclass must pass each view in
   * exactly this position.
   */
  protected ActivityCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton buttonSubmit, TEditText editTextBirthday, TEditText editTextEmail,
      TEditText editTextLastname, TEditText editTextName, AppCompatImageView imageViewBackground,
      RadioButton radioFemale, RadioGroup radioGroup, RadioButton radioMale, TTextView textViewTitle,
      TTextView txtClarification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.editTextBirthday = editTextBirthday;
    this.editTextEmail = editTextEmail;
    this.editTextLastname = editTextLastname;
    this.editTextName = editTextName;
    this.imageViewBackground = imageViewBackground;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.textViewTitle = textViewTitle;
    this.txtClarification = txtClarification;
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the layout inflater, so root supplies layout params and
    // attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateProfileBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_create_profile; the layout id passed below
    // tells the library which binding to build for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, null, false, component);
  }

  @Deprecated
  public static ActivityCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ActivityCreateProfileBinding)bind(component, view, R.layout.activity_create_profile);
  }
}
