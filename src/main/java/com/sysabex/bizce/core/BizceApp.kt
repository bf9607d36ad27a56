/*
 * Sets up the application at startup. onCreate starts Koin, reads the saved language and fixes the
 * environment to production. It then starts Obsalio push and copies that environment's host,
 * fast-login and push settings into NetworkConstants and ApplicationConstants, before Adjust and
 * the security provider update run. The companion gives static access to the single instance,
 * which is set during construction. The lazy members capture state on first use, so their results
 * depend on whether prepareEnv has already run.
 */
package com.sysabex.bizce.core

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.obsalio.Obsalio
import com.obsalio.ObsalioConfiguration
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.core.ApplicationConstants.GOOGLE_PROJECT_NUMBER
import com.sysabex.bizce.core.ApplicationConstants.GOOGLE_PROJECT_NUMBER_PROD
import com.sysabex.bizce.core.ApplicationConstants.GOOGLE_PROJECT_NUMBER_TEST
import com.sysabex.bizce.core.ApplicationConstants.OBSALIO_API_KEY
import com.sysabex.bizce.core.ApplicationConstants.OBSALIO_API_KEY_PROD
import com.sysabex.bizce.core.ApplicationConstants.OBSALIO_API_KEY_TEST
import com.sysabex.bizce.core.ApplicationConstants.SYSABEX_FASTLOGIN_APPID
import com.sysabex.bizce.core.ApplicationConstants.SYSABEX_FASTLOGIN_APPID_PROD
import com.sysabex.bizce.core.ApplicationConstants.SYSABEX_FASTLOGIN_APPID_PRP
import com.sysabex.bizce.core.ApplicationConstants.SYSABEX_FASTLOGIN_ENV
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.model.Environment
import com.sysabex.bizce.model.Language
import com.sysabex.bizce.module.ModuleProvider
import com.sysabex.bizce.network.NetworkConstants
import com.sysabex.bizce.util.AppIconType
import com.sysabex.bizce.util.TUtil
import com.sysabex.melvonia.DGLoginCoordinator
import com.sysabex.melvonia.DGTheme
import com.sysabex.melvonia.model.DGEnv
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BizceApp : MultiDexApplication() {
    /**
     * Set in the constructor rather than in onCreate, so instance and context are usable as soon
     * as the platform creates the app; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    var appLinkUrl: String? = null
    var pushDeepLinkUrl: String? = null
    var currentActivity: BaseActivity? = null
    var currentLanguage: Language = Language.TR
    var pushSource: String? = null
    var currentEnv = Environment.PROD

    companion object {
        lateinit var instance: BizceApp

        val context: Context
            get() = instance.applicationContext
    }

    /**
     * Koin resolves this on first access, so it may only be read after startKoinInternal has run.
     */
    val prefHelper: PrefHelper by inject()

    var appIcon: String = AppIconType.DEFAULT.value

    /**
     * Reads SYSABEX_FASTLOGIN_APPID and SYSABEX_FASTLOGIN_ENV once, on first access. Touching it
     * before prepareEnv locks in the PRP defaults, and later changes to those values never reach
     * it.
     */
    val dgLoginCoordinator: DGLoginCoordinator by lazy {
        DGLoginCoordinator.Builder()
            .appId(SYSABEX_FASTLOGIN_APPID)
            .environment(SYSABEX_FASTLOGIN_ENV)
            .theme(
                DGTheme.Builder()
                    .setBackgroundColor(R.color.c_FFF7C8AC)
                    .build()
            )
            .build()
    }

    val uniqueId: String by lazy { TUtil.generateUniqueId(this@BizceApp) }

    private fun initEnv() {
        currentEnv = Environment.PROD
    }

    /**
     * Passes the _PROD key and sender id directly instead of OBSALIO_API_KEY or
     * GOOGLE_PROJECT_NUMBER, so push setup does not depend on prepareEnv having run.
     */
    private fun initObsalioPushService(){
        ObsalioConfiguration.Builder()
            .apply {
                baseUrl(baseUrl)
                    .apiKey(OBSALIO_API_KEY_PROD)
                    .firebaseSenderId(GOOGLE_PROJECT_NUMBER_PROD)
                    .logging(true)
            }
            .build(this)
            .let {
                Obsalio.init(it)
            }
        Obsalio.enablePopupPresentation()
        Obsalio.requestPermissionsForLocation()
    }

    /**
     * Maps currentEnv onto the shared settings. For example, STB points BASE_URL at HOST_STB but
     * reuses the PRP fast-login app id and DGEnv.PRP, with the test push key and project number.
     */
    private fun prepareEnv() {
        NetworkConstants.setTimeOutValues(currentEnv)

        when (currentEnv) {
            Environment.PROD -> {
                NetworkConstants.BASE_URL = NetworkConstants.HOST_PROD
                SYSABEX_FASTLOGIN_APPID = SYSABEX_FASTLOGIN_APPID_PROD
                SYSABEX_FASTLOGIN_ENV = DGEnv.PROD
                OBSALIO_API_KEY = OBSALIO_API_KEY_PROD
                GOOGLE_PROJECT_NUMBER = GOOGLE_PROJECT_NUMBER_PROD
            }
            Environment.PRP -> {
                NetworkConstants.BASE_URL = NetworkConstants.HOST_PRP
                SYSABEX_FASTLOGIN_APPID = SYSABEX_FASTLOGIN_APPID_PRP
                SYSABEX_FASTLOGIN_ENV = DGEnv.PRP
                OBSALIO_API_KEY = OBSALIO_API_KEY_TEST
                GOOGLE_PROJECT_NUMBER = GOOGLE_PROJECT_NUMBER_TEST
            }
            Environment.STB -> {
                NetworkConstants.BASE_URL = NetworkConstants.HOST_STB
                SYSABEX_FASTLOGIN_APPID = SYSABEX_FASTLOGIN_APPID_PRP
                SYSABEX_FASTLOGIN_ENV = DGEnv.PRP
                OBSALIO_API_KEY = OBSALIO_API_KEY_TEST
                GOOGLE_PROJECT_NUMBER = GOOGLE_PROJECT_NUMBER_TEST
            }
        }
    }

    /**
     * Logs out with the fast-login app id current at call time, then clears the stored user.
     */
    fun logout() {
        DGLoginCoordinator.logout(this@BizceApp, SYSABEX_FASTLOGIN_APPID)
        UserManager.setUser(null)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because prefHelper on the next line is injected by Koin.
        startKoinInternal()
        currentLanguage = prefHelper.language
        initEnv()
        initObsalioPushService()
        // Must run before anything reads dgLoginCoordinator or NetworkConstants.BASE_URL, so that
        // they see the chosen environment.
        prepareEnv()
        TUtil.initAdjust(this)
        upgradeSecurityProvider();
    }

    private fun startKoinInternal() {
        // Registers each of the seven ModuleProvider modules with its own modules call;
        // printLogger turns on Koin's console logging.
        startKoin {
            printLogger()
            androidContext(this@BizceApp)
            ModuleProvider.let {
                modules(it.prefModule)
                modules(it.networkModule)
                modules(it.viewModelModule)
                modules(it.systemModule)
                modules(it.loggerModule)
                modules(it.analyticsModule)
                modules(it.adjustModule)
            }
        }
    }

    private fun upgradeSecurityProvider(){
        // Updates the provider asynchronously so that onCreate does not block. On failure,
        // errorCode is passed to GoogleApiAvailability, which posts a system notification the user
        // can act on; success only logs.
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                Log.d("onProviderInstalled", "onProviderInstalled")
            }

            override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
                Log.d("onProviderInstallFailed", "onProviderInstallFailed")
                GoogleApiAvailability.getInstance().showErrorNotification(this@BizceApp, errorCode)
            }

        })
    }
}
