/*
 * Builds the ProfileRepository by wrapping the ProfileDataSource that the Koin scope resolves in a
 * ProfileDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.data.repository.data.ProfileDataRepository
import com.sysabex.bizce.data.repository.data.source.ProfileDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileRepositoryDefinition : Function2<Scope, ParametersHolder, ProfileRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ProfileRepository {
        // The data source is resolved on each invoke, and parametersHolder goes unused, so
        // injected parameters have no effect.
        return ProfileDataRepository(
            scope.get<ProfileDataSource>(),
        )
    }
}
