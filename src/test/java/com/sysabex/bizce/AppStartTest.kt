/*
 * Starts the app the way Robolectric does from the manifest, then checks that the dependency graph
 * built by BizceApp.onCreate resolves. The test resolves a list of classes through the global Koin
 * context by type alone, plus two definitions that are bound under named qualifiers. Because
 * AppJourney's stopApp calls stopKoin after each test, every test sees a Koin context freshly
 * started by onCreate.
 */
package com.sysabex.bizce

import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.data.repository.AppStartRepository
import com.sysabex.bizce.data.repository.DiscountListRepository
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.data.repository.LoginRepository
import com.sysabex.bizce.data.repository.MainRepository
import com.sysabex.bizce.data.repository.NotificationListRepository
import com.sysabex.bizce.data.repository.OnboardingRepository
import com.sysabex.bizce.data.repository.PermissionRepository
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.data.repository.ReportRepository
import com.sysabex.bizce.data.repository.SmileWinRepository
import com.sysabex.bizce.module.ModuleProvider
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.NetworkConstants
import com.sysabex.bizce.network.OmccService
import com.sysabex.bizce.ui.main.MainActivityDeepLinkViewModel
import com.sysabex.bizce.ui.main.discounts.DiscountListViewModel
import com.sysabex.bizce.ui.main.explore.ExploredViewModel
import com.sysabex.bizce.ui.main.flowerWin.FlowerCameraViewModel
import com.sysabex.bizce.ui.main.home.HomeViewModel
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailViewModel
import com.sysabex.bizce.ui.main.home.detail.list.PrivilegeListDetailViewModel
import com.sysabex.bizce.ui.main.profile.ProfileViewModel
import com.sysabex.bizce.ui.main.profile.ReportViewModel
import com.sysabex.bizce.ui.main.profile.SettingsViewModel
import com.sysabex.bizce.ui.main.profile.create.CreateProfileViewModel
import com.sysabex.bizce.ui.main.profile.notification.NotificationListViewModel
import com.sysabex.bizce.ui.main.smilewin.SmileWinViewModel
import com.sysabex.bizce.ui.splash.LoginViewModel
import com.sysabex.bizce.ui.splash.OnboardingViewModel
import com.sysabex.bizce.ui.splash.PermissionViewModel
import com.sysabex.bizce.ui.splash.SplashViewModel
import com.sysabex.bizce.util.adjust.AdjustSender
import com.sysabex.bizce.util.analytics.AnalyticsSender
import com.sysabex.bizce.util.logger.TLogger
import com.sysabex.bizce.util.obsalio.ObsalioSender
import com.obsalio.Obsalio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app as Robolectric starts it from the manifest: BizceApp.onCreate and the merged Koin modules. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppJourney() {
    @Test
    fun startResolvesEveryInjectedDefinition() {
        // The cast succeeds only if the manifest declares BizceApp as the application class.
        val app = RuntimeEnvironment.getApplication() as BizceApp
        // GlobalContext.get() returns the Koin instance that onCreate started. It throws if
        // onCreate never started Koin.
        val koin = GlobalContext.get()

        // onCreate ran the push SDK's start
        assertNotNull(Obsalio.configuration)
        // assertSame compares by identity. It proves the BizceApp registered in Koin is the very
        // instance Robolectric created, not a second one.
        assertSame(app, koin.get<BizceApp>())

        // Each class is resolved by its KClass with no qualifier and no parameters. If a
        // definition is missing, or needs parameters to be built, koin.get throws inside the loop.
        // The class's simpleName is the assertion message, so a null result names the definition
        // that failed.
        listOf(
            PrefHelper::class, SystemData::class, CmsManager::class, TLogger::class, AnalyticsSender::class,
            ObsalioSender::class, AdjustSender::class, BizceService::class,
            AppStartRepository::class, LoginRepository::class, DiscountListRepository::class,
            NotificationListRepository::class, ProfileRepository::class, HomeRepository::class, MainRepository::class,
            OnboardingRepository::class, PermissionRepository::class, ReportRepository::class, SmileWinRepository::class,
            SplashViewModel::class, OnboardingViewModel::class, LoginViewModel::class, DiscountListViewModel::class,
            NotificationListViewModel::class, HomeViewModel::class, ExploredViewModel::class,
            CreateProfileViewModel::class, MainActivityDeepLinkViewModel::class, ProfileViewModel::class,
            SmileWinViewModel::class, PrivilegeDetailViewModel::class, PrivilegeListDetailViewModel::class,
            SettingsViewModel::class, PermissionViewModel::class, ReportViewModel::class, FlowerCameraViewModel::class,
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it, null, null)) }
        // OmccService is bound under a named qualifier, so resolving it by type alone would not
        // reach that binding.
        assertNotNull(koin.get<OmccService>(named(ModuleProvider.OMCC_SERVICE_QUALIFIER)))
        // A bare String type is ambiguous, so the qualifier selects the control JSON URL binding,
        // which must equal the network constant exactly.
        assertEquals(NetworkConstants.BASE_CONTROL_JSON_URL, koin.get<String>(named(ModuleProvider.CONTROLJSON_URL_QUALIFIER)))
    }
}
