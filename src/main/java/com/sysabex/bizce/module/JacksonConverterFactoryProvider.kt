/*
 * Builds the Jackson converter factory for Retrofit from an ObjectMapper resolved by type in the
 * Koin scope.
 */
package com.sysabex.bizce.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.converter.jackson.JacksonConverterFactory

internal val JacksonConverterFactoryProvider: (Scope, ParametersHolder) -> JacksonConverterFactory = { scope, _ ->
    ApiModuleProvider.provideJacksonConverterFactory(objectMapper = scope.get())
}
