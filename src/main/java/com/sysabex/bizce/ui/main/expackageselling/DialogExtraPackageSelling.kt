/*
 * Shows a full-screen dialog where the user reads three HTML agreement texts, enters an email
 * address and ticks a checkbox before approving a package purchase. newInstance packs the
 * agreement list and optional user info into the fragment arguments; initListener reads them back,
 * loads each HTML string into its WebView, prefills the email and wires the listeners. The approve
 * button is enabled only while the checkbox is checked and the email is valid, and two listeners
 * re-check that same condition. Approving publishes the email on RxBus and dismisses; cancel and
 * close only dismiss.
 */
package com.sysabex.bizce.ui.main.expackageselling

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.webkit.WebView
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView

import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseDialogFragment
import com.sysabex.bizce.client.dto.contract.UserInformationForContract
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TCheckBox
import com.sysabex.bizce.customViews.TEditText
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.extensions.isValidEmail
import com.sysabex.bizce.extensions.manageSettings
import com.sysabex.bizce.util.RxBus

class DialogExtraPackageSelling : BaseDialogFragment() {

    /**
     * Stays null when no user info was passed, and then the email field is left empty.
     */
    private var userContractsInformations: UserInformationForContract? = null
    /**
     * Read by position: index 0 goes to the withdrawal WebView, 1 to preliminary information, 2 to
     * distance selling.
     */
    private var contractList = arrayListOf<String>()

    companion object {

        private const val KEY_AGREMENT_LIST = "ex.package.user.agreement.list"
        private const val KEY_AGREMENT_USER_INFO = "ex.package.user.information"
        private const val MIME_TYPE = "text/html"

        // contract may be null; it is stored under its key anyway, and initListener checks for
        // null before casting.
        fun newInstance(
                agrementDescList: ArrayList<String>,
                contract: UserInformationForContract?
        ) =
                DialogExtraPackageSelling().apply {
                    // Built inside the fragment's apply, so `arguments = this` sets this bundle as
                    // the new fragment's arguments.
                    Bundle().apply {
                        putSerializable(KEY_AGREMENT_LIST, agrementDescList)
                        putSerializable(KEY_AGREMENT_USER_INFO, contract)
                        arguments = this
                    }
                }
    }

    override fun getLayoutId(): Int? {
        return R.layout.dialog_extra_package_agreement
    }

    override fun initUI() {
        Log.d("DialogExtraPackageSelling", "initUI")
    }

    /**
     * Dims the button to half opacity as well as disabling it, so the disabled state is visible.
     */
    private fun actionsDisableApprove() {
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_approve).alpha = 0.5f
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_approve).isEnabled = false
    }

    private fun actionsEnableApprove() {
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_approve).alpha = 1f
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_approve).isEnabled = true
    }

    /**
     * Lets each WebView scroll its own content inside the outer ScrollView: touching a WebView
     * makes its parent stop intercepting, and touching the ScrollView turns interception back on
     * for all three.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollableSettings() {
        requireView().findViewById<ScrollView>(R.id.root_scroll_view_buy_package).setOnTouchListener { _, _ ->
            requireView().findViewById<WebView>(R.id.ex_package_agreement_withdrawal_desc).parent.requestDisallowInterceptTouchEvent(false)
            requireView().findViewById<WebView>(R.id.ex_package_agreement_preliminary_information_desc).parent.requestDisallowInterceptTouchEvent(false)
            requireView().findViewById<WebView>(R.id.ex_package_agreement_distance_selling_desc).parent.requestDisallowInterceptTouchEvent(false)
            // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
            // normally.
            false
        }

        requireView().findViewById<WebView>(R.id.ex_package_agreement_withdrawal_desc).setOnTouchListener { _, _ ->
            requireView().findViewById<WebView>(R.id.ex_package_agreement_withdrawal_desc).parent.requestDisallowInterceptTouchEvent(true)
            // Returns false so the WebView still receives and scrolls with the touch.
            false
        }

        requireView().findViewById<WebView>(R.id.ex_package_agreement_preliminary_information_desc).setOnTouchListener { _, _ ->
            requireView().findViewById<WebView>(R.id.ex_package_agreement_preliminary_information_desc).parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        requireView().findViewById<WebView>(R.id.ex_package_agreement_distance_selling_desc).setOnTouchListener { _, _ ->
            requireView().findViewById<WebView>(R.id.ex_package_agreement_distance_selling_desc).parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * All visible labels come from CMS keys rather than layout strings.
     */
    private fun setViewsText() {
        requireView().findViewById<TTextView>(R.id.ex_package_agreement_title).text = getCmsString("buypackage.bizce.permission.agreement.title")
        requireView().findViewById<TTextView>(R.id.ex_package_agreement_withdrawal_title).text = getCmsString("buypackage.bizce.permission.agreement.subtitle1")
        requireView().findViewById<TTextView>(R.id.ex_package_agreement_preliminary_information_title).text = getCmsString("buypackage.bizce.permission.agreement.subtitle2")
        requireView().findViewById<TTextView>(R.id.ex_package_agreement_distance_selling_title).text = getCmsString("buypackage.bizce.permission.agreement.subtitle3")
        requireView().findViewById<TCheckBox>(R.id.cb_ex_package_agreement).text = getCmsString("buypackage.bizce.agreement.checkbox.message")
        requireView().findViewById<TTextView>(R.id.ex_package_agreement_mail_adress_desc).text = getCmsString("buypackage.bizce.agreement.checkbox.submessage")
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_cancel).text = getCmsString("buypackage.bizce.agreement.decline.button")
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_approve).text = getCmsString("buypackage.bizce.agreement.accept.button")
    }


    /**
     * Order matters: touch handling and arguments first, WebView settings before any content is
     * loaded, and labels and the disabled approve state before the listeners that change it.
     */
    override fun initListener() {
        setScrollableSettings()
        arguments?.let {
            contractList = it.getSerializable(KEY_AGREMENT_LIST) as ArrayList<String>
            if (it.getSerializable(KEY_AGREMENT_USER_INFO) != null) {
                userContractsInformations = it.getSerializable(KEY_AGREMENT_USER_INFO) as UserInformationForContract
            }
        }

        // Settings are applied before loadDataWithBaseURL below, so they are in effect for the
        // loaded HTML.
        requireView().findViewById<WebView>(R.id.ex_package_agreement_withdrawal_desc).manageSettings()
        requireView().findViewById<WebView>(R.id.ex_package_agreement_preliminary_information_desc).manageSettings()
        requireView().findViewById<WebView>(R.id.ex_package_agreement_distance_selling_desc).manageSettings()

        // With fewer than three agreement texts, the failing index throws and is caught. For
        // example, with two entries the first two WebViews are loaded, the third stays blank, and
        // the error is logged.
        try {
            // A null base URL loads the string itself as UTF-8 HTML rather than fetching a page.
            requireView().findViewById<WebView>(R.id.ex_package_agreement_withdrawal_desc).loadDataWithBaseURL(null,
                    contractList[0].toString(),
                    MIME_TYPE, "UTF-8", null)
            requireView().findViewById<WebView>(R.id.ex_package_agreement_preliminary_information_desc).loadDataWithBaseURL(null,
                    contractList[1].toString(),
                    MIME_TYPE, "UTF-8", null)
            requireView().findViewById<WebView>(R.id.ex_package_agreement_distance_selling_desc).loadDataWithBaseURL(null,
                    contractList[2].toString(),
                    MIME_TYPE, "UTF-8", null)

        } catch (e: Exception) {
            Log.e("contractListException", "contractList size exception " + e.localizedMessage)
        }

        // True only when user info exists and its email is non-null and non-empty; a null user
        // info gives null, and isNullOrEmpty then reports true, so nothing is filled in.
        if (userContractsInformations?.email.isNullOrEmpty().not()) {
            requireView().findViewById<TEditText>(R.id.et_ex_package_agreement_mail_adress).setText(userContractsInformations?.email)
        }

        setViewsText()
        // The approve button starts disabled until a listener below sees both a checked box and a
        // valid email.
        actionsDisableApprove()

        // Runs the same check as afterTextChanged, because either input can change last. For
        // example, a valid email followed by a tick enables approve, and unticking disables it
        // again.
        requireView().findViewById<TCheckBox>(R.id.cb_ex_package_agreement).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && requireView().findViewById<TEditText>(R.id.et_ex_package_agreement_mail_adress).text.toString().isValidEmail()) {
                actionsEnableApprove()
            } else {
                actionsDisableApprove()
            }
        }

        requireView().findViewById<TEditText>(R.id.et_ex_package_agreement_mail_adress).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("beforeTextChanged", "beforeTextChanged")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("onTextChanged", "onTextChanged")
            }

            // Re-checks after every edit, so deleting one character that makes the address invalid
            // disables approve even while the box stays ticked.
            override fun afterTextChanged(editable: Editable?) {
                if (requireView().findViewById<TEditText>(R.id.et_ex_package_agreement_mail_adress).text.toString().isValidEmail() && requireView().findViewById<TCheckBox>(R.id.cb_ex_package_agreement).isChecked) {
                    actionsEnableApprove()
                } else {
                    actionsDisableApprove()
                }
            }
        })

        // Publishes a one-entry map whose value is the email text at the moment of the click, then
        // closes the dialog.
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_approve).setOnClickListener {
            RxBus.publish(hashMapOf("BUY_PACKAGE_EVENT" to requireView().findViewById<TEditText>(R.id.et_ex_package_agreement_mail_adress).text.toString()))
            dismiss()
        }

        // Decline closes the dialog without publishing anything.
        requireView().findViewById<TButton>(R.id.btn_ex_package_dialog_cancel).setOnClickListener {
            dismiss()
        }

        // The close icon works the same as decline.
        requireView().findViewById<AppCompatImageView>(R.id.img_close_ex_package_agreement).setOnClickListener {
            dismiss()
        }

    }


    /**
     * Applies a full-screen dialog style to the fragment.
     */
    override fun getStyle(): Int {
        return R.style.Widget_AirAlo_Dialog_FullScreen
    }
}
