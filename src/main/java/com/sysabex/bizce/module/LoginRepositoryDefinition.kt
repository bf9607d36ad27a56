/*
 * Builds the LoginRepository by passing the LoginDataSource resolved from the Koin scope to a
 * LoginDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.LoginRepository
import com.sysabex.bizce.data.repository.data.LoginDataRepository
import com.sysabex.bizce.data.repository.data.source.LoginDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginRepositoryDefinition : Function2<Scope, ParametersHolder, LoginRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LoginRepository {
        // Resolution happens on each invoke, and parametersHolder goes unused, so injected
        // parameters have no effect.
        return LoginDataRepository(
            scope.get<LoginDataSource>()
        )
    }
}
