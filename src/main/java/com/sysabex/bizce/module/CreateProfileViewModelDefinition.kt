/*
 * Koin definition that builds a CreateProfileViewModel, resolving its ProfileRepository from the
 * given scope; the ParametersHolder is never read.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.ui.main.profile.create.CreateProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CreateProfileViewModelDefinition: (Scope, ParametersHolder) -> CreateProfileViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): CreateProfileViewModel {
        return CreateProfileViewModel(
            p1.get(ProfileRepository::class))
    }
}
