/*
 * Builds a Retrofit instance aimed at the OMCC base URL through the same ApiModuleProvider factory
 * as BaseRetrofitProvider.
 */
package com.sysabex.bizce.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * Only the URL qualifier differs from BaseRetrofitProvider.
 */
internal val OmccRetrofitProvider: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
    ApiModuleProvider.provideRetrofit(
        jacksonConverterFactory = scope.get(),
        okHttpClientWithCertificate = scope.get(),
        baseUrl = scope.get(qualifier = named(ModuleProvider.BASE_OMCC_URL_QUALIFIER))
    )
}
