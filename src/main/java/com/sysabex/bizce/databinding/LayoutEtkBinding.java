/*
 * Declares the data-binding class for layout_etk, holding its checkbox, six text views, back
 * image, two buttons, a ConstraintLayout and a ScrollView. The class is abstract: its static
 * methods go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout_etk
 * id and use the result as this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the three deprecated
 * methods.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TCheckBox;
import com.sysabex.bizce.customViews.TTextView;

public abstract class LayoutEtkBinding extends ViewDataBinding {
  @NonNull
  public final TCheckBox checkboxEtk;

  @NonNull
  public final TTextView etkInformationTitle;

  @NonNull
  public final TTextView etkPopupTextDescription;

  @NonNull
  public final TTextView etkPopupTextInformation;

  @NonNull
  public final TTextView etkPopupTextList;

  @NonNull
  public final TTextView etkPopupTextPermision;

  @NonNull
  public final TTextView etkPopupTitle;

  @NonNull
  public final AppCompatImageView imageBackEtkPopup;

  @NonNull
  public final TButton negativeButtonEtk;

  @NonNull
  public final TButton positiveButtonEtk;

  @NonNull
  public final ConstraintLayout rootEtk;

  @NonNull
  public final ScrollView scrollEtkRoot;

  /**
   * Protected, so only a subclass builds it; the component, root and local field count go to
   * ViewDataBinding unchanged and each view argument is stored in its field.
   */
  protected LayoutEtkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCheckBox checkboxEtk, TTextView etkInformationTitle, TTextView etkPopupTextDescription,
      TTextView etkPopupTextInformation, TTextView etkPopupTextList,
      TTextView etkPopupTextPermision, TTextView etkPopupTitle,
      AppCompatImageView imageBackEtkPopup, TButton negativeButtonEtk, TButton positiveButtonEtk,
      ConstraintLayout rootEtk, ScrollView scrollEtkRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxEtk = checkboxEtk;
    this.etkInformationTitle = etkInformationTitle;
    this.etkPopupTextDescription = etkPopupTextDescription;
    this.etkPopupTextInformation = etkPopupTextInformation;
    this.etkPopupTextList = etkPopupTextList;
    this.etkPopupTextPermision = etkPopupTextPermision;
    this.etkPopupTitle = etkPopupTitle;
    this.imageBackEtkPopup = imageBackEtkPopup;
    this.negativeButtonEtk = negativeButtonEtk;
    this.positiveButtonEtk = positiveButtonEtk;
    this.rootEtk = rootEtk;
    this.scrollEtkRoot = scrollEtkRoot;
  }

  @NonNull
  public static LayoutEtkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEtkBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument deprecated overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEtkBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from layout_etk, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEtkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attachToRoot is passed straight to the
    // inflation call instead of being handled by addView.
    return ViewDataBinding.<LayoutEtkBinding>inflateInternal(inflater, R.layout.layout_etk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEtkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEtkBinding>inflateInternal(inflater, R.layout.layout_etk, null, false, component);
  }

  @Deprecated
  public static LayoutEtkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for layout_etk; the cast to this type
    // throws ClassCastException if it returns another binding class.
    return (LayoutEtkBinding)bind(component, view, R.layout.layout_etk);
  }
}
