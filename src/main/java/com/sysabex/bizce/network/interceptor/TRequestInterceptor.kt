/*
 * Rewrites request URLs so that guest calls go under an extra "/guest" path segment. intercept
 * decides from the URL and the current UserManager user whether to reroute a request, and
 * prepareUrl splices in the prefix; all other requests pass through unchanged.
 */
package com.sysabex.bizce.network.interceptor

import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.network.NetworkConstants
import okhttp3.Interceptor
import okhttp3.Response

class TRequestInterceptor : Interceptor {

    val NONLOGIN_PREFIX = "guest"


    private fun prepareUrl(url: String, prefix: String): String {

        // Inserts "/<prefix>" right after BASE_URL + "/bizce" (6 chars) in the original URL.

        val baseUrl = NetworkConstants.BASE_URL + "/bizce"

        val prefixPath = "/$prefix"
        // The URL must start with BASE_URL + "/bizce", because the cut skips exactly that many
        // characters; a shorter URL makes substring throw. For example, BASE_URL/bizce/login.json
        // becomes BASE_URL/bizce/guest/login.json.
        val path = url.substring(NetworkConstants.BASE_URL.length + 6)

        return baseUrl + prefixPath + path
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // && binds tighter than ||, so login.json and startApp.json URLs are always rerouted.
        // Other URLs are rerouted only when no user is set and the URL is neither the control JSON
        // URL nor the OMCC base URL, both compared ignoring case.
        val oUrl = original.url.toString()

        // Check user login
        val finalRequest = if ((!oUrl.equals(NetworkConstants.BASE_CONTROL_JSON_URL, true)
                        && !oUrl.equals(NetworkConstants.OMCC_BASE_URL, true))
                && UserManager.user == null || oUrl.contains("login.json") || oUrl.contains(
                "startApp.json"
            )
        ) {
            val newUrl = prepareUrl(oUrl, NONLOGIN_PREFIX)

            original.newBuilder().url(newUrl).build()
        } else {
            original
        }

        return chain.proceed(finalRequest)
    }
}
