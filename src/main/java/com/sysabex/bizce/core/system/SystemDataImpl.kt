/*
 * Answers device and environment queries for the rest of the app by reading Android services and
 * resources through the held context. It covers the resource locale, the telephony country and
 * carrier, a secure-settings ID, the active network type, and the JVM default and UTC time zones.
 * Each method reads live state on every call and keeps no cache, so results can change between
 * calls as settings, SIM or connectivity change.
 */
package com.sysabex.bizce.core.system

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class SystemDataImpl(var context: Context) :
    SystemData {
    /**
     * Locale lists exist from API 24 (N); before that the configuration holds a single locale,
     * which is read through the deprecated field.
     */
    private fun getLocale(): Locale? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        context.resources.configuration.locale
    }

    /**
     * Locale of the resources configuration; the given default is not used.
     */
    override fun getCurrentLocale(default: Locale): Locale = getLocale()!!

    /**
     * Reads the ANDROID_ID secure setting; the lint warning about hardware identifiers is
     * suppressed for this call.
     */
    @SuppressLint("HardwareIds")
    override fun getDeviceUniqueId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun getCurrentLanguage(locale: Locale?): String? =
        getCurrentLocale().language ?: locale?.language

    @SuppressLint("HardwareIds")
    override fun getCarrier(): String? {
        var carrier: String? = null
        // Any exception from the service lookup or the cast is printed and swallowed, so callers
        // get null instead of a crash.
        try {
            val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            carrier = telManager.networkOperatorName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return carrier
    }

    /**
     * Falls back in order: SIM country, network country, the passed locale's country, then the US.
     * A device with blank telephony values and a null locale therefore returns "US".
     */
    override fun getCurrentCountry(locale: Locale?): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return when {
            manager.simCountryIso?.isNotBlank() == true -> manager.simCountryIso
            manager.networkCountryIso?.isNotBlank() == true -> manager.networkCountryIso
            locale?.country?.isNotBlank() == true -> locale.country
            else -> Locale.US.country
        }
    }

    override fun getCurrentTime(): Long = System.currentTimeMillis()

    /**
     * Calendar time is in epoch milliseconds, so the UTC zone changes the calendar's field values
     * but not this number.
     */
    override fun getCurrentTimeUTC(): Long {
        val cal = Calendar.getInstance(getUtcTimezone())
        return cal.timeInMillis
    }

    override fun getUtcTimezone(): TimeZone = TimeZone.getTimeZone("UTC")

    override fun getCurrentTimeZone(): TimeZone = TimeZone.getDefault()

    /**
     * The offset includes daylight saving at the current instant, and convert truncates: +5:30
     * (19800000 ms) gives 5 in HOURS and 330 in MINUTES.
     */
    override fun getTimezoneOffset(timeUnit: TimeUnit): Long =
        timeUnit.convert(
            getCurrentTimeZone().getOffset(System.currentTimeMillis()).toLong(),
            TimeUnit.MILLISECONDS
        )

    override fun getCurrentCalendar(timeZone: TimeZone, locale: Locale): Calendar =
        Calendar.getInstance(timeZone, locale)

    /**
     * Build.VERSION.RELEASE
     */
    override fun getOsVersion(): String = Build.VERSION.RELEASE

    /**
     * "CELLULAR" , "WIFI", "-" (no connection) or "?".
     * Returns null for a connected network that is neither Wi-Fi nor mobile.
     */
    override fun getConnectionType(): String? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                return "WIFI"
            } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                // Only the listed older and LTE subtypes count as cellular; any other mobile
                // subtype reports "?".
                when (activeNetwork.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EHRPD -> return "CELLULAR"
                    else -> return "?"
                }
            }
        } else {
            return "-"
        }
        return null
    }

    /**
     * Fixed channel value for this platform, independent of the context.
     */
    override fun getAppChannelType(): String = "ANDROID"
}
