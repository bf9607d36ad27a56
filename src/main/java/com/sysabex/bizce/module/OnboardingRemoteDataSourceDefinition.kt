/*
 * Creates an OnboardingRemoteDataSource backed by the scope's BizceService and returns it as
 * OnboardingDataSource.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.OnboardingDataSource
import com.sysabex.bizce.data.repository.data.source.remote.OnboardingRemoteDataSource
import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OnboardingRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, OnboardingDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): OnboardingDataSource {
        // The OnboardingDataSource return type matches what OnboardingRepositoryDefinition
        // requests, and Koin throws here if BizceService has no binding.
        return OnboardingRemoteDataSource(
            scope.get<BizceService>(),
        )
    }
}
