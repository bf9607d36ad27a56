/*
 * Names the native screens a deep link can target, each paired with its link text.
 */
package com.sysabex.bizce.util.redirect

enum class DeepLinkNativeScreenEnum(val value: String) {
    LOGOUT("logout"), HOME("home"), PROFILE("profile")
    , PRIVILEGE_DETAIL("privilegedetail")
    , PRIVILEGE_DETAIL_LIST("privilegedetailList"), PRIVILEGE_DETAIL_VIDEO("privilegedetailVideo"),
    DISCOUNT_LIST("discounts");

    companion object {
        /**
         * Case-insensitive linear scan over the values, so "PrivilegeDetail" gives
         * PRIVILEGE_DETAIL; returns null when nothing matches.
         */
        fun getFromString(value: String): DeepLinkNativeScreenEnum? {
            for (targetScreen in values()) {
                if (targetScreen.value.equals(value, ignoreCase = true)) {
                    return targetScreen
                }
            }
            return null
        }
    }
}
