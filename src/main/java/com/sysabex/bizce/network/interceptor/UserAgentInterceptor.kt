/*
 * Adds User-Agent, Os-Version and App-Channel-Type headers to every request, reading the last two
 * from SystemData on each call.
 */
package com.sysabex.bizce.network.interceptor

import com.sysabex.bizce.core.system.SystemData
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String, private val systemData: SystemData) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(with(chain.request().newBuilder()) {
            // header replaces any existing value with the same name.
            header("User-Agent", userAgent)
            header("Os-Version", systemData.getOsVersion())
            header("App-Channel-Type", systemData.getAppChannelType())
            build()
        })
    }
}
