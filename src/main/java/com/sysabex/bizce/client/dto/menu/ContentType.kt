/*
 * Maps menu content-type text to enum constants, matching the value text without regard to case.
 */
package com.sysabex.bizce.client.dto.menu

import java.util.Locale

enum class ContentType(var value: String) {
    DEEPLINK("Deeplink"),
    WEBVIEW("webview"),
    NPRD_HASH_WEBVIEW("Nprd Hash Webview"),
    VIDEO("Video"),
    NO_BUTTON("NoButton"),
    PROMOCODE("Promocode"),
    DOUBLE_BUTTON("DoubleButton"),
    APP2APP("App2App"),
    BUY_PACKAGE("BuyPackage"),
    DISPATCH_SMS("DispatchSms"),
    SOFTWARE_UPDATE("softwareupdate"),
    DISPATCH_SMS_WITH_CHARGE("DispatchSmsWithCharge"),
    PENNA_WEBVIEW("PennaWebview"),
    FORUM("Forum");

    companion object {
        /**
         * Both sides are lowercased under Locale.ROOT, so "WEBVIEW" and "WebView" both give
         * WEBVIEW; the first constant in declaration order wins.
         */
        fun getTypeFromValue(value: String): ContentType? {
            for (type in ContentType.values()) {
                if (type.value.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)) {
                    return type
                }
            }
            // Unknown text gives null rather than throwing as valueOf does.
            return null
        }
    }
}
