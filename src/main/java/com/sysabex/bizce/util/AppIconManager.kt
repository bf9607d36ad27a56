/*
 * Maps the CMS "app.icon" property to an AppIconType value. A missing or unknown name falls back
 * to DEFAULT.
 */
package com.sysabex.bizce.util

import com.sysabex.bizce.data.cms.CmsManager
import java.util.Locale

fun getAppIconType(cmsManager: CmsManager): String {
    // The text is lowercased in the default locale, then dotless ı becomes i. So under a Turkish
    // locale "GIFT" lowercases to "gıft" and still matches "gift".
    val iconName =
        cmsManager.getProperyValue("app.icon")?.lowercase(Locale.getDefault())?.replace("ı", "i")
    // A null property skips every branch and returns DEFAULT. Four spellings all map to
    // WOMENS_DAY.
    return when (iconName) {
        "gaming" -> AppIconType.GAMING.value
        "coupon" -> AppIconType.COUPON.value
        "winter" -> AppIconType.WINTER.value
        "summer" -> AppIconType.SUMMER.value
        "dark" -> AppIconType.DARK.value
        "flag" -> AppIconType.FLAG.value
        "game" -> AppIconType.BIRTHDAY.value
        "mothersday" -> AppIconType.MOTHERS_DAY.value
        "womansday" -> AppIconType.WOMENS_DAY.value
        "womendays" -> AppIconType.WOMENS_DAY.value
        "womensday" -> AppIconType.WOMENS_DAY.value
        "womanday" -> AppIconType.WOMENS_DAY.value
        "school" -> AppIconType.SCHOOL.value
        "pinkribbon" -> AppIconType.PINK_RIBBON.value
        "gift" -> AppIconType.GIFT.value
        else -> AppIconType.DEFAULT.value
    }
}
