/*
 * Koin definition that assembles an OnboardingViewModel from two scope lookups, an
 * OnboardingRepository and then a CmsManager, passed positionally in the order the constructor
 * expects.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.OnboardingRepository
import com.sysabex.bizce.ui.splash.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnboardingViewModelDefinition: (Scope, ParametersHolder) -> OnboardingViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): OnboardingViewModel {
        return OnboardingViewModel(
                p1.get(OnboardingRepository::class),
                p1.get(CmsManager::class))
    }
}
