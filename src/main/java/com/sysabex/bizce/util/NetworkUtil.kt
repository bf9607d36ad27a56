package com.sysabex.bizce.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/** What the start-up call reports of the device's connection. */
object NetworkUtil {
    /** The SIM operator's name, or "" without one. */
    @JvmStatic
    fun getNetworkoperatorName(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()

    /** "WIFI", "MOBILE" or "ETHERNET" for the active connection, "-" when there is none. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = connectivity?.let { it.getNetworkCapabilities(it.activeNetwork) } ?: return "-"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "-"
        }
    }
}
