/*
 * Binds the extra-package agreement dialog layout, whose root is a ScrollView, to typed fields so
 * callers can use its views without their own lookups. The static inflate methods create the view
 * tree and pass it to bind, and bind is also the entry point when the tree already exists. bind
 * looks up fourteen child views in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws, naming the first id that was missing. The views include three
 * WebViews with their titles, an agreement checkbox, an email field inside its container, approve
 * and cancel buttons, and a close icon. All fields are final and set once by the private
 * constructor, so a binding always holds the same view objects for its whole life.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.akk.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TCheckBox;
import com.sysabex.bizce.customViews.TEditText;
import com.sysabex.bizce.customViews.TTextView;

public final class DialogExtraPackageAgreementBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootScrollViewBuyPackage, because both are
   * filled from the one cast of the bound root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TButton btnExPackageDialogApprove;

  @NonNull
  public final TButton btnExPackageDialogCancel;

  @NonNull
  public final TCheckBox cbExPackageAgreement;

  @NonNull
  public final TEditText etExPackageAgreementMailAdress;

  @NonNull
  public final WebView exPackageAgreementDistanceSellingDesc;

  @NonNull
  public final TTextView exPackageAgreementDistanceSellingTitle;

  @NonNull
  public final ConstraintLayout exPackageAgreementMailAdressContainer;

  @NonNull
  public final TTextView exPackageAgreementMailAdressDesc;

  @NonNull
  public final WebView exPackageAgreementPreliminaryInformationDesc;

  @NonNull
  public final TTextView exPackageAgreementPreliminaryInformationTitle;

  @NonNull
  public final TTextView exPackageAgreementTitle;

  @NonNull
  public final WebView exPackageAgreementWithdrawalDesc;

  @NonNull
  public final TTextView exPackageAgreementWithdrawalTitle;

  @NonNull
  public final AppCompatImageView imgCloseExPackageAgreement;

  /**
   * Not a child lookup: bind casts the root itself into this field, so changing the root's type in
   * the layout breaks both this field and getRoot.
   */
  @NonNull
  public final ScrollView rootScrollViewBuyPackage;

  private DialogExtraPackageAgreementBinding(@NonNull ScrollView rootView,
      @NonNull TButton btnExPackageDialogApprove, @NonNull TButton btnExPackageDialogCancel,
      @NonNull TCheckBox cbExPackageAgreement, @NonNull TEditText etExPackageAgreementMailAdress,
      @NonNull WebView exPackageAgreementDistanceSellingDesc,
      @NonNull TTextView exPackageAgreementDistanceSellingTitle,
      @NonNull ConstraintLayout exPackageAgreementMailAdressContainer,
      @NonNull TTextView exPackageAgreementMailAdressDesc,
      @NonNull WebView exPackageAgreementPreliminaryInformationDesc,
      @NonNull TTextView exPackageAgreementPreliminaryInformationTitle,
      @NonNull TTextView exPackageAgreementTitle, @NonNull WebView exPackageAgreementWithdrawalDesc,
      @NonNull TTextView exPackageAgreementWithdrawalTitle,
      @NonNull AppCompatImageView imgCloseExPackageAgreement,
      @NonNull ScrollView rootScrollViewBuyPackage) {
    this.rootView = rootView;
    this.btnExPackageDialogApprove = btnExPackageDialogApprove;
    this.btnExPackageDialogCancel = btnExPackageDialogCancel;
    this.cbExPackageAgreement = cbExPackageAgreement;
    this.etExPackageAgreementMailAdress = etExPackageAgreementMailAdress;
    this.exPackageAgreementDistanceSellingDesc = exPackageAgreementDistanceSellingDesc;
    this.exPackageAgreementDistanceSellingTitle = exPackageAgreementDistanceSellingTitle;
    this.exPackageAgreementMailAdressContainer = exPackageAgreementMailAdressContainer;
    this.exPackageAgreementMailAdressDesc = exPackageAgreementMailAdressDesc;
    this.exPackageAgreementPreliminaryInformationDesc = exPackageAgreementPreliminaryInformationDesc;
    this.exPackageAgreementPreliminaryInformationTitle = exPackageAgreementPreliminaryInformationTitle;
    this.exPackageAgreementTitle = exPackageAgreementTitle;
    this.exPackageAgreementWithdrawalDesc = exPackageAgreementWithdrawalDesc;
    this.exPackageAgreementWithdrawalTitle = exPackageAgreementWithdrawalTitle;
    this.imgCloseExPackageAgreement = imgCloseExPackageAgreement;
    this.rootScrollViewBuyPackage = rootScrollViewBuyPackage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtraPackageAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a window or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraPackageAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches the view itself. A non-null parent
    // still supplies layout params, and the optional addView below does the attaching, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(com.sysabex.bizce.R.layout.dialog_extra_package_agreement, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added through
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is checked before the next one. The shared id variable is set before each lookup,
   * so after a break it still holds the id that failed.
   */
  @NonNull
  public static DialogExtraPackageAgreementBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_ex_package_dialog_approve;
      TButton btnExPackageDialogApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnExPackageDialogApprove == null) {
        break missingId;
      }

      id = R.id.btn_ex_package_dialog_cancel;
      TButton btnExPackageDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnExPackageDialogCancel == null) {
        break missingId;
      }

      id = R.id.cb_ex_package_agreement;
      TCheckBox cbExPackageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbExPackageAgreement == null) {
        break missingId;
      }

      id = R.id.et_ex_package_agreement_mail_adress;
      TEditText etExPackageAgreementMailAdress = ViewBindings.findChildViewById(rootView, id);
      if (etExPackageAgreementMailAdress == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_distance_selling_desc;
      WebView exPackageAgreementDistanceSellingDesc = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementDistanceSellingDesc == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_distance_selling_title;
      TTextView exPackageAgreementDistanceSellingTitle = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementDistanceSellingTitle == null) {
        break missingId;
      }

      // This id is read from com.sysabex.bizce.R while the others use the imported R. Whichever
      // class is used must resolve to the id in the inflated layout.
      id = com.sysabex.bizce.R.id.ex_package_agreement_mail_adress_container;
      ConstraintLayout exPackageAgreementMailAdressContainer = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementMailAdressContainer == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_mail_adress_desc;
      TTextView exPackageAgreementMailAdressDesc = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementMailAdressDesc == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_preliminary_information_desc;
      WebView exPackageAgreementPreliminaryInformationDesc = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementPreliminaryInformationDesc == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_preliminary_information_title;
      TTextView exPackageAgreementPreliminaryInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementPreliminaryInformationTitle == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_title;
      TTextView exPackageAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementTitle == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_withdrawal_desc;
      WebView exPackageAgreementWithdrawalDesc = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementWithdrawalDesc == null) {
        break missingId;
      }

      id = R.id.ex_package_agreement_withdrawal_title;
      TTextView exPackageAgreementWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (exPackageAgreementWithdrawalTitle == null) {
        break missingId;
      }

      id = R.id.img_close_ex_package_agreement;
      AppCompatImageView imgCloseExPackageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseExPackageAgreement == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the ScrollView; a root of any
      // other type throws ClassCastException here.
      ScrollView rootScrollViewBuyPackage = (ScrollView) rootView;

      // rootView is cast a second time for the private root field, so getRoot and
      // rootScrollViewBuyPackage return the identical ScrollView.
      return new DialogExtraPackageAgreementBinding((ScrollView) rootView,
          btnExPackageDialogApprove, btnExPackageDialogCancel, cbExPackageAgreement,
          etExPackageAgreementMailAdress, exPackageAgreementDistanceSellingDesc,
          exPackageAgreementDistanceSellingTitle, exPackageAgreementMailAdressContainer,
          exPackageAgreementMailAdressDesc, exPackageAgreementPreliminaryInformationDesc,
          exPackageAgreementPreliminaryInformationTitle, exPackageAgreementTitle,
          exPackageAgreementWithdrawalDesc, exPackageAgreementWithdrawalTitle,
          imgCloseExPackageAgreement, rootScrollViewBuyPackage);
    }
    // The resource name is resolved only on failure. For example, if the first three views are
    // found but the email field is not, id still holds R.id.et_ex_package_agreement_mail_adress,
    // so the name ends in id/et_ex_package_agreement_mail_adress.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch errors from bind
    // must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
