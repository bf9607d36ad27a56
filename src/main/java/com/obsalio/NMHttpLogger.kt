/*
 * Sends OkHttp's HTTP log lines to the shared logger at info level and reports whether that logger
 * is enabled.
 */
package com.obsalio

import okhttp3.logging.HttpLoggingInterceptor

internal class NMHttpLogger : HttpLoggingInterceptor.Logger {

    private val logger: ObsalioLogger = NMSDKModule.getLogger()

    override fun log(message: String) {
        logger.i(message)
    }

    val isLoggingEnabled: Boolean
        get() = logger.loggingEnabled()
}
