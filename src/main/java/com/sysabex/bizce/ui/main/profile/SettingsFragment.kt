/*
 * Settings screen with two toggles: one mirrors the system notification switch and opens the
 * system settings to change it, the other (checkbox_tei) shows and changes a permission held by
 * SettingsViewModel. populateUI sets things up, and only once the permission has loaded does it
 * set that toggle's state and attach etkCheckBoxListener. Checking the toggle opens an EtkFragment
 * bottom sheet built from CMS texts and the code list. Unchecking it goes through writePermission,
 * and isCancelled carries the sheet's answer into that off branch.
 */
package com.sysabex.bizce.ui.main.profile

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationManagerCompat
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseFragment
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.client.dto.reportlog.ReportStatus
import com.sysabex.bizce.customViews.TCheckBox
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.extensions.showInfoDialog
import com.sysabex.bizce.extensions.showSuccessDialog
import com.sysabex.bizce.model.ETKViewTextModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {

    private var dialog: Dialog? = null
    /**
     * Whether an uncheck should write the permission off. It is false only after the sheet was
     * declined, so the uncheck the code makes next writes nothing.
     */
    private var isCancelled = true

    /**
     * Stays empty until the view model's list request succeeds, so a sheet opened before then gets
     * no codes.
     */
    private var etkKodList: List<String> = emptyList()

    /**
     * Keeps each toggle-off from adding another observer, which would send the click event once
     * per observer.
     */
    private var isPermissionResultObserved = false

    private val mViewModel: SettingsViewModel by viewModel()

    private val etkCheckBoxListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // Declining sets isCancelled false and unchecks the box, which re-enters this
                // listener's else branch and skips the write. Accepting leaves the box checked, so
                // no second event fires, and shows a success dialog whose button leaves the
                // screen.
                val bottomSheet = EtkFragment(cmsEtk = setEtkPopupText(), listener= (object : EtkFragment.EtkSheetListener {
                    override fun onCheckBoxActivated(isCheck: Boolean) {
                        isCancelled = isCheck
                        view!!.findViewById<TCheckBox>(R.id.checkbox_tei).isChecked = isCheck

                        if (isCheck) {
                            dialog = activity?.showSuccessDialog(onPositiveButtonClick = {
                                activity?.onBackPressed()
                                dialog?.dismiss()
                            })
                        }
                    }

                }))
                // With no fragment manager the sheet is not shown and the box stays checked.
                fragmentManager?.let {
                    bottomSheet.show(it, "bottomSheet")
                }
            } else {
                if (isCancelled) {
                    //region ETK OFF
                    writePermission(isActive = isChecked, version = "1.0.0")

                    activity?.showInfoDialog(getCmsString(CMS_KEY_ETK_ALERT_TITLE), "", getCmsString(CMS_KEY_ETK_ALERT_BUTTON), null, null)
                    //endregion
                }
            }

        }


    private fun goToNotificationSettings() {
        var intent = Intent()

        // API 26 and up use the public action and package extra; older releases use the raw action
        // string with package and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context?.packageName)
            intent.putExtra("app_uid", context?.applicationInfo?.uid)
        }

        startActivity(intent)
    }

    /**
     * Also runs on return from the system settings opened by the checkbox, so a change made there
     * shows up here.
     */
    override fun onResume() {
        super.onResume()
        // Reflect the current system notification setting
        view!!.findViewById<TCheckBox>(R.id.checkbox_settings).isChecked = context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() }!!
    }

    override val screenName: String
        get() = getString(R.string.ga_settings_title)
    override val screenClass: String
        get() = SettingsFragment::class.java.simpleName

    override fun getContentLayoutResId(): Int = R.layout.fragment_settings

    override fun populateUI() {
        sendReport()

        view!!.findViewById<AppCompatImageView>(R.id.image_back_settings).setOnClickListener { activity?.onBackPressed() }

        // This is a click listener, not a checked-change listener, because the box only leads to
        // system settings; onResume resets its state from the system when the user comes back.
        view!!.findViewById<TCheckBox>(R.id.checkbox_settings).setOnClickListener {
            goToNotificationSettings()
        }

        // region Alert
        getETKKODList()

        // The state is set before the listener is attached, so loading the saved value neither
        // opens the sheet nor writes the permission. Only true is ever posted, so after a failed
        // load the toggle gets no listener.
        mViewModel.settingsPermissionSuccessLiveData.observe(this) {
            if (it) {
                view!!.findViewById<TCheckBox>(R.id.checkbox_tei).isChecked = mViewModel.permissionLiveData.value ?: false

                //region ETK ON
                view!!.findViewById<TCheckBox>(R.id.checkbox_tei)
                    .setOnCheckedChangeListener(etkCheckBoxListener)
                //endregion
            }
        }
        // endregion

        // region CMS
        view!!.findViewById<TCheckBox>(R.id.checkbox_settings).text = getCmsString(CMS_KEY_NOTIFICATION_TEXT)
        view!!.findViewById<TTextView>(R.id.fragment_settings_title).text = getCmsString(CMS_KEY_SETTINGS_TITLE)
        view!!.findViewById<TCheckBox>(R.id.checkbox_tei).text = getCmsString(CMS_KEY_ETK_TEXT)
        // endregion
    }

    private fun getETKKODList(){
        mViewModel.isETKKodListSuccessLiveData.observe(this) {
            if (it) {
                // The list is read through value because the view model posts it before this flag.
                etkKodList = mViewModel.getETKKodListLiveData().value ?: emptyList()
            }
        }
    }

    private fun sendReport() {
        analyticsSender.sendScreenView(screenName, screenClass)

        reportViewModel.reportLog(
            ReportModelDto(
                actionKey = "view.mysettings",
                status = ReportStatus.SUCCESS
            )
        )
    }

    /**
     * This is built when the box is checked, so the sheet gets whatever codes had arrived by then.
     */
    private fun setEtkPopupText(): ETKViewTextModel {
        return ETKViewTextModel(
            getCmsString(CMS_KEY_ETK_TITLE), getCmsString(CMS_KEY_ETK_POZITIVE_BUTTON_TEXT),
            getCmsString(CMS_KEY_ETK_NEGATIVE_BUTTON_TEXT),
            getCmsString(CMS_KEY_ETK_FIRST_HEAD_TEXT),
            getCmsString(CMS_KEY_ETK_SECOND_HEAD_TEXT),
            getCmsString(CMS_KEY_ETK_INFORMATION_HEAD), getCmsString(CMS_KEY_ETK_INFORMATION), getCmsString(CMS_KEY_ETK_CHECKBOX_TEXT),
            etkKodList
        )
    }

    private fun writePermission(isActive: Boolean, version: String) {
        mViewModel.setActivatePermission(isActive, version)
        // The request is sent on every call; only the observer is added just once, tied to this
        // fragment's lifecycle.
        if (isPermissionResultObserved) return
        isPermissionResultObserved = true
        mViewModel.isActivatedPermissionSuccessLiveData.observe(this) {
            if (it) {
                // The event is sent only when the server's success field is true, not merely when
                // the call returned.
                if (mViewModel.isActivatedPermissionLiveData.value == true) {
                    analyticsSender.sendClickEvent("ETK Ayar Kapatma")
                }
            }
        }
    }

    companion object {
        const val CMS_KEY_SETTINGS_TITLE = "settings.title"
        const val CMS_KEY_NOTIFICATION_TEXT = "profilelist.settings.notif.title"

        const val CMS_KEY_ETK_TEXT = "profilelist.settings.etk.title"
        const val CMS_KEY_ETK_ALERT_TITLE = "profile.settings.etk.off.msg"
        const val CMS_KEY_ETK_ALERT_BUTTON = "profilelist.settings.etk.off.button"
        const val CMS_KEY_ETK_POZITIVE_BUTTON_TEXT =
            "profile.settings.etk.approve.button"
        const val CMS_KEY_ETK_NEGATIVE_BUTTON_TEXT =
            "profile.settings.etk.cancel.button"
        const val CMS_KEY_ETK_FIRST_HEAD_TEXT = "profile.settings.etk.title"
        const val CMS_KEY_ETK_SECOND_HEAD_TEXT =
            "profile.settings.etk.agreement.group.company.title"
        const val CMS_KEY_ETK_INFORMATION_HEAD =
            "profile.settings.etk.agreement.title"
        const val CMS_KEY_ETK_INFORMATION =
            "profile.settings.etk.agreement.desc"
        const val CMS_KEY_ETK_CHECKBOX_TEXT =
            "profile.settings.etk.checkbox.title"
        /**
         * This is the same key as CMS_KEY_SETTINGS_TITLE, so the sheet's title matches the screen
         * title.
         */
        const val CMS_KEY_ETK_TITLE = "settings.title"

    }
}
