/*
 * Registers view model factories on a Koin Module. The object is itself a function taking a
 * Module, so it can be passed wherever a Module-configuring lambda is expected, or called
 * directly. Invoking it adds one viewModel definition per screen model, and each definition builds
 * a new instance with its constructor arguments pulled from the graph.
 */
package com.sysabex.bizce.module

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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object ViewModelModule : Function1<Module, Unit> {

    /**
     * Each get() takes its requested type from the constructor parameter it fills. The number of
     * get() calls must match each constructor's parameter count, so adding a parameter needs one
     * more get() here, while merely reordering parameters needs no change.
     */
    override fun invoke(module: Module) {

        // Each get() resolves a constructor argument from the Koin graph by its type. That type must
        // be defined in some loaded module, or resolution throws when the view model is first
        // requested. viewModel definitions are scoped to the owner's ViewModelStore, so an
        // instance survives configuration changes.
        module.viewModel { SplashViewModel(get(), get()) }
        module.viewModel { OnboardingViewModel(get(), get()) }
        module.viewModel { LoginViewModel(get()) }
        // Registration order here does not matter, because definitions are resolved lazily by type
        // when requested. A view model may therefore depend on types defined in modules declared
        // after this one.
        module.viewModel { DiscountListViewModel(get(), get()) }
        module.viewModel { NotificationListViewModel(get()) }
        module.viewModel { HomeViewModel(get()) }
        module.viewModel { ExploredViewModel(get()) }
        module.viewModel { CreateProfileViewModel(get()) }
        module.viewModel { MainActivityDeepLinkViewModel(get()) }
        module.viewModel { ProfileViewModel(get(), get()) }
        module.viewModel { SmileWinViewModel(get()) }
        module.viewModel { PrivilegeDetailViewModel(get(), get()) }
        module.viewModel { PrivilegeListDetailViewModel(get()) }
        module.viewModel { SettingsViewModel(get(), get()) }
        module.viewModel { PermissionViewModel(get()) }
        module.viewModel { ReportViewModel(get()) }
        module.viewModel { FlowerCameraViewModel(get()) }
    }
}
