/*
 * Builds a Retrofit instance for the base URL through ApiModuleProvider, from dependencies in the
 * scope.
 */
package com.sysabex.bizce.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * The base URL comes from a named qualifier; the converter and client resolve by type.
 */
internal val BaseRetrofitProvider: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
    ApiModuleProvider.provideRetrofit(
        jacksonConverterFactory = scope.get(),
        okHttpClientWithCertificate = scope.get(),
        baseUrl = scope.get(qualifier = named(ModuleProvider.BASE_URL_QUALIFIER))
    )
}
