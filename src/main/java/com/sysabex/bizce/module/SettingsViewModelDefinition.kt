/*
 * Koin definition that gives SettingsViewModel the same ProfileRepository type as the profile
 * screens, plus the scope's CmsManager. Each call of invoke produces a new view model.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.ui.main.profile.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsViewModelDefinition: (Scope, ParametersHolder) -> SettingsViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
            p1.get(ProfileRepository::class),
            p1.get(CmsManager::class))
    }
}
