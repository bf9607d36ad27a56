/*
 * Network helpers: an online check that uses NetworkCapabilities on API 23 and up and the older
 * NetworkInfo below that, plus a regex test of URL format.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

internal object NMNetworkUtil {

    private val urlRegex =
        Regex("^https?://(www.)?[a-zA-Z0-9@:%.+~#?&/=]{2,256}.[a-z]{2,6}(\\b([-a-zA-Z0-9@:%+~#?&/=]*)?)?")

    // Online means an active Wi-Fi or cellular connection
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and up only Wi-Fi or cellular transports count, so an Ethernet-only network
        // reads as offline; no active network gives false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities: NetworkCapabilities? =
                connManager.getNetworkCapabilities(connManager.activeNetwork)
            networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
            } ?: false
        } else {
            val activeNetwork: NetworkInfo? = connManager.activeNetworkInfo
            if (activeNetwork != null) {
                // Below API 23, a connection that is still being set up also counts as online.
                activeNetwork.isConnectedOrConnecting
            } else false
        }
    }

    fun isValidUrl(url: String?): Boolean {
        // Null is rejected; otherwise Regex.matches requires the whole string to match, not just a
        // prefix.
        return if (url == null) false else urlRegex.matches(url)
    }
}
