/*
 * Koin definition that builds a SplashViewModel from the scope's AppStartRepository and
 * CmsManager, looked up in that order to match the constructor's positional arguments.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.AppStartRepository
import com.sysabex.bizce.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SplashViewModelDefinition: (Scope, ParametersHolder) -> SplashViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): SplashViewModel {
        return SplashViewModel(
            p1.get(AppStartRepository::class),
            p1.get(CmsManager::class))
    }
}
