/*
 * Runs the app's start screen: it plays a looping video, checks that a connection exists, fetches
 * a control JSON and then either blocks entry with a popup or starts the app. Starting goes
 * through OnboardingViewModel.startApp, whose callback opens the login screen, and that screen's
 * result reaches onActivityResult, where a login token is passed to LoginViewModel. A successful
 * login builds the User, then leads to profile creation or the user agreement, then the
 * clarification text, and finally MainActivity. Each step is driven by LiveData observers
 * registered in populateUI before the control JSON request is fired. The fields autoLoginOnly,
 * disableCellLogin and pushDeeplink carry state between these callbacks.
 */
package com.sysabex.bizce.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.startup.OnboardingListItem
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.databinding.ActivitySplashBinding
import com.sysabex.bizce.extensions.bindLoading
import com.sysabex.bizce.extensions.safeStartActivity
import com.sysabex.bizce.extensions.showCheckboxDialog
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showInfoLogoutDialog
import com.sysabex.bizce.extensions.showWarningDialog
import com.sysabex.bizce.model.User
import com.sysabex.bizce.network.response.GetControlJsonResponseDto
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.main.profile.create.CreateProfileActivity
import com.sysabex.bizce.ui.onboarding.OnboardingActivity
import com.sysabex.bizce.util.NetworkUtil
import com.sysabex.bizce.util.TUtil
import com.sysabex.melvonia.DGLoginCoordinator
import com.sysabex.melvonia.model.result.DGResultType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }

        /**
         * Stores launchFromWidget under "bundle.key.item" and the deeplink under
         * "bundle.key.item.two". The deeplink key is read back in observeOnboardingSuccess.
         */
        fun newIntent(
            context: Context,
            launchFromWidget: Boolean,
            deeplink: String? = null,
            onlyAutoLogin: Boolean = true
        ): Intent {

            return Intent(context, SplashActivity::class.java)
                .apply {
                    putExtra("bundle.key.item", launchFromWidget)
                    putExtra("bundle.key.item.two", deeplink)
                }
        }

        /**
         * Result of CreateProfileActivity; any return moves on to checkUserAgreement.
         */
        const val REQUESTCODE_CREATE_PROFILE = 333
        /**
         * Result code for the overlay permission screen; handled in onActivityResult.
         */
        const val REQUESTCODE_PERM_OVERLAY = 124
    }

    val mViewModel by viewModel<SplashViewModel>()

    val mOnboardingViewModel by viewModel<OnboardingViewModel>()

    val mLoginViewModel by viewModel<LoginViewModel>()

    val mPermissionViewModel by viewModel<PermissionViewModel>()

    val systemData: SystemData by inject()

    /**
     * Holds the agreement or clarification dialog, so the writePermission observer can dismiss it.
     */
    var agreementDialog: Dialog? = null

    /**
     * Holds the latest error, update, maintenance or logout-warning dialog, so its own button
     * handlers can dismiss it.
     */
    var dialog: Dialog? = null

    /**
     * Null until startSplashVideo runs, and stays null if MediaPlayer.create fails, so every use
     * is a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Deeplink forwarded to MainActivity. It is set only on returning-user launches in
     * observeOnboardingSuccess, so it is null on every other path.
     */
    private var pushDeeplink: String? = null

    /**
     * Passed to openLogin. It starts true and becomes false after the login button is pressed,
     * after a login result that is not SUCCESS_LOGIN, or after a login API error.
     */
    private var autoLoginOnly = true

    /**
     * Passed to openLogin as its first argument; the login button sets it to true again before
     * retrying.
     */
    private var disableCellLogin = true

    override fun getContentViewLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override val screenClass: String
        get() = SplashActivity::class.java.simpleName

    override val screenName: String
        get() = getString(R.string.analytics_screen_name_splash)

    /**
     * Decides whether startup may go on, and shows the blocking popup itself when it may not.
     * Missing flags count as false. Under construction wins over both update flags, and force
     * update is checked before normal update. An update popup appears only when the matching
     * androidAppVersionCode parses to more than 100. For example, "250" blocks, "90" enters, and
     * null or a non-numeric "x" falls back to 0 and enters.
     */
    private fun canEnter(controlJson: GetControlJsonResponseDto): Boolean {

        val isForceUpdate = controlJson.android?.isForceUpdate ?: false
        val isNormalUpdate = controlJson.android?.isNormalUpdate ?: false
        val isUnderConstruction = controlJson.android?.isUnderConstruction ?: false

        if (isUnderConstruction) {

            showUnderConstruction(controlJson)
            return false
        }

        var code: Int
        if (isForceUpdate) {

            val params = controlJson.android?.forceUpdateParameters

            code = try {
                params?.androidAppVersionCode?.toInt() ?: 0
            } catch (e: Exception) {
                logger.e("Control.json ${e.message}")
                0
            }

            if (code > 100) {
                showForceUpdateControlPopUp(controlJson)
                return false
            }

        } else if (isNormalUpdate) {

            val params = controlJson.android?.normalUpdateParameters

            code = try {
                params?.androidAppVersionCode?.toInt() ?: 0
            } catch (e: Exception) {
                logger.e("Control.json ${e.message}")
                0
            }

            if (code > 100) {
                showNormalUpdateControlPopUp(controlJson)
                return false
            }
        }

        return true
    }

    /**
     * When SystemData reports connection type "-", shows an error whose button closes every
     * activity of the task and returns false. populateUI stops its setup on false.
     */
    private fun checkConnection(): Boolean {

        return if (systemData.getConnectionType() == "-") {
            dialog = showErrorDialog(
                title = "Hata",
                description = "Üzgünüz, şu anda işleminizi gerçekleştiremiyoruz. Lütfen daha sonra tekrar deneyin",
                positiveButtonText = "Tamam",
                onPositiveButtonClick = {
                    dialog?.dismiss()
                    finishAffinity()
                })
            false
        } else true
    }

    /**
     * Called for each control JSON emitted by SplashViewModel; it starts the app only if canEnter
     * allows it.
     */
    private fun checkControlJson(controlJson: GetControlJsonResponseDto) {

        if (canEnter(controlJson)) {

            // Start app here
            startApp()
        }
    }

    /**
     * Sends the network operator name and network type to OnboardingViewModel.startApp, with
     * initLogin as the callback. The skip button of the normal update popup also calls this.
     */
    private fun startApp() {
        mOnboardingViewModel.startApp(
            NetworkUtil.getNetworkoperatorName(this),
            NetworkUtil.getNetworkType(this)
        ) { initLogin() }
    }

    /**
     * Reads the agreement text from the stored login response. Approving it calls
     * writeUserAgreement, whose writePermission result continues in populateUI. Closing shows a
     * warning whose positive button only dismisses the warning, while its negative button logs out
     * and finishes. With no agreement text, the splash finishes and opens MainActivity with
     * pushDeeplink.
     */
    private fun checkUserAgreement() {

        if (mLoginViewModel.loginResponse.value?.userAgreement != null) {
            mLoginViewModel.loginResponse.value?.userAgreement?.let {
                agreementDialog = showCheckboxDialog(
                    title = getCmsString("agreement.title"),
                    description = it,
                    positiveButtonText = getCmsString("agreement.approve.button"),
                    onPositiveButtonClick = {

                        mPermissionViewModel.writeUserAgreement()
                    },
                    onCloseButtonClick = {
                        dialog = showInfoLogoutDialog(
                            description = getCmsString("user.agreement.close.warning.title"),
                            positiveButtonText = getCmsString("user.agreement.close.warning.approve.button"),
                            onPositiveButtonClick = {
                                dialog?.dismiss()
                            },
                            negativeButtonText = getCmsString("user.agreement.close.warning.cancel.button"),
                            onNegativeButtonClick = {
                                logout()
                                finish()
                            })
                    },
                    checkBoxText = getCmsString("agreement.checkbox.text")
                )
            }
        } else {
            finish()
            startActivity(MainActivity.newIntent(this, pushDeeplink))
        }
    }

    /**
     * Hides the retry button and shows the loading image, then opens the login screen with the
     * current cell-login and auto-login flags; its result arrives in onActivityResult.
     */
    private fun initLogin() {
        mBinding?.buttonLogin?.visibility = View.GONE
        mBinding?.loadingImageTest?.bindLoading(this)
        mBinding?.loadingImageTest?.visibility = View.VISIBLE
        openLogin(disableCellLogin, autoLoginOnly)
    }

    /**
     * Missing texts become empty strings. The action button opens targetPackageUrl in a browser
     * and leaves the popup up, and the skip button finishes the splash. Unlike the other popups,
     * this one is not kept in dialog.
     */
    private fun showForceUpdateControlPopUp(controlJson: GetControlJsonResponseDto) {
        val forceUpdateTitle = controlJson.android?.popups?.forceUpdate?.title ?: ""
        val forceUpdateDesc = controlJson.android?.popups?.forceUpdate?.description ?: ""
        val forceUpdatePbtn = controlJson.android?.popups?.forceUpdate?.buttonTitleAction ?: ""
        val forceUpdateNbtn = controlJson.android?.popups?.forceUpdate?.buttonTitleSkip ?: ""

        val url = controlJson.android?.forceUpdateParameters?.targetPackageUrl ?: ""

        showWarningDialog(
            title = forceUpdateTitle,
            description = forceUpdateDesc,
            positiveButtonText = forceUpdatePbtn,
            onPositiveButtonClick = {
                safeStartActivity(TUtil.getBrowserIntent(url))
            },
            negativeButtonText = forceUpdateNbtn,
            onNegativeButtonClick = {
                finish()
            }
        )
    }

    private fun showLoadingTest() {
        mBinding?.loadingImageTest?.bindLoading(this)
        mBinding?.loadingImageTest?.visibility = View.VISIBLE
    }

    /**
     * Same layout as the force update popup, but read from the normalUpdate entries; opening the
     * URL also leaves this popup showing.
     */
    private fun showNormalUpdateControlPopUp(controlJson: GetControlJsonResponseDto) {
        val normalUpdateTitle = controlJson.android?.popups?.normalUpdate?.title ?: ""
        val normalUpdateDesc = controlJson.android?.popups?.normalUpdate?.description ?: ""
        val normalUpdatePbtn = controlJson.android?.popups?.normalUpdate?.buttonTitleAction ?: ""
        val normalUpdateNbtn = controlJson.android?.popups?.normalUpdate?.buttonTitleSkip ?: ""

        val url = controlJson.android?.normalUpdateParameters?.targetPackageUrl ?: ""
        dialog = showWarningDialog(
            title = normalUpdateTitle,
            description = normalUpdateDesc,
            positiveButtonText = normalUpdatePbtn,
            onPositiveButtonClick = {
                safeStartActivity(TUtil.getBrowserIntent(url))
            },
            negativeButtonText = normalUpdateNbtn,
            onNegativeButtonClick = {
                // A normal update can be skipped: the start goes on as if none were offered.
                dialog?.dismiss()
                startApp()
            }
        )
    }

    /**
     * Its only button finishes the splash, so the app cannot be entered while this flag is set.
     */
    private fun showUnderConstruction(controlJson: GetControlJsonResponseDto) {
        val underConsTitle = controlJson.android?.popups?.underCons?.title ?: ""
        val underConsDesc = controlJson.android?.popups?.underCons?.description ?: ""
        val underConsBtn = controlJson.android?.popups?.underCons?.buttonTitle ?: ""

        dialog = showWarningDialog(title = underConsTitle, description = underConsDesc,
            positiveButtonText = underConsBtn, onPositiveButtonClick = {
                finish()
            })
    }

    /**
     * Prepares the bundled raw video as a looping player scaled to fill the view, cropping as
     * needed. Playback follows onResume, onPause and onDestroy.
     */
    private fun startSplashVideo() {
        mediaPlayer = MediaPlayer
            .create(this, Uri.parse("android.resource://$packageName/${R.raw.splash_screen_video}"))

        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

        mediaPlayer?.isLooping = true

        mBinding?.surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                Log.d(screenName, "surfaceChanged")
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                // The display is attached here rather than in startSplashVideo because the
                // holder's surface exists only once this callback runs.
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Log.d(screenName, "surfaceDestroyed")
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                Log.d(screenName, "surfaceRedrawNeeded")
            }

        })

    }

    /**
     * Routes each returning screen's result by request code; unknown codes are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the DGLogin screen opened by openLogin
            888 -> {
                hideLoadingTest()
                // A cancelled login screen shows the retry button again and leaves the auto-login
                // flags unchanged.
                if (resultCode == Activity.RESULT_CANCELED) {
                    logger.d("getDGLoginCoordinator().startForLogin exception : ")
                    mBinding?.buttonLogin?.visibility = View.VISIBLE
                }
                if (resultCode == Activity.RESULT_OK) {
                    val result = DGLoginCoordinator.getDGResult(data)
                    // Only a SUCCESS_LOGIN result sends its token to LoginViewModel. Any other OK
                    // result shows the button and clears autoLoginOnly, so the next openLogin gets
                    // false.
                    if (result.dgResultType === DGResultType.SUCCESS_LOGIN) {
                        val loginToken: String = result.loginToken
                        mLoginViewModel.login(loginToken)
                    } else {
                        mBinding?.buttonLogin?.visibility = View.VISIBLE
                        autoLoginOnly = false
                    }
                }
            }
            REQUESTCODE_PERM_OVERLAY -> {
                // Once drawing over other apps is allowed (Android M and up), the activity's own
                // intent is started again, relaunching the splash with the same extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                    startActivity(intent)
                }
            }
            REQUESTCODE_CREATE_PROFILE -> {
                // The create-profile result code is not checked; every return goes on to the
                // agreement step.
                checkUserAgreement()
            }
            else -> {
                Log.d("Splash-OnActivityResult", "No Action For Results")
            }
        }

    }

    /**
     * Releases the player before the base class tears the activity down.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer?.start()

    }

    /**
     * MobileAds and the video start before the connection check, so both run even when the
     * no-connection dialog stops the setup.
     */
    override fun populateUI(savedInstanceState: Bundle?) {
        MobileAds.initialize(this)
        startSplashVideo()

        if (checkConnection().not()) return

        mBinding?.viewModel = mViewModel

        // Every observer is registered before getControlJson at the end of this method starts the
        // chain.
        mViewModel.controlJsonReponseLiveData.observe(this, { controlJson ->

            checkControlJson(controlJson)
        })

        observeLoginLoading()

        observePermissionLoading()

        observeAppLoginSuccess()

        observeOnboardingSuccess()

        // writePermission follows writeUserAgreement and always dismisses the agreement. On true,
        // it shows the clarification text, whose approve and close buttons both accept it, or
        // opens MainActivity when there is no text. On false, nothing more happens.
        mPermissionViewModel.writePermission.observe(this, {
            agreementDialog?.dismiss()
            if (it) {
                if (mLoginViewModel.loginResponse.value?.lightingText != null) {
                    mLoginViewModel.loginResponse.value?.lightingText?.let { text ->
                        agreementDialog = showCheckboxDialog(
                            title = getCmsString("lightining.doc.title"),
                            description = text,
                            positiveButtonText = getCmsString("lightining.doc.button.title"),
                            onPositiveButtonClick = {
                                mPermissionViewModel.acceptClarificationText()
                            },
                            onCloseButtonClick = {
                                mPermissionViewModel.acceptClarificationText()
                            })
                    }
                } else {
                    finish()
                    startActivity(MainActivity.newIntent(this, pushDeeplink))
                }
            }
        })

        // Accepting the clarification text ends the chain in MainActivity with pushDeeplink.
        mPermissionViewModel.acceptClarificationText.observe(this, {
            finish()
            startActivity(MainActivity.newIntent(this, pushDeeplink))
        })

        mViewModel.apiExceptionLiveData.observe(this) { exception ->
            showApiException(exception)
        }

        // A login API error also shows the login button and clears autoLoginOnly before the next
        // attempt.
        mLoginViewModel.apiExceptionLiveData.observe(this) { exception ->
            showApiException(exception)
            mBinding?.buttonLogin?.visibility = View.VISIBLE
            autoLoginOnly = false
        }

        // Onboarding errors ignore the exception and offer only a hard restart.
        mOnboardingViewModel.apiExceptionLiveData.observe(this) {
            showCmsBulkApiException()
        }

        // A failing agreement or clarification call still opens MainActivity, here without the
        // deeplink.
        mPermissionViewModel.apiExceptionLiveData.observe(this) {
            finish()

            startActivity(MainActivity.newIntent(this))
        }

        // Manual retry: tracks the event, then reopens login with autoLoginOnly false and
        // disableCellLogin true.
        mBinding?.buttonLogin?.setOnClickListener {
            adjustSender.trackEvent("ADJUST_LOGIN_EVENT_TOKEN")
            autoLoginOnly = false
            disableCellLogin = true

            initLogin()
        }

        // Starts the chain; the observers above react to each stage's results.
        mViewModel.getControlJson()
    }

    /**
     * Shows an error whose only button hard-restarts the app through TUtil.
     */
    fun showCmsBulkApiException() {
        showErrorDialog(
            title = "Hata",
            description = "Şu anda işleminizi gerçekleştiremiyoruz",
            positiveButtonText = "Tamam",
            onPositiveButtonClick = {
                TUtil.hardRestartApp(this)
            }
        )
    }

    private fun hideLoadingTest() {
        mBinding?.loadingImageTest?.visibility = View.GONE
    }

    /**
     * On success, builds the User from the login response and cmsManager, and sets the app icon,
     * analytics properties and UserManager before routing. If showRegistiration is true,
     * CreateProfileActivity opens for a result; anything else, including null, goes straight to
     * checkUserAgreement. A null login response does nothing. Failure shows the login button and
     * records a failed login.
     */
    private fun observeAppLoginSuccess() {
        mLoginViewModel.appLoginSuccess.observe(this, { success ->
            if (success) {
                val loginResponse = mLoginViewModel.loginResponse.value

                loginResponse?.let {

                    val user = User(it, cmsManager)
                    BizceApp.instance.appIcon = user.appIcon
                    analyticsSender.setUserProperties(user)
                    analyticsSender.sendScreenView(screenName, screenClass)
                    UserManager.setUser(user)
                    analyticsSender.sendLoginEvent(true)

                    if (it.showRegistiration == true) {
                        startActivityForResult(CreateProfileActivity.newIntent(this), REQUESTCODE_CREATE_PROFILE)
                    } else {
                        checkUserAgreement()
                    }
                }
            } else {
                mBinding?.buttonLogin?.visibility = View.VISIBLE
                analyticsSender.sendLoginEvent(false)
            }
        })
    }

    /**
     * Login and permission loading drive the same image, so whichever LiveData emits last decides
     * its visibility.
     */
    private fun observeLoginLoading() {
        mLoginViewModel.loading.observe(this, { loading ->
            if (loading) {
                showLoadingTest()
            } else {
                hideLoadingTest()
            }
        })
    }

    /**
     * On the first launch (tutorial not seen), opens OnboardingActivity with the fetched list, or
     * an empty one, without finishing the splash. On later launches, it reads the deeplink extra
     * and calls initLogin only when one is present.
     */
    private fun observeOnboardingSuccess() {
        mOnboardingViewModel.onboardingSuccess.observe(this, { success ->
            if (success) {
                if (prefHelper.getUserSeenTutorial().not()) {
                    //First Time App Initialized
                    startActivity(
                        OnboardingActivity.newIntent(
                            this,
                            (mOnboardingViewModel.onboardingListLiveData.value
                                ?: arrayListOf()) as ArrayList<OnboardingListItem>
                        )
                    )
                } else {
                    //Other App Launches
                    pushDeeplink = intent.getStringExtra("bundle.key.item.two")

                    if (pushDeeplink != null)
                        initLogin()
                }
            }
        })
    }

    /**
     * Shares the loading image with observeLoginLoading.
     */
    private fun observePermissionLoading() {
        mPermissionViewModel.loading.observe(this, { loading ->
            if (loading) {
                showLoadingTest()
            } else {
                hideLoadingTest()
            }
        })
    }
}
