/*
 * Creates OmccService from the OMCC-qualified Retrofit.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.network.OmccService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The qualifier selects the OMCC Retrofit rather than one resolved by type alone.
 */
internal val OmccServiceProvider: (Scope, ParametersHolder) -> OmccService = { scope, _ ->
    ApiModuleProvider.provideOmccService(
        retrofit = scope.get(qualifier = named(ModuleProvider.OMCC_RETROFIT_QUALIFIER))
    )
}
