/*
 * Data binding base for the activity_detail layout: final fields hold twenty views of a detail
 * screen, such as action buttons, a purchase panel, an image card, a terms-of-use block, titles
 * and a video play control, plus a bindable PrivilegeDetailViewModel slot. Views reach the fields
 * only through the protected constructor called by a subclass, and the abstract setViewModel
 * leaves storing and reacting to the view model to that subclass. The static helpers add
 * DataBindingUtil's default component and forward to deprecated overloads that pass the layout id
 * to ViewDataBinding.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TTextView;
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailViewModel;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TButton buttonLeft;

  @NonNull
  public final TButton buttonLeftGhost;

  @NonNull
  public final TButton buttonRightGhost;

  @NonNull
  public final ConstraintLayout buyPackageContainer;

  @NonNull
  public final TTextView buyPackageDesc;

  @NonNull
  public final TTextView buyPackagePrice;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutLayoutCardViewRoot;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewPrivilegeDetailCapture;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout linearLayoutButtonSet;

  @NonNull
  public final ConstraintLayout linearLayoutGhostButtonSet;

  @NonNull
  public final LinearLayout termsOfUse;

  @NonNull
  public final TTextView termsOfUseButton;

  @NonNull
  public final TTextView termsOfUseDescription;

  @NonNull
  public final TTextView textViewDescription;

  @NonNull
  public final TTextView textViewDetailTitle;

  @NonNull
  public final TTextView textViewTitle;

  @NonNull
  public final AppCompatImageView videoPlayButton;

  @Bindable
  protected PrivilegeDetailViewModel mViewModel;

  /**
   * Views arrive in alphabetical field-name order, and several share a type (seven TTextViews,
   * four ConstraintLayouts, three TButtons), so a subclass that swaps two of the same type still
   * compiles but fills fields with the wrong views.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton buttonLeft, TButton buttonLeftGhost, TButton buttonRightGhost,
      ConstraintLayout buyPackageContainer, TTextView buyPackageDesc, TTextView buyPackagePrice,
      MaterialCardView cardView, ConstraintLayout constraintLayoutLayoutCardViewRoot,
      AppCompatImageView imageViewBack, AppCompatImageView imageViewPrivilegeDetailCapture,
      LinearLayout linearLayout, ConstraintLayout linearLayoutButtonSet,
      ConstraintLayout linearLayoutGhostButtonSet, LinearLayout termsOfUse,
      TTextView termsOfUseButton, TTextView termsOfUseDescription, TTextView textViewDescription,
      TTextView textViewDetailTitle, TTextView textViewTitle, AppCompatImageView videoPlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonLeftGhost = buttonLeftGhost;
    this.buttonRightGhost = buttonRightGhost;
    this.buyPackageContainer = buyPackageContainer;
    this.buyPackageDesc = buyPackageDesc;
    this.buyPackagePrice = buyPackagePrice;
    this.cardView = cardView;
    this.constraintLayoutLayoutCardViewRoot = constraintLayoutLayoutCardViewRoot;
    this.imageViewBack = imageViewBack;
    this.imageViewPrivilegeDetailCapture = imageViewPrivilegeDetailCapture;
    this.linearLayout = linearLayout;
    this.linearLayoutButtonSet = linearLayoutButtonSet;
    this.linearLayoutGhostButtonSet = linearLayoutGhostButtonSet;
    this.termsOfUse = termsOfUse;
    this.termsOfUseButton = termsOfUseButton;
    this.termsOfUseDescription = termsOfUseDescription;
    this.textViewDescription = textViewDescription;
    this.textViewDetailTitle = textViewDetailTitle;
    this.textViewTitle = textViewTitle;
    this.videoPlayButton = videoPlayButton;
  }

  /**
   * Abstract: the subclass decides how the view model is stored and when the views refresh from
   * it.
   */
  public abstract void setViewModel(@Nullable PrivilegeDetailViewModel viewModel);

  @Nullable
  public PrivilegeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the layout inflater: root supplies layout params, and
    // attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to create for this layout.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast to this binding here.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
