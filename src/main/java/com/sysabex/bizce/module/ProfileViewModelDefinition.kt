/*
 * Koin definition that builds a ProfileViewModel from a ProfileRepository and a CmsManager
 * resolved in the given scope. The repository type is shared with the settings and create-profile
 * definitions.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.ui.main.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProfileViewModelDefinition: (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProfileViewModel {
        return ProfileViewModel(
            p1.get(ProfileRepository::class),
            p1.get(CmsManager::class))
    }
}
