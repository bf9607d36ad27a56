/*
 * Maps full profile menu link strings to profile actions, defaulting to NATIVE.
 */
package com.sysabex.bizce.util.redirect

import android.text.TextUtils
import android.util.Log

enum class ProfileDeeplinkType {
    NOTIFICATIONS, POPULAR_QUESTION, CONTACT_US, SETTINGS, LOG_OUT,
    NATIVE, USER_AGREEMENT;
    companion object {
        fun getDeepLinkTypeFromString(type: String): ProfileDeeplinkType {
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("bizce://profilepopularquestions", ignoreCase = true)) {
                    return POPULAR_QUESTION
                } else if (type.equals("bizce://profilecontactus", ignoreCase = true)) {
                    return CONTACT_US
                } else if (type.equals("bizce://profilenotifications", ignoreCase = true)) {
                    return NOTIFICATIONS
                } else if (type.equals("bizce://profilesettings", ignoreCase = true)) {
                    return SETTINGS
                } else if (type.equals("bizce://profilelogout", ignoreCase = true)) {
                    return LOG_OUT
                } else if (type.equals("bizce://profileuseragreement", ignoreCase = true)) {
                    return USER_AGREEMENT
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
