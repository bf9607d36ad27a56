/*
 * Extension helpers on Context that show the app's dialogs only while the receiving screen is
 * still live, plus small system utilities and a logout-and-restart flow. Each dialog helper sends
 * its builder chain through isRunning, which either runs the chain (builder, build, show) and
 * returns the shown dialog, or returns null without showing anything when the receiver is
 * destroyed, finishing or detached. Callers therefore get a nullable dialog and must handle null.
 * The top-level constants hold default popup texts and dotted CMS key strings, and the profile
 * logout keys serve as the logout dialog's default values.
 */
package com.sysabex.bizce.extensions

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.WindowManager
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.sysabex.bizce.R
import com.sysabex.bizce.client.dto.base.PopupDTO
import com.sysabex.bizce.client.dto.base.PopupType
import com.sysabex.bizce.core.ApplicationConstants
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.ui.dialog.AnimationCompletedListener
import com.sysabex.bizce.ui.dialog.AnimationDialog
import com.sysabex.bizce.ui.dialog.CheckboxDialog
import com.sysabex.bizce.ui.dialog.CheckboxSelectedListener
import com.sysabex.bizce.ui.dialog.CustomCheckBoxDialog
import com.sysabex.bizce.ui.dialog.DBDialog
import com.sysabex.bizce.ui.dialog.LogoutDialog
import com.sysabex.bizce.ui.splash.LoginViewModel
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.bizce.util.AppIconType
import com.sysabex.melvonia.DGLoginCoordinator
import java.util.Calendar

/**
 * The branches are checked in order and the first match wins. A live AppCompatActivity runs the
 * block directly. A Fragment must be added and not removing. Any other ContextWrapper runs the
 * block only if its baseContext is an AppCompatActivity that is neither destroyed nor finishing. A
 * destroyed activity fails the first branch and reaches the third, where its own baseContext is
 * tested instead. A context that matches no branch, such as one whose base is not an activity,
 * returns null and the block never runs.
 */
inline fun <reified C : Any, T> C.isRunning(block: C.() -> T): T? {
    return when {
        (this is AppCompatActivity && !this.isDestroyed && !this.isFinishing) -> this.block()
        (this is Fragment && this.isAdded && !this.isRemoving) -> this.block()
        (this is ContextWrapper && (this.baseContext as? AppCompatActivity)?.isDestroyed == false && (this.baseContext as? AppCompatActivity)?.isFinishing == false) -> this.block()
        else -> null
    }
}

fun Context.showAnimDialog(
    loopable: Boolean = true,
    gif: Int = R.raw.smile_progress,
    listener: AnimationCompletedListener? = null,
    description: String = "İşleminiz gerçekleştirildi"
): AnimationDialog? {
    // Returns null, and shows nothing, when isRunning rejects the receiver. By default the
    // animation loops and shows the given raw resource.
    return isRunning {
        AnimationDialog.Builder().with(this).description(description).headerImageGif(gif)
            .isLoopable(loopable).description(description).onAnimationCompletedListener(listener)
            .build().also {
                it.show()
            }
    }
}

/**
 * Replaces whatever the system clipboard currently holds as its primary clip. The label
 * "clipboard" is fixed, and the text is passed on as given, including null.
 */
fun Context.copyToClipboard(text: String?) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("clipboard", text)
    clipboardManager.setPrimaryClip(clipData)
}

/**
 * The result is three quarters of the shorter screen side, in pixels, so a square QR code fits in
 * either orientation.
 */
val Context.smallerQrDimension: Int
    get() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val screenWidth: Int = size.x
        val screenHeight: Int = size.y
        val smallerDimension =
            if (screenWidth < screenHeight) screenWidth else screenHeight  //smaller dimension will be const multiply by 3/4
        // The code multiplies before dividing so integer truncation happens only once. For
        // example, 1081 px gives 1081 * 3 = 3243, and 3243 / 4 = 810.
        return smallerDimension * 3 / 4
    }

fun Context.openAppSettings() {
    // Opens the system app-details screen for this app only. The package: URI built from
    // packageName selects which app's page is shown.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

fun Context.openNotificationSettings() {
    // The package is passed as EXTRA_APP_PACKAGE, not as a data URI, so the system opens this
    // app's notification settings page.
    val intent = Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }
    startActivity(intent)
}

fun Context.showCheckboxDialog(
    title: String,
    description: String,
    positiveButtonText: String,
    onPositiveButtonClick: (() -> Unit)?,
    onCloseButtonClick: (() -> Unit)? = null,
    checkBoxText: String? = null
): CheckboxDialog? {
    // Works like the other dialog helpers. The close callback and the checkbox text are optional,
    // and each is passed to the builder unchanged, including null.
    return isRunning {
        CheckboxDialog.Builder().with(this).title(title).description(description)
            .onPositiveButtonClickListener(onPositiveButtonClick)
            .onCloseButtonClickListener(onCloseButtonClick)
            .positiveButtonText(positiveButtonText)
            .checkBoxText(checkBoxText)
            .build().also {
                it.show()
            }
    }
}

/**
 * Unlike showCheckboxDialog, this variant also forwards a CheckboxSelectedListener for checkbox
 * changes. Its checkBoxText is required and non-null.
 */
fun Context.showCustomCheckBoxDialog(
    title: String,
    description: String,
    positiveButtonText: String,
    listener: CheckboxSelectedListener?,
    onPositiveButtonClick: (() -> Unit)?,
    onCloseButtonClick: (() -> Unit)? = null,
    checkBoxText: String
): CustomCheckBoxDialog? {
    return isRunning {
        CustomCheckBoxDialog.Builder().with(this).title(title).description(description)
            .onPositiveButtonClickListener(onPositiveButtonClick)
            .onCloseButtonClickListener(onCloseButtonClick)
            .onCheckBoxSelectedListener(listener)
            .positiveButtonText(positiveButtonText)
            .checkBoxText(checkBoxText)
            .build().also {
                it.show()
            }
    }
}

fun Context.showDatePicker(
    dateListener: ((DatePicker, Int, Int, Int) -> Unit),
    onCancel: (() -> Unit)? = null
) {
    // The Calendar is read once. It supplies both the preselected date (today) and the upper bound
    // set below.
    val c = Calendar.getInstance()
    isRunning {
        DatePickerDialog(
            this,
            com.sysabex.bizce.R.style.TDatePickerDialogTheme,
            { datePicker, year, month, day ->
                dateListener(datePicker, year, month, day)
            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        ).also {
            // The max date is set to the moment this function ran, so no future day can be picked.
            // The dialog is not returned, so callers cannot dismiss it themselves.
            it.datePicker.maxDate = c.timeInMillis
            it.show()
        }
    }
}

fun Context.showInfoDialog(
    title: String = "BİLGİ",
    description: String = "Devam etmek istiyor musunuz?",
    positiveButtonText: String = "Devam",
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = null,
    onNegativeButtonClick: (() -> Unit)? = null
): DBDialog? {
    // This helper and the success, error and warning helpers below build the same DBDialog chain.
    // They differ only in the header drawable and the default texts. Both button texts and both
    // callbacks go to the builder as given.
    return isRunning {
        DBDialog.Builder().with(this).title(title).description(description)
            .headerImageSrc(R.drawable.ic_info).onPositiveButtonClickListener(onPositiveButtonClick)
            .onNegativeButtonClickListener(onNegativeButtonClick).positiveButtonText(positiveButtonText)
            .negativeButtonText(negativeButtonText)
            .build().also {
                it.show()
            }
    }
}

fun Context.showSuccessDialog(
    title: String = "BAŞARILI",
    description: String = "İşleminiz gerçekleştirildi",
    positiveButtonText: String = "Tamam",
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = null,
    onNegativeButtonClick: (() -> Unit)? = null
): DBDialog? {
    return isRunning {
        DBDialog.Builder().with(this).title(title).description(description)
            .headerImageSrc(R.drawable.ic_success)
            .onPositiveButtonClickListener(onPositiveButtonClick)
            .onNegativeButtonClickListener(onNegativeButtonClick).positiveButtonText(positiveButtonText)
            .negativeButtonText(negativeButtonText)
            .build().also {
                it.show()
            }
    }
}

fun Context.showErrorDialog(
    title: String = "HATA",
    description: String = "İşleminizi gerçekleştiremiyoruz.",
    positiveButtonText: String = "Tamam",
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = null,
    onNegativeButtonClick: (() -> Unit)? = null
): DBDialog? {
    return isRunning {
        DBDialog.Builder().with(this).title(title).description(description)
            .headerImageSrc(R.drawable.ic_error)
            .onPositiveButtonClickListener(onPositiveButtonClick)
            .onNegativeButtonClickListener(onNegativeButtonClick).positiveButtonText(positiveButtonText)
            .negativeButtonText(negativeButtonText)
            .build().also {
                it.show()
            }
    }
}

fun Context.showWarningDialog(
    title: String = "UYARI",
    description: String = "Talebiniz alındı",
    positiveButtonText: String = "Tamam",
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = null,
    onNegativeButtonClick: (() -> Unit)? = null
): DBDialog? {
    return isRunning {
        DBDialog.Builder().with(this).title(title).description(description)
            .headerImageSrc(R.drawable.ic_warning)
            .onPositiveButtonClickListener(onPositiveButtonClick)
            .onNegativeButtonClickListener(onNegativeButtonClick).positiveButtonText(positiveButtonText)
            .negativeButtonText(negativeButtonText)
            .build().also {
                it.show()
            }
    }
}

/**
 * A short alias for the general page manager object, available to callers of these popups.
 */
val PM_GENERAL_POPUP = PageManager.GeneralBizcePageManager
/**
 * These default title, description and button literals match, one for one, the default parameter
 * values of showSuccessDialog, showErrorDialog, showWarningDialog and showInfoDialog above.
 */
const val CMS_KEY_DEFAULT_POPUP_SUCCESS_TITLE = "BAŞARILI"
const val CMS_KEY_DEFAULT_POPUP_ERROR_TITLE = "HATA"
const val CMS_KEY_DEFAULT_POPUP_WARNING_TITLE = "UYARI"
const val CMS_KEY_DEFAULT_POPUP_INFO_TITLE = "BİLGİ"

const val CMS_KEY_DEFAULT_POPUP_SUCCESS_DESCRIPTION = "İşleminiz gerçekleştirildi"
const val CMS_KEY_DEFAULT_POPUP_ERROR_DESCRIPTION = "İşleminizi gerçekleştiremiyoruz."
const val CMS_KEY_DEFAULT_POPUP_WARNING_DESCRIPTION = "Talebiniz alındı"
const val CMS_KEY_DEFAULT_POPUP_INFO_DESCRIPTION = "Devam etmek istiyor musunuz?"

const val CMS_KEY_DEFAULT_POPUP_SUCCESS_BUTTON = "Tamam"
const val CMS_KEY_DEFAULT_POPUP_ERROR_BUTTON = "Tamam"
const val CMS_KEY_DEFAULT_POPUP_WARNING_BUTTON = "Tamam"

/**
 * The info popup has two button texts: a decline label and an accept label, which matches
 * showInfoDialog's default positive text.
 */
const val CMS_KEY_DEFAULT_POPUP_INFO_DECLINE = "Tamam"
const val CMS_KEY_DEFAULT_POPUP_INFO_ACCEPT = "Devam"

/**
 * Texts for the connection-error popup. Its title is written in mixed case, unlike the upper-case
 * default titles above.
 */
const val CMS_KEY_CONNECTION_ERROR_POPUP_INFO_TITLE = "Hata"
const val CMS_KEY_CONNECTION_ERROR_POPUP_INFO_DESCRIPTION =
    "Üzgünüz, şu anda işleminizi gerçekleştiremiyoruz. Lütfen daha sonra tekrar deneyin"

const val CMS_KEY_CONNECTION_ERROR_POPUP_INFO_DECLINE = "Tamam"


// FLOWER CMS
const val CMS_FLOWER_AGREEMENT_TITLE = "flower.bizce.permission.title"
/**
 * Unlike the literal defaults above, these values are dotted lookup keys, not display text.
 */
const val CMS_FLOWER_AGREEMENT_CHECKBOX_TEXT = "flower.bizce.permission.checkbox"
const val CMS_FLOWER_AGREEMENT_APPROVE_BUTTON_TEXT = "flower.bizce.permission.button"
const val CMS_FLOWER_POP_UP_PROGRESS_DESCRIPTION_TEXT = "flower.bizce.popup.progress.description"
const val CMS_FLOWER_POP_UP_SUCCESS_DESCRIPTION_TEXT = "flower.bizce.popup.success.description"
const val CMS_FLOWER_POP_UP_FLOWER_NOT_FOUND_DESCRIPTION_TEXT =
    "flower.bizce.popup.warning.flower.not.found.description"
const val CMS_FLOWER_RETRY_CAMERA_TEXT = "flower.bizce.retry.camera"
const val CMS_FLOWER_ERROR_LIMIT = "flower.error.limit"

// SMILE CMS
const val CMS_SMILE_AGREEMENT_TITLE = "smile.bizce.permission.title"
const val CMS_SMILE_AGREEMENT_CHECKBOX_TEXT = "smile.bizce.permission.checkbox"
const val CMS_SMILE_AGREEMENT_APPROVE_BUTTON_TEXT = "smile.bizce.permission.button"
const val CMS_SMILE_POP_UP_PROGRESS_DESCRIPTION_TEXT = "smile.bizce.popup.progress.description"
const val CMS_SMILE_POP_UP_SUCCESS_DESCRIPTION_TEXT = "smile.bizce.popup.success.description"
const val CMS_SMILE_POP_UP_NOT_SMILE_DESCRIPTION_TEXT =
    "smile.bizce.popup.warning.not.smile.description"
const val CMS_SMILE_POP_UP_FACE_NOT_FOUND_DESCRIPTION_TEXT =
    "smile.bizce.popup.warning.face.not.found.description"
const val CMS_SMILE_RETRY_CAMERA_TEXT = "smile.bizce.retry.camera"
const val CMS_SMILE_ERROR_LIMIT = "privelege.smile.error.limit"

// DispatchSMS WITH CHARGE SUCCESS DIALOG
const val CMS_DISPATCH_CHARGE_SUCCESS_TITLE = "dispatchsmswithcharge.bizce.successpage.name.title"
const val CMS_DISPATCH_SUCCESS_TITLE = "dispatchsms.bizce.successpage.name.title"
const val CMS_CREATE_ORDER_SUCCESS_TITLE = "buypackage.bizce.successpage.name.title"
const val CMS_DISPATCH_CHARGE_SUCCESS_DESCRIPTION = "dispatchsmswithcharge.bizce.successpage.name.subtitle"
const val CMS_DISPATCH_SUCCESS_DESCRIPTION = "dispatchsms.bizce.successpage.name.subtitle"
const val CMS_CREATE_ORDER_SUCCESS_DESCRIPTION = "buypackage.bizce.successpage.name.subtitle"

// Kullanıcı Sözleşmesi Page
const val CMS_KEY_AGREEMENT_BUTTON = "agreement.approve.button"
const val CMS_KEY_AGREEMENT_CHECKBOX_TEXT = "agreement.checkbox.text"
const val CMS_KEY_AGREEMENT_TITLE = "agreement.title"

/**
 * showInfoLogoutDialog uses these three keys as its default argument values. CANCEL_BTN becomes
 * the positive button text and OK_BTN the negative one, so the key strings themselves reach
 * LogoutDialog.
 */
const val CMS_KEY_PROFILE_LOGOUT_MSG = "profile.logout.msg"
const val CMS_KEY_PROFILE_LOGOUT_OK_BTN = "profile.logout.button.okey.title"
const val CMS_KEY_PROFILE_LOGOUT_CANCEL_BTN = "profile.logout.button.cancel.title"

// Login Agreement Close Warning Page
const val CMS_KEY_LOGIN_AGREEMENT_MSG = "user.agreement.close.warning.title"
const val CMS_KEY_LOGIN_AGREEMENT_OK_BTN = "user.agreement.close.warning.cancel.button"
const val CMS_KEY_LOGIN_AGREEMENT_CANCEL_BTN = "user.agreement.close.warning.approve.button"

/**
 * Reflects the app-level notification switch as reported by NotificationManagerCompat.
 */
fun Context.isNotificationEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

/**
 * Precondition: the receiver must be an Activity, because the callback casts it, and that cast
 * throws otherwise.
 */
fun Context.logoutAndRestartApp(loginVM: LoginViewModel, toCheckUserAgreement: Boolean = true) {
    // The no-argument Handler binds to the calling thread's Looper. This function must therefore
    // be called on a thread that has one, and the delayed restart later runs on that same thread.
    val handler = Handler()
    // All later steps run only inside the logout callback. The coordinator logout uses the
    // fast-login app id, the stored user is cleared to null, and the icon is reset to the default.
    loginVM.logout {
        DGLoginCoordinator.logout(this, ApplicationConstants.SYSABEX_FASTLOGIN_APPID)
        UserManager.setUser(null)
        (this as Activity).changeAppIcon(AppIconType.DEFAULT.value)
        // The restart is chained to the logout callback. It runs 1500 ms after that callback has
        // finished its work.
        handler.postDelayed({
            // Steps in order: start the splash screen (passing the agreement flag), finish this
            // activity, then end the whole process with status 0.
            safeStartActivity(SplashActivity.newIntent(this, toCheckUserAgreement))
            if (this is Activity)
                finish()
            Runtime.getRuntime().exit(0)
        }, 1500)
    }
}

/**
 * Returns null when the receiver is not running or when dto is null. In both cases no dialog is
 * shown.
 */
fun Context.showPopup(
    dto: PopupDTO?,
    cancelable: Boolean = false,
    onPositiveButtonClick: (() -> Unit)? = null
): DBDialog? =
    isRunning {
        dto?.let {
            // Maps SUCCESS, ERROR and INFO to their own drawables. Any other type falls back to
            // the warning drawable.
            val drawableImage = when (it.type) {
                PopupType.SUCCESS -> R.drawable.ic_success
                PopupType.ERROR -> R.drawable.ic_error
                PopupType.INFO -> R.drawable.ic_info
                else -> R.drawable.ic_warning
            }

            // Missing title, description or button text become empty strings. Only button1's title
            // is read. The click action comes from the caller, not from the DTO. By default the
            // dialog cannot be cancelled.
            DBDialog.Builder().with(this)
                .title(it.title.orEmpty())
                .description(it.description.orEmpty())
                .headerImageSrc(drawableImage)
                .positiveButtonText(it.button1?.title.orEmpty())
                .onPositiveButtonClickListener(onPositiveButtonClick)
                .cancelable(cancelable)
                .build().also {
                    it.show()
                }
        }
    }

/**
 * With three plain string arguments, Kotlin resolves to this overload rather than the defaulted
 * one above, because it needs no default parameters. The resulting dialog has no click listeners
 * and no negative button.
 */
fun Context.showErrorDialog(
    title: String,
    description: String,
    positiveButtonText: String
): DBDialog? {
    return isRunning {
        DBDialog.Builder().with(this).title(title).description(description)
            .headerImageSrc(R.drawable.ic_error).positiveButtonText(positiveButtonText)
            .build().also {
                it.show()
            }
    }
}

/**
 * Resolved the same way as the three-argument showErrorDialog. Its header is info_all, not the
 * ic_info used by the defaulted showInfoDialog.
 */
fun Context.showInfoDialog(
    title: String,
    description: String,
    positiveButtonText: String
): DBDialog? {
    return isRunning {
        DBDialog.Builder().with(this).title(title).description(description)
            .headerImageSrc(R.drawable.info_all).positiveButtonText(positiveButtonText)
            .build().also {
                it.show()
            }
    }
}

fun Context.showInfoLogoutDialog(
    title: String? = null,
    description: String = CMS_KEY_PROFILE_LOGOUT_MSG,
    positiveButtonText: String = CMS_KEY_PROFILE_LOGOUT_CANCEL_BTN,
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = CMS_KEY_PROFILE_LOGOUT_OK_BTN,
    onNegativeButtonClick: (() -> Unit)? = null
): LogoutDialog? = isRunning {
    // The title may be null. The header always uses the warning drawable. The defaults come from
    // the profile logout constants.
    LogoutDialog.Builder().with(this).title(title).description(description)
        .headerImageSrc(R.drawable.ic_warning).onPositiveButtonClickListener(onPositiveButtonClick)
        .onNegativeButtonClickListener(onNegativeButtonClick).positiveButtonText(positiveButtonText)
        .negativeButtonText(negativeButtonText)
        .build().also {
            it.show()
        }
}
