package com.sysabex.bizce.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.Patterns
import android.webkit.URLUtil
import com.sysabex.bizce.util.TTagHandler
import java.net.URLDecoder

fun String.getHtmlString(): Spanned {
    // API 24 and above use the flagged overload. Older versions fall back to the deprecated one
    // with TTagHandler.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this,Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this, null,TTagHandler())
    }
}

fun String.getHtmlStringCompactMode(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this,Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this, null,TTagHandler())
    }
}


fun String.isValidPhone(): Boolean {
    // Accepts an optional 1–3 digit country code, then 3-3-4 digits split by spaces, dots, dashes
    // or parentheses, and an optional "x" extension, e.g. "+90 (555) 123-4567".
    return this.matches("^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*\$".toRegex())
}

fun ByteArray.toBase64Str(): String{
    // java.util.Base64 exists only from API 26.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        java.util.Base64.getEncoder().encodeToString(this)
    } else {
        Base64.encodeToString(this, Base64.NO_WRAP)
    }
}

/**
 * Direkt inputtan değeri Int tipinde almak sağlığımız için güvenli olmasa da
 * bu metot yardımıyla hem bir default değer atıyoruz hemde direkt inputtan değeri almak zorunda kalmıyoruz
 */
fun String.convertToInteger(default : Int) : Int {
    // Empty, non-numeric or out-of-Int-range input returns default. For example, "12" gives 12 and
    // "abc" gives default.
    var result = default
    this.toIntOrNull()?.let {
        result = this.toInt()
    }
    return result
}

fun String.removeUrlProtocol(): String {
    // The port and path go too, so that a URL gives the host name a certificate pin names.
    return this.replace(("^https?://|[:/].*$").toRegex(),"")
}

/**
 * The empty string is rejected before the pattern runs.
 */
fun String.isValidEmail(): Boolean
        = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidUrl(): Boolean
        = URLUtil.isValidUrl(this)

fun String.decodeCConstants(): String {
    // Malformed Base64 makes decode throw IllegalArgumentException.
    return String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
}

@JvmName("decodeCConstantsOf")
fun decodeCConstants(value: String): String = value.decodeCConstants()

fun String.decodeUrl(): String {
    // "+" becomes a space, and malformed % escapes throw.
    return URLDecoder.decode(this, "utf-8")
}
