package com.sysabex.bizce.core.system

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Device, locale, clock and network facts behind one interface, so callers need no Android service
 * of their own.
 */
interface SystemData {

    /**
     * Implementations may ignore the given default; SystemDataImpl does.
     */
    fun getCurrentLocale(default: Locale = Locale.getDefault()): Locale

    /**
     * Cihazın şu anki Ülke kodunun diğer bir ifade şekli iso3166 ülke kodu.
     * Örn: TR, DK, VB..
     */
    fun getCurrentCountry(locale: Locale? = Locale.getDefault()): String?

    fun getCurrentLanguage(locale: Locale? = Locale.getDefault()): String?

    fun getCurrentTime(): Long

    /**
     * Epoch milliseconds, which do not depend on a time zone.
     */
    fun getCurrentTimeUTC(): Long

    /**
     * Cihaza ait UTC timezone..
     */
    fun getUtcTimezone(): TimeZone

    fun getCurrentTimeZone(): TimeZone

    /**
     * Cihaza ait seçili timezone'a göre saat diliminin TimeUnit cinsinden saati..
     */
    fun getTimezoneOffset(timeUnit: TimeUnit): Long

    /**
     * Calendar for the given time zone and locale.
     */
    fun getCurrentCalendar(timeZone: TimeZone, locale: Locale = getCurrentLocale()): Calendar

    fun getOsVersion(): String

    fun getDeviceUniqueId(): String?

    /**
     * Network operator name, null if it cannot be read.
     */
    fun getCarrier(): String?

    /**
     * Uygulama kanal tipi.
     */
    fun getAppChannelType(): String


    /**
     * "CELLULAR" , "WIFI", "-" (no connection) or "?".
     * Returns null for a connected network that is neither Wi-Fi nor mobile.
     */
    fun getConnectionType(): String?
}
