/*
 * Builds the OnboardingRepository by wrapping the OnboardingDataSource that the Koin scope
 * resolves in an OnboardingDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.OnboardingRepository
import com.sysabex.bizce.data.repository.data.OnboardingDataRepository
import com.sysabex.bizce.data.repository.data.source.OnboardingDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OnboardingRepositoryDefinition : Function2<Scope, ParametersHolder, OnboardingRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): OnboardingRepository {
        // The data source is looked up on every invoke, and parametersHolder is never read, so
        // injection parameters change nothing.
        return OnboardingDataRepository(
            scope.get<OnboardingDataSource>(),
        )
    }
}
