/*
 * Maps a deep link's type text to the way the link is opened.
 */
package com.sysabex.bizce.util.redirect

import android.text.TextUtils
import android.util.Log

enum class DeepLinkType {
    WEB, BROWSER, NATIVE, APPTOAPP, EXTERNALAPP;

    companion object {
        /**
         * Matches case-insensitively and falls back to NATIVE. Null or empty input returns NATIVE
         * silently, while unmatched text such as "discounts" is logged and also returns NATIVE, so
         * "native" itself needs no branch.
         */
        fun getDeepLinkTypeFromString(type: String?): DeepLinkType {
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("web", ignoreCase = true)) {
                    return WEB
                } else if (type.equals("browser", ignoreCase = true)) {
                    return BROWSER
                } else if (type.equals("appToApp", ignoreCase = true)) {
                    return APPTOAPP
                } else if (type.equals("externalapp", ignoreCase = true)) {
                    return EXTERNALAPP
                } else {
                    Log.d(
                        DeepLinkType::class.java.simpleName,
                        "Unknown deeplink type: $type"
                    )
                }
            }
            return NATIVE
        }
    }
}
