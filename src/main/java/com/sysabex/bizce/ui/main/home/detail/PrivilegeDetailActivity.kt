/*
 * Shows one privilege from its id and sets up the screen's action buttons for the content type the
 * server sends. populateUI requests the detail, registers the LiveData observers and subscribes to
 * RxBus events. When the detail arrives, observeGetPrivilegeDetailSuccess fills the texts and
 * image and passes the item to one set* method, which wires the click handlers. Clicks either
 * redirect, call the view model, or open an agreement dialog. The results come back through
 * observers that open a camera screen via checkCameraPermission, show a success dialog or finish.
 * The flags and the offer and SMS fields below carry state from a click to those later callbacks,
 * and onDestroy disposes the RxBus subscriptions.
 */
package com.sysabex.bizce.ui.main.home.detail

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.base.ButtonDTO
import com.sysabex.bizce.client.dto.base.PopupDTO
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsRequestDto
import com.sysabex.bizce.client.dto.menu.ContentType
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailItem
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateRequestDto
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.client.dto.reportlog.ReportStatus
import com.sysabex.bizce.client.dto.smile.SmileRequestDto
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.databinding.ActivityDetailBinding
import com.sysabex.bizce.extensions.bindimageUrl
import com.sysabex.bizce.extensions.convertToInteger
import com.sysabex.bizce.extensions.copyToClipboard
import com.sysabex.bizce.extensions.dateIsToday
import com.sysabex.bizce.extensions.getHtmlString
import com.sysabex.bizce.extensions.safelyDispose
import com.sysabex.bizce.extensions.showCustomCheckBoxDialog
import com.sysabex.bizce.extensions.showPopup
import com.sysabex.bizce.extensions.showSuccessDialog
import com.sysabex.bizce.extensions.showWarningDialog
import com.sysabex.bizce.extensions.toDateMillis
import com.sysabex.bizce.extensions.toStringFormat
import com.sysabex.bizce.ui.dialog.CheckboxSelectedListener
import com.sysabex.bizce.ui.main.expackageselling.DialogExtraPackageSelling
import com.sysabex.bizce.ui.main.explore.TExoVideoDialog
import com.sysabex.bizce.ui.main.flowerWin.FlowerCameraActivity
import com.sysabex.bizce.ui.main.mirror.MirrorActivity
import com.sysabex.bizce.ui.main.smilewin.SmileCameraActivity
import com.sysabex.bizce.ui.qrcode.QrCodeActivity
import com.sysabex.bizce.util.RxBus
import com.sysabex.bizce.util.TUtil
import com.sysabex.bizce.util.redirect.RedirectUtil
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class PrivilegeDetailActivity : BaseBindingActivity<ActivityDetailBinding>() {

    override val screenName: String
        get() = getString(R.string.analytics_screen_name_privilege_detail)

    override val screenClass: String
        get() = PrivilegeDetailActivity::class.java.simpleName

    private val mViewModel: PrivilegeDetailViewModel by viewModel()

    /**
     * Kept so the dialog's own positive-button lambda in setSoftwareUpdate can dismiss it.
     */
    var updateDialog: Dialog? = null

    /**
     * RxBus subscriptions created in populateUI and disposed in onDestroy, so their callbacks,
     * which touch this activity's views, stop receiving events.
     */
    private var smileSuccessListener: Disposable? = null
    private var flowerSucceededListener: Disposable? = null
    private var createOrderListen: Disposable? = null

    /**
     * Last value passed to onApprove by the smile or flower agreement checkbox. Both dialogs share
     * it, and each of their buttons sets it back to true so the next dialog starts from the same
     * default.
     */
    private var isChecked: Boolean = true
    /**
     * Mirror-dialog counterpart of isChecked. It is reset to true after either button, and its
     * inverse becomes showAgainContract on approval.
     */
    private var isMirrorChecked: Boolean = true

    /**
     * Sent as the approval flag in MirrorUpdateRequestDto: true after the mirror dialog's primary
     * button, false after its close button.
     */
    private var isContractApproved = false

    /**
     * Both start true. They turn false for good once the matching camera screen posts its back
     * event, after which the smile or flower branch in setContentType, setButtonLeftListener and
     * checkCameraPermission is skipped.
     */
    private var shouldSmileOpen: Boolean = true
    private var shouldFlowerOpen: Boolean = true

    /**
     * Button url saved when a smile, flower or mirror branch is taken. The back-event listeners
     * redirect to it after the camera screen returns.
     */
    private var redirectUrl: String? = null
    /**
     * Plain button1 title, written by setContentType. It is restored onto buttonLeft by the
     * back-event listeners, replacing the smile or flower title.
     */
    private var buttonText: String = "G\u00f6ster"

    /**
     * Copied from the item at click time in setBuyPackage or setDispatchSmsWithCharge and read
     * when the BUY_PACKAGE_EVENT map arrives in setCreateOrderListener.
     */
    private var mOfferId: String = ""
    private var mSmsNumber: String = ""
    private var mSmsKeyword: String = ""

    /**
     * Chooses what the BUY_PACKAGE_EVENT does: true creates an order and false dispatches an SMS.
     * setBuyPackage sets it true and setDispatchSmsWithCharge sets it false.
     */
    private var isBuyPackageApproved: Boolean = true
    /**
     * Chooses which CMS texts the SMS success dialog uses. setDispatchSms sets it false and
     * setDispatchSmsWithCharge sets it true.
     */
    private var isDispatchSmsWithChargeClicked: Boolean = true

    /**
     * Set once in populateUI and used as the analytics postfix, the request id and the
     * analyticLogKey handed to the set* methods.
     */
    private var urlPostFix: String = ""

    /**
     * Dialog references kept so their own button lambdas can dismiss them.
     */
    private var dialogAgreementSmile: Dialog? = null
    private var dialogAgreementFlower: Dialog? = null
    private var dialogAgreementMirror: Dialog? = null
    private var dialogSettings: Dialog? = null

    /**
     * Only the mirror dialog writes this field. The showAgainContract passed to SmileRequestDto is
     * a separate named argument.
     */
    private var showAgainContract: Boolean = true

    /**
     * Prefers the detail-screen image and falls back to item.image when that url is null or empty.
     * For example, detailScreenImageUrl "" yields item.image, which may itself be null.
     */
    private fun calculateImage(item: PrivilegeDetailItem): String? = if (item.detailScreenImageUrl.isNullOrEmpty()) {
        item.image
    } else {
        item.detailScreenImageUrl
    }

    // On a new day the failed-attempt counter is reset; otherwise entry is allowed while failures stay below the CMS limit.
    private fun canEnteringOfSmileWin(): Boolean {
        // Calling this writes to prefHelper on a new day, so each caller resets the counter as a
        // side effect. With a limit of 5, failSmileCount 4 returns true and 5 returns false. The
        // limit comes from convertToInteger, which is given 5 as its argument.
        return if (!prefHelper.smileLastDate.dateIsToday()) {
            prefHelper.saveSmileLastDate(Date().toStringFormat().toDateMillis())
            prefHelper.saveFailSmileCount(0)
            true
        } else {
            (prefHelper.smileLastDate.dateIsToday() && prefHelper.failSmileCount < getCmsString("privelege.smile.error.limit").convertToInteger(5))
        }
    }

    /**
     * Asks for CAMERA through Dexter and, once granted, opens the camera screen that matches the
     * current privilegeDetail. Every agreement flow and proceed observer ends here.
     */
    private fun checkCameraPermission() {

        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Branch order matters. Smile needs mirrorEnabled to be exactly false, so a
                    // null value skips smile. Flower is tried next, then mirror. A detail with no
                    // enabled flag opens nothing.
                    if (report.areAllPermissionsGranted()) {

                        mViewModel.privilegeDetail.value?.let {
                            // The with block makes this refer to the activity rather than the
                            // anonymous listener when building the intents.
                            with (this@PrivilegeDetailActivity) {
                                if (it.smileEnabled == true && canEnteringOfSmileWin() && shouldSmileOpen && it.mirrorEnabled == false) {
                                    startActivity(SmileCameraActivity.newIntent(this))
                                } else if (it.flowerEnabled == true && shouldFlowerOpen) {
                                    // agreementChecked was set by showFlowerAgreementDialog before
                                    // proceedToFlowerPage fired.
                                    startActivity(FlowerCameraActivity.newIntent(this, mViewModel.agreementChecked, urlPostFix))
                                } else if (it.mirrorEnabled == true) {
                                    startActivity(MirrorActivity.newIntent(this, urlPostFix))
                                }
                            }
                        }

                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    // Continues without showing a rationale, so the system prompt is shown
                    // directly.
                    token.continuePermissionRequest()
                }

            }).check()
    }

    /**
     * Reacts to the result of activatePrivilege, which setPromoCode triggers. A QR-type code opens
     * the QR screen. Any other code becomes buttonLeft's text, and buttonLeft's click listener is
     * replaced with a copy action.
     */
    private fun observeAppPrivilegeActiveSuccess() {
        mViewModel.appPrivilegeActivateSuccess.observe(this, { isSuccess ->
            if (isSuccess) {
                mViewModel.promoCode.value?.let { viewData ->


                    if (viewData.promType == "QRCODE") {
                        startActivity(QrCodeActivity.newIntent(this, viewData.promCode))
                        // Returns from the observer lambda only, leaving buttonLeft unchanged for
                        // QR codes.
                        return@observe
                    }

                    findViewById<TButton>(R.id.buttonLeft).run {
                        text = viewData.promCode.toString()
                        // Replaces the activation listener from setPromoCode, so later taps copy
                        // the code instead of activating again.
                        setOnClickListener { view ->
                            mViewModel.privilegeDetail.value.let {
                                it?.adjustTokenAndroidAction?.let { adjustToken ->
                                    adjustSender.trackEvent(adjustToken)
                                }
                            }
                            // The copy and the analytics call run inside apply, before show, so
                            // they happen on every tap.
                            Snackbar.make(view, getCmsString(CMS_KEY_PROMOCODE_COPY_TEXT), Snackbar.LENGTH_SHORT).apply {
                                setBackgroundTint(ContextCompat.getColor(view.context, R.color.c_FFF7C8AC))
                                context.copyToClipboard(viewData.promCode)
                                analyticsSender.sendPrivilegePasswordCopy(UserManager.getUser()?.accountId, urlPostFix)
                                show()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Contracts requested by the buy-package and charged-SMS clicks open the extra-package dialog.
     * The later email event is handled in setCreateOrderListener.
     */
    private fun observeContracts() {
        mViewModel.contractsBuyPackage.observe(this, { viewData ->
            DialogExtraPackageSelling.newInstance(viewData.contractList as ArrayList<String>,
                viewData.userInformations).show(supportFragmentManager, null)
        })
    }

    /**
     * Binds the detail on every successful load, including the reload after mirror approval, so
     * the content-type handlers run again and reassign their click listeners.
     */
    private fun observeGetPrivilegeDetailSuccess(analyticLogKey: String) {
        mViewModel.appPrivilegeDetailSuccess.observe(this, { isSuccess ->
            if (isSuccess) {
                mViewModel.privilegeDetailTitle.value?.let { viewData ->
                    findViewById<TTextView>(R.id.text_view_detail_title).run {
                        text = viewData
                    }
                }
                mViewModel.privilegeDetail.value?.let { viewData ->
                    findViewById<TTextView>(R.id.text_view_title).run {
                        text = viewData.title
                    }
                    findViewById<TTextView>(R.id.text_view_description).run {
                        text = viewData.detailedDescription?.getHtmlString()
                    }
                    findViewById<AppCompatImageView>(R.id.imageView_privilege_detail_capture).run {
                        bindimageUrl(calculateImage(viewData))
                    }

                    // The terms section is made visible only when a title exists; this code never
                    // hides it.
                    if (viewData.termsAndConditionsTitle != null) {
                        findViewById<TTextView>(R.id.terms_of_use_button).text = viewData.termsAndConditionsTitle
                        findViewById<TTextView>(R.id.terms_of_use_description).text = viewData.termsAndConditionsDescription

                        findViewById<LinearLayout>(R.id.terms_of_use).visibility = View.VISIBLE
                    }

                    findViewById<AppCompatImageView>(R.id.image_view_back)
                        .setOnClickListener { finish() }
                    // Picks the button setup from contentType. The four web and link types share
                    // setContentType.
                    when (viewData.contentType) {
                        ContentType.WEBVIEW,
                        ContentType.DEEPLINK,
                        ContentType.PENNA_WEBVIEW,
                        ContentType.APP2APP -> setContentType(viewData, analyticLogKey)
                        // A contentType not listed here falls to the else branch and gets no
                        // button setup, only the texts and image above.
                        ContentType.DOUBLE_BUTTON -> setDoubleButton(viewData, analyticLogKey)
                        ContentType.VIDEO -> setVideo(viewData, analyticLogKey)
                        ContentType.FORUM -> setForum(viewData, analyticLogKey)
                        ContentType.PROMOCODE -> setPromoCode(viewData, analyticLogKey)
                        ContentType.BUY_PACKAGE -> setBuyPackage(viewData)
                        ContentType.SOFTWARE_UPDATE -> setSoftwareUpdate(viewData)
                        ContentType.DISPATCH_SMS_WITH_CHARGE -> setDispatchSmsWithCharge(viewData)
                        ContentType.DISPATCH_SMS -> setDispatchSms(viewData)
                        else -> Unit
                    }
                }
                // The card is shown after any successful load, whatever the content type.
                findViewById<MaterialCardView>(R.id.cardView).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Order success comes from createOrder in setCreateOrderListener. Dismissing through the
     * positive button closes the screen.
     */
    private fun observeIsSuccessCreateOrder() {
        mViewModel.isSuccessCreateOrder.observe(this) { isSuccess ->
            if (isSuccess) {
                showSuccessDialog(
                    getCmsString("buypackage.bizce.successpage.name.title"),
                    getCmsString("buypackage.bizce.successpage.name.subtitle"),
                    onPositiveButtonClick = {
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Any successful mirror count update, from either dialog button, leads to the camera
     * permission check.
     */
    private fun observeIsSuccessMirrorUpdate() {
        mViewModel.isSuccessMirrorUpdateLiveData.observe(this, { isSuccess ->
            if (isSuccess) {
                checkCameraPermission()
            }
        })
    }

    /**
     * Both smile dialog buttons send an update, so either one can reach the camera through this
     * observer.
     */
    private fun observeIsSuccessSmileUpdate() {
        mViewModel.isSuccessSmileUpdateLiveData.observe(this, { isSuccess ->
            if (isSuccess) {
                checkCameraPermission()
            }
        })
    }

    private fun observeLoading() {
        mViewModel.loading.observe(this, { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    /**
     * Turns true from the flower dialog's buttons, which use postValue, so the permission check
     * runs on a later main-thread pass.
     */
    private fun observeProceedToFlowerPage() {
        mViewModel.proceedToFlowerPage.observe(this, { proceed ->
            if (proceed) {
                checkCameraPermission()
            }
        })
    }

    private fun observeProceedToMirrorPage() {
        mViewModel.proceedToMirrorPage.observe(this, { proceed ->
            if (proceed) {
                checkCameraPermission()
            }
        })
    }

    /**
     * Only runs when button1 exists. It sets isBuyPackageApproved so the email event later creates
     * an order rather than an SMS.
     */
    private fun setBuyPackage(item: PrivilegeDetailItem) {
        isBuyPackageApproved = true
        item.button1?.let { button ->
            findViewById<ConstraintLayout>(R.id.buy_package_container).visibility = View.VISIBLE
            findViewById<TTextView>(R.id.buy_package_desc).text = getCmsString(BUY_PACKAGE_PRIVILEGE_DESC)
            findViewById<TTextView>(R.id.buy_package_price).text = item.packageDetail.toString()
            findViewById<TButton>(R.id.buttonLeft).run {
                text = button.title
                visibility = View.VISIBLE
                setOnClickListener {
                    // Without an offerId no contracts are requested, yet the click event is still
                    // sent, with offerId "null" from null.toString().
                    item.offerId?.let { id ->
                        this@PrivilegeDetailActivity.mOfferId = id
                        mViewModel.getContractsBuyPackage(id)
                    }
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = urlPostFix,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )
                }

            }
        }
    }

    /**
     * The label follows a similar priority to setButtonLeftListener. The smile title is used when
     * smile is enabled, the daily limit allows it and no back event has arrived. Otherwise the
     * flower title is used under the same conditions, and otherwise the plain title. A missing
     * special title falls back to button.title.
     */
    private fun setContentType(item: PrivilegeDetailItem, analyticLogKey: String) {
        item.button1?.let { button ->

            findViewById<TButton>(R.id.buttonLeft).visibility = View.VISIBLE
            // This smile check does not look at mirrorEnabled. The click and camera checks do.
            when {

                (item.smileEnabled != null && item.smileEnabled == true && canEnteringOfSmileWin() && shouldSmileOpen) -> {
                    findViewById<TButton>(R.id.buttonLeft).text = item.smileButtonTitle ?: button.title
                }

                (item.flowerEnabled != null && item.flowerEnabled == true && shouldFlowerOpen) -> {
                    findViewById<TButton>(R.id.buttonLeft).text = item.flowerButtonTitle ?: button.title
                }

                else -> {
                    findViewById<TButton>(R.id.buttonLeft).text = button.title
                }
            }
            // Saved so the back-event listeners can put the plain title back.
            buttonText = button.title.toString()

            setButtonLeftListener(item, button, analyticLogKey)
        }
    }

    /**
     * The email arrives as a HashMap under BUY_PACKAGE_EVENT. distinctUntilChanged drops a map
     * equal to the previous one, so the same email sent twice in a row triggers only one request.
     */
    private fun setCreateOrderListener() {
        createOrderListen = RxBus.listen(HashMap::class.java).distinctUntilChanged().subscribe(
            { hashMap ->
                val email = hashMap["BUY_PACKAGE_EVENT"] as String?
                if (hashMap.keys.contains("BUY_PACKAGE_EVENT") && email != null) {
                    // Uses the fields captured at click time rather than re-reading the item.
                    if (isBuyPackageApproved) {

                        mViewModel.createOrder(email, mOfferId)

                    } else {

                        val dispatchSmsBody = DispatchSmsRequestDto().apply {
                            mail = email
                            offerId = mOfferId
                            smsKeyword = mSmsKeyword
                            smsNumber = mSmsNumber
                        }

                        mViewModel.dispatchSms(dispatchSmsBody)
                    }
                }
            },
            {
                it.message?.let { message ->
                    Log.e(getString(R.string.failure_rxbus), "Rx Success Listener Fail $message")
                }
            })
    }

    /**
     * Sends the SMS request directly on click, without contracts or email, and marks the success
     * dialog to use the plain SMS texts.
     */
    private fun setDispatchSms(item: PrivilegeDetailItem) {
        isDispatchSmsWithChargeClicked = false
        item.button1?.let { button ->
            findViewById<TButton>(R.id.buttonLeft).run {
                visibility = View.VISIBLE
                text = button.title
                setOnClickListener {
                    val dispatchSmsBody = DispatchSmsRequestDto().apply {
                        // A null number or keyword is sent as the text "null".
                        smsNumber = item.smsNumber.toString()
                        smsKeyword = item.smsKeyword.toString()
                    }
                    mViewModel.dispatchSms(dispatchSmsBody)
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = urlPostFix,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )
                }
            }
        }
    }

    /**
     * Marks both flags so the email event dispatches an SMS and the success dialog uses the
     * charged texts.
     */
    private fun setDispatchSmsWithCharge(item: PrivilegeDetailItem) {
        isDispatchSmsWithChargeClicked = true
        isBuyPackageApproved = false
        item.button1?.let { button ->
            findViewById<TButton>(R.id.buttonLeft).run {
                visibility = View.VISIBLE
                text = button.title
                // Stores the item's values before requesting contracts. The request itself is sent
                // only after the contract dialog leads to a BUY_PACKAGE_EVENT.
                setOnClickListener {
                    this@PrivilegeDetailActivity.mOfferId = item.offerId.toString()
                    this@PrivilegeDetailActivity.mSmsKeyword = item.smsKeyword.toString()
                    this@PrivilegeDetailActivity.mSmsNumber = item.smsNumber.toString()
                    mViewModel.getContractsBuyPackage(item.offerId.toString())
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = urlPostFix,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )
                }
            }
        }
    }

    /**
     * Two ghost buttons that behave alike. Each redirects when its url is set, and always logs a
     * report and a click event. analyticLogKey equals urlPostFix here, since populateUI passes it
     * in.
     */
    private fun setDoubleButton(item: PrivilegeDetailItem, analyticLogKey: String) {

        item.button1?.let { button ->
            findViewById<TButton>(R.id.buttonLeftGhost).run {
                text = button.title
                visibility = View.VISIBLE
                setOnClickListener {
                    button.url?.let { url ->

                        RedirectUtil.redirect(
                            activity = this@PrivilegeDetailActivity,
                            deepLinkUrl = url,
                            extra = analyticLogKey,
                        )
                    }
                    // Runs even when the url is null, and sends a null body.
                    reportLog(
                        subject = REPORT_KEY_BTN_FRWD,
                        body = button.url,
                        logHelper = analyticLogKey,
                        buttonTitle = button.title
                    )
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = analyticLogKey,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )
                }
            }
        }

        // The right ghost button is shown only when button2 exists, independently of button1.
        item.button2?.let { button ->
            findViewById<TButton>(R.id.buttonRightGhost).run {
                text = button.title
                visibility = View.VISIBLE
                setOnClickListener {
                    button.url?.let { url ->

                        RedirectUtil.redirect(
                            activity = this@PrivilegeDetailActivity,
                            deepLinkUrl = url,
                            extra = analyticLogKey,
                        )
                    }
                    reportLog(
                        subject = REPORT_KEY_BTN_FRWD,
                        body = button.url,
                        logHelper = analyticLogKey,
                        buttonTitle = button.title
                    )
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = analyticLogKey,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )
                }
            }
        }
    }

    /**
     * Combines the video tap from setVideo, without the play-movie event, with a forwarding
     * buttonLeft. Each part appears only when its own field is set.
     */
    private fun setForum(item: PrivilegeDetailItem, analyticLogKey: String) {

        item.videoUrl?.let { url ->
            findViewById<AppCompatImageView>(R.id.video_play_button).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(R.id.imageView_privilege_detail_capture)
                .setOnClickListener {
                    analyticsSender.sendVideoStartEvent(
                        userId = UserManager.getUser()?.accountId.toString(),
                        contentName = item.title,
                        urlPostfix = analyticLogKey,
                    )
                    // The dialog is given this activity and the video url.
                    TExoVideoDialog(this, url)

                    reportLog(
                        REPORT_KEY_WATCH_VIDEO,
                        url,
                        analyticLogKey,
                        "\u0130zleme"
                    )

                }
        }

        // Shown only when button1 exists; the redirect is skipped for a null url, but the report
        // and click event are still sent.
        item.button1?.let { button ->
            findViewById<TButton>(R.id.buttonLeft).run {
                text = button.title
                visibility = View.VISIBLE
                setOnClickListener {

                    button.url?.let { url ->

                        RedirectUtil.redirect(
                            activity = this@PrivilegeDetailActivity,
                            deepLinkUrl = url,
                            extra = analyticLogKey,
                        )
                    }
                    reportLog(
                        REPORT_KEY_BTN_FRWD,
                        button.url,
                        analyticLogKey,
                        button.title
                    )
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = analyticLogKey,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )
                }
            }
        }
    }

    /**
     * The click activates the privilege by offerId. The result handler then swaps this listener
     * for the copy action, unless the code is a QR code.
     */
    private fun setPromoCode(item: PrivilegeDetailItem, analyticLogKey: String) {
        item.button1?.let { button ->
            findViewById<TButton>(R.id.buttonLeft).run {
                text = button.title
                visibility = View.VISIBLE
                setOnClickListener {
                    analyticsSender.sendGetPromoCodeEvent(item.title)
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = analyticLogKey,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )

                    // With no offerId nothing is activated, but both analytics events and the
                    // report still go out.
                    item.offerId?.let { id ->
                        mViewModel.activatePrivilege(id)
                    }

                    reportLog(
                        REPORT_KEY_BTN_FRWD,
                        button.url,
                        analyticLogKey,
                        button.title
                    ) // LOG İÇİN KULLANILIYOR
                }
            }
        }
    }

    /**
     * The click warns that the app needs an update. Confirming dismisses the dialog, closes this
     * screen and opens the store page for this app's own package.
     */
    private fun setSoftwareUpdate(item: PrivilegeDetailItem) {
        item.button1?.let { button ->
            findViewById<TButton>(R.id.buttonLeft).run {
                visibility = View.VISIBLE
                text = button.title
                setOnClickListener {
                    analyticsSender.sendButtonClickEvent(
                        offerId = item.offerId.toString(),
                        buttonName = button.title.toString(),
                        urlPostfix = urlPostFix,
                        Pair("screen_name", item.title.orEmpty()),
                        Pair("user_id", UserManager.getUser()?.accountId.toString())
                    )

                    updateDialog = this@PrivilegeDetailActivity.showWarningDialog(
                        description = getCmsString(UPDATE_PRIVILEGE_DESC),
                        positiveButtonText = getCmsString(UPDATE_PRIVILEGE_BUTTON_TEXT),
                        onPositiveButtonClick = {
                            updateDialog?.dismiss()
                            finish()
                            TUtil.redirectMarket(this@PrivilegeDetailActivity, this@PrivilegeDetailActivity.packageName)
                        }
                    )
                }
            }
        }
    }

    /**
     * Tapping the header image sends the start event, builds the video dialog and then sends the
     * report and play events. The play icon and the tap are set up only when videoUrl is set.
     */
    private fun setVideo(item: PrivilegeDetailItem, analyticLogKey: String) {
        item.videoUrl?.let { url ->
            findViewById<AppCompatImageView>(R.id.video_play_button).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(R.id.imageView_privilege_detail_capture).setOnClickListener {
                analyticsSender.sendVideoStartEvent(
                    userId = UserManager.getUser()?.accountId.toString(),
                    contentName = item.title,
                    urlPostfix = analyticLogKey,
                )
                TExoVideoDialog(this, url)

                reportLog(REPORT_KEY_WATCH_VIDEO,
                    url,
                    analyticLogKey,
                    "\u0130zleme")

                analyticsSender.sendPlayMovieEvent(
                    urlPostfix = analyticLogKey,
                    videoName = item.title,
                    videoUrl = url
                )
            }
        }
    }

    /**
     * Both buttons continue to the flower camera through proceedToFlowerPage. The agreement flag
     * stored on the view model is the inverse of the last checkbox value. For example, ticking
     * gives onApprove(true) and agreementChecked false. Closing resets isChecked first, so it
     * always gives false.
     */
    private fun showFlowerAgreementDialog(contractUrl: String?) {
        dialogAgreementFlower = showCustomCheckBoxDialog(
            title = getCmsString("flower.bizce.permission.title"),
            description = contractUrl.toString(),
            positiveButtonText = getCmsString("flower.bizce.permission.button"),
            listener = object : CheckboxSelectedListener {
                // Only the latest callback counts. If no callback fires, isChecked keeps its
                // default true.
                override fun onApprove(approved: Boolean) {
                    isChecked = approved
                }
            },
            onPositiveButtonClick = {
                dialogAgreementFlower?.dismiss()
                mViewModel.agreementChecked = !isChecked
                mViewModel.proceedToFlowerPage.postValue(true)
                isChecked = true
            },
            onCloseButtonClick = {
                isChecked = true
                dialogAgreementFlower?.dismiss()
                mViewModel.agreementChecked = !isChecked
                mViewModel.proceedToFlowerPage.postValue(true)
            },
            checkBoxText = getCmsString("flower.bizce.permission.checkbox")
        )
    }

    /**
     * Approval sends approved true with showAgainContract set to the inverse of the last checkbox
     * value, then reloads the detail. Closing sends false and true. Either success reaches the
     * camera through observeIsSuccessMirrorUpdate.
     */
    private fun showMirrorUpdateDialog(contractUrl: String?, analyticLogKey: String) {
        dialogAgreementMirror = showCustomCheckBoxDialog(
            title = getCmsString("flower.bizce.permission.title"),
            description = contractUrl.toString(),
            positiveButtonText = getCmsString("flower.bizce.permission.button"),
            listener = object : CheckboxSelectedListener {
                // Only the latest callback counts; the default true makes showAgainContract false
                // when approved.
                override fun onApprove(approved: Boolean) {
                    isMirrorChecked = approved
                }
            },
            onPositiveButtonClick = {

                isContractApproved = true
                showAgainContract = !(isMirrorChecked)
                isMirrorChecked = true

                dialogAgreementMirror?.dismiss()

                mViewModel.mirrorUpdateCount(MirrorUpdateRequestDto(
                    analyticLogKey,
                    isContractApproved,
                    showAgainContract
                ))
                mViewModel.getPrivilegeDetail(analyticLogKey)
            },
            onCloseButtonClick = {
                isContractApproved = false
                showAgainContract = true
                isMirrorChecked = true

                dialogAgreementMirror?.dismiss()

                mViewModel.mirrorUpdateCount(MirrorUpdateRequestDto(
                    analyticLogKey,
                    isContractApproved,
                    showAgainContract
                ))
            },

            checkBoxText = getCmsString("flower.bizce.permission.checkbox")
        )
    }

    /**
     * Shown after a permanent camera denial. The positive button dismisses the dialog and calls
     * goToSettings; the negative button only has a title here.
     */
    private fun showSettingsDialog() {
        val message = getString(R.string.camera_access_value)
        val secondaryButtonTitle = getString(R.string.cancel_button_value)
        val primaryButtonTitle = getString(R.string.go_to_settings)

        dialogSettings = showWarningDialog(
            description = message,
            positiveButtonText = primaryButtonTitle,
            onPositiveButtonClick = {
                dialogSettings?.dismiss()
                goToSettings()
            },
            negativeButtonText = secondaryButtonTitle
        )
    }

    private fun showSmileAgreementDialog(contractUrl: String?, analyticLogKey: String) {
        // Primary sends true with showAgainContract set to the inverse of the last checkbox callback.
        // Secondary sends false and true. observeIsSuccessSmileUpdate opens the camera once the
        // update succeeds.
        dialogAgreementSmile = showCustomCheckBoxDialog(
            title = getCmsString("smile.bizce.permission.title"),
            description = contractUrl.toString(),
            positiveButtonText = getCmsString("smile.bizce.permission.button"),
            listener = object : CheckboxSelectedListener {
                // This flag is shared with the flower dialog; both reset it to true after use.
                override fun onApprove(approved: Boolean) {
                    isChecked = approved
                }
            },
            onPositiveButtonClick = {
                dialogAgreementSmile?.dismiss()

                mViewModel.smileUpdateCount(SmileRequestDto(
                    analyticLogKey,
                    true,
                    showAgainContract = !(isChecked)
                ))
                isChecked = true
            },
            onCloseButtonClick = {

                isChecked = true
                dialogAgreementSmile?.dismiss()
                mViewModel.smileUpdateCount(SmileRequestDto(
                    analyticLogKey,
                    false,
                    true
                ))
            },
            checkBoxText = getCmsString("smile.bizce.permission.checkbox")
        )
    }

    override fun getContentViewLayoutResId() = R.layout.activity_detail

    /**
     * Only the three RxBus subscriptions need manual disposal; the LiveData observers are bound to
     * this activity's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        smileSuccessListener?.safelyDispose()
        flowerSucceededListener?.safelyDispose()
        createOrderListen?.safelyDispose()
    }

    /**
     * The detail is requested before the observers are attached. LiveData hands its latest value
     * to an observer added later, so a result that arrives early is still shown.
     */
    override fun populateUI(savedInstanceState: Bundle?) {
        mBinding?.viewModel = mViewModel

        // A String extra becomes the privilege id for the detail request, the analytics log key
        // and the report event id for the whole screen. Any other start names no id, and the
        // request for an empty one is answered with an error.
        urlPostFix = intent.getSerializableExtra("bundle.key.item") as? String ?: ""

        // Missing preference yields "Unknown", which matches no branch below, so no click event is
        // sent.
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val categoryName = sharedPreferences.getString("categoryName", "Unknown")
        analyticsSender.sendContentDetailView(urlPostFix)

        // These two ids each trigger a fixed tracking event on top of the item's own token below.
        if (urlPostFix == PRIVILEGE_ID_O_MU_BU_MU) {
            adjustSender.trackEvent("ADJUST_EVENT_TOKEN_O_MU_BU_MU")
        } else if (urlPostFix == PRIVILEGE_ID_IPUCU) {
            adjustSender.trackEvent("ADJUST_EVENT_TOKEN_IPUCU")
        }

        mViewModel.getPrivilegeDetail(urlPostFix)
        observeLoading()
        observeGetPrivilegeDetailSuccess(analyticLogKey = urlPostFix)
        observeIsSuccessSmileUpdate()
        observeIsSuccessMirrorUpdate()
        setIsSuccessDispatchSms()
        observeIsSuccessCreateOrder()
        observeAppPrivilegeActiveSuccess()
        observeContracts()
        observeProceedToFlowerPage()
        observeProceedToMirrorPage()

        // Subscribed here and disposed in onDestroy.
        setSmileSuccessListener()
        setFlowerSuccessListener()
        setCreateOrderListener()



        // API errors from any request on this screen go to the base class handler.
        mViewModel.apiExceptionLiveData.observe(this, { viewData ->
            showApiException(viewData)
        })

        // Runs on every change to privilegeDetail, including the reload after mirror approval, so
        // the screen view, click and token events can be sent more than once.
        mViewModel.privilegeDetail.observe(this) {
            analyticsSender.sendScreenView(
                screenName = it?.title.orEmpty(),
                screenClass = screenClass,
                urlPostfix = urlPostFix,
            )

            // The first category name sends a privilege click. The five names in the second branch
            // send a content click with that category. Any other name sends nothing.
            when (categoryName) {
                "Ayr\u0131cal\u0131klar" -> {
                    analyticsSender.sendPrivilegeClick(
                        userId = UserManager.getUser()?.accountId.toString(),
                        contentName = it?.title,
                        urlPostfix = urlPostFix,
                    )
                }
                "Ki\u015fisel Geli\u015fim",
                "\u0130lham Al",
                "E\u011flence",
                "Kendin Yap",
                "Bizim Forum",
                -> {
                    analyticsSender.sendContentClickEvent(
                        userId = UserManager.getUser()?.accountId.toString(),
                        contentName = it?.title,
                        contentCategory = categoryName,
                        urlPostfix = urlPostFix,
                    )
                }
            }
            it?.adjustTokenAndroid?.let { adjustToken ->
                adjustSender.trackEvent(adjustToken)
            }
        }
    }

    /**
     * Chooses the arrow animation from the description's visibility before toggling it. A visible
     * description gets the down animation and is then hidden; a hidden one gets the up animation
     * and is then shown.
     */
    fun termsOfUsePressed(view: View) {

        var drawable: Drawable? = null

        if (findViewById<TTextView>(R.id.terms_of_use_description).visibility == View.VISIBLE) {
            drawable = getDrawable(R.drawable.rotate_down_arrow)
        } else {
            drawable = getDrawable(R.drawable.rotate_up_arrow)
        }

        (drawable)?.let { avd ->
            avd as AnimatedVectorDrawable
            // The arrow is placed as the end drawable of the terms title and started after it is
            // attached.
            findViewById<TTextView>(R.id.terms_of_use_button).setCompoundDrawablesWithIntrinsicBounds(null, null, avd, null)

            avd.start()
        }

        findViewById<TTextView>(R.id.terms_of_use_description).run {
            visibility = if (visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Click routing for the content types handled by setContentType. Smile, flower and mirror save
     * the url and either go straight to the camera check or first show their agreement dialog when
     * a contract is present. Anything else redirects.
     */
    private fun setButtonLeftListener(item: PrivilegeDetailItem, button: ButtonDTO, analyticLogKey: String) {
        findViewById<TButton>(R.id.buttonLeft).run {
            setOnClickListener {
                when {
                    (item.smileEnabled != null && item.smileEnabled == true && canEnteringOfSmileWin() && shouldSmileOpen && item.mirrorEnabled == false) -> {
                        redirectUrl = button.url
                        if (item.contract.isNullOrEmpty()) {
                            checkCameraPermission()
                        } else {
                            showSmileAgreementDialog(item.contract, analyticLogKey)
                        }
                    }
                    (item.flowerEnabled != null && item.flowerEnabled == true && shouldFlowerOpen) -> {
                        redirectUrl = button.url
                        if (item.contract.isNullOrEmpty()) {
                            checkCameraPermission()
                        } else {
                            showFlowerAgreementDialog(item.contract)
                        }
                    }
                    (item.mirrorEnabled != null && item.mirrorEnabled == true) -> {
                        redirectUrl = button.url
                        // A showMirror of false shows the popup held by dialogShowMirror instead
                        // of the contract or the camera.
                        if (item.showMirror == false){
                            this@PrivilegeDetailActivity.showPopup(mViewModel.dialogShowMirror.value as PopupDTO)
                        }else {
                            if (item.contract.isNullOrEmpty()) {
                                checkCameraPermission()
                            } else {
                                showMirrorUpdateDialog(item.contract, analyticLogKey)
                            }
                        }
                    }
                    else -> {
                        // For a null url nothing at all happens, neither redirect nor analytics
                        // nor report, unlike the double-button handlers.
                        button.url?.let {

                            RedirectUtil.redirect(
                                activity = this@PrivilegeDetailActivity,
                                deepLinkUrl = it,
                                extra = analyticLogKey,
                            )
                            analyticsSender.sendButtonClickEvent(
                                offerId = item.offerId.toString(),
                                buttonName = button.title.toString(),
                                urlPostfix = analyticLogKey,
                                Pair("screen_name", item.title.orEmpty()),
                                Pair("user_id", UserManager.getUser()?.accountId.toString())
                            )

                            reportLog(
                                REPORT_KEY_BTN_FRWD,
                                it, //yonlendirlen sayfa
                                analyticLogKey,
                                button.title, // analitik buton başlığı
                            ) // LOG için kullanılıyor
                        }
                    }
                }
            }
        }
    }

    /**
     * After the flower camera posts its back event, the flower branch is turned off, the plain
     * title is restored and the user is sent to the saved url. Other String events are ignored.
     */
    private fun setFlowerSuccessListener() {
        flowerSucceededListener = RxBus.listen(String::class.java)
            .subscribe(
                {
                    if (it == "FLOWER_BACK_EVENT") {
                        shouldFlowerOpen = false
                        findViewById<TButton>(R.id.buttonLeft).text = buttonText
                        redirectUrl?.let { item ->
                            RedirectUtil.redirect(
                                activity = this@PrivilegeDetailActivity,
                                deepLinkUrl = item,
                            )
                        }
                    }
                },
                {
                    it.message?.let { message ->
                        Log.e(getString(R.string.failure_rxbus), "Rx Success Listener Fail $message")
                    }
                })
    }

    /**
     * Both SMS flows share one success flag. The texts depend on which set* method ran last;
     * either way, confirming closes the screen.
     */
    private fun setIsSuccessDispatchSms() {
        mViewModel.isSuccessDispatchSms.observe(this) { isSuccess ->
            if (isSuccess){
               if (isDispatchSmsWithChargeClicked){
                   showSuccessDialog(
                       getCmsString("dispatchsmswithcharge.bizce.successpage.name.title"),
                       getCmsString("dispatchsmswithcharge.bizce.successpage.name.subtitle"),
                       onPositiveButtonClick = {
                           finish()
                       }
                   )
               }else{
                   showSuccessDialog(
                       getCmsString("dispatchsms.bizce.successpage.name.title"),
                       getCmsString("dispatchsms.bizce.successpage.name.subtitle"),
                       onPositiveButtonClick = {
                           finish()
                       }
                   )
               }
            }
        }
    }

    /**
     * Smile counterpart of setFlowerSuccessListener. It reacts only to its own back event on the
     * same String stream.
     */
    private fun setSmileSuccessListener() {
        smileSuccessListener = RxBus.listen(String::class.java)
            .subscribe(
                {
                    if (it == "SMILE_BACK_EVENT") {
                        shouldSmileOpen = false
                        findViewById<TButton>(R.id.buttonLeft).text = buttonText
                        redirectUrl?.let { item ->
                            RedirectUtil.redirect(
                                activity = this@PrivilegeDetailActivity,
                                deepLinkUrl = item,
                            )
                        }
                    }
                },
                {
                    it.message?.let { message ->
                        Log.e(getString(R.string.failure_rxbus), "Rx Success Listener Fail $message")
                    }
                })
    }

    /**
     * Sends a SUCCESS report keyed by subject, with body as its information and logHelper as the
     * product id. It then sends a click named from the detail title and button title. For example,
     * title "A" and a null buttonTitle give "A - null", and a missing title gives " - " plus the
     * button title.
     */
    private fun reportLog(subject: String, body: String?, logHelper: String, buttonTitle: String?) {
        reportViewModel.reportLog(
            reportModel = ReportModelDto(
                actionKey = subject,
                status = ReportStatus.SUCCESS,
                information = body,
                productId = logHelper,
            )
        )

        analyticsSender.sendClickEvent(
            clickName = "${mViewModel.privilegeDetail.value?.title ?: ""} - $buttonTitle"
        )
    }

    /**
     * CMS keys, privilege ids compared with urlPostFix, report action keys and intent builders for
     * this screen.
     */
    companion object {

        const val BUY_PACKAGE_PRIVILEGE_DESC: String =
            "buypackage.bizce.privilige.description"

        const val UPDATE_PRIVILEGE_DESC: String =
            "softwareupdate.show.popup.error.text"

        const val UPDATE_PRIVILEGE_BUTTON_TEXT: String =
            "softwareupdate.show.popup.error.button.text"

        const val PRIVILEGE_ID_IPUCU = "ipucu"
        const val PRIVILEGE_ID_O_MU_BU_MU = "o-mu-bu-mu"

        const val CMS_KEY_PROMOCODE_COPY_TEXT = "promocode.button.copy.text"

        const val REPORT_KEY_WATCH_VIDEO = "watch.video"
        const val REPORT_KEY_BTN_FRWD = "privilege.button.forwarding"

        /**
         * Starts the screen with no extra, so populateUI requests an empty id.
         */
        fun newIntent(context: Context) = Intent(context, PrivilegeDetailActivity::class.java)

        /**
         * Puts the item under the same key populateUI reads; see populateUI for how a value that
         * is not a String is handled there.
         */
        fun newIntent(context: Context, privilegeDetail: PrivilegeDetailItem): Intent {
            val intent = Intent(context, PrivilegeDetailActivity::class.java)
            intent.putExtra("bundle.key.item", privilegeDetail)
            return intent
        }

        /**
         * The id placed here becomes urlPostFix and drives the detail request and every analytics
         * postfix.
         */
        fun newIntent(context: Context, urlPostFix: String): Intent {
            val intent = Intent(context, PrivilegeDetailActivity::class.java)
            intent.putExtra("bundle.key.item", urlPostFix)
            return intent
        }
    }
}
