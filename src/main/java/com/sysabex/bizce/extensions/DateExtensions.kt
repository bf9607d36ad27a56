/*
 * Formats and parses dates with fixed patterns in the device's default locale.
 */
package com.sysabex.bizce.extensions

import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatForBirthDate(): String =
    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this.time)

fun Date.formatForCardExpireDate(): String =
    SimpleDateFormat("MM / yy", Locale.getDefault()).format(this.time)

fun String.toDateMillis(): Long =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this).time
fun Date.toStringFormat(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()).format(this)

fun Long.dateIsToday(): Boolean = DateUtils.isToday(this)
