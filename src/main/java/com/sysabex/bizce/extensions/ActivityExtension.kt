/*
 * Switches the launcher icon by enabling one app component and disabling the rest, and starts
 * activities only when one resolves. changeAppIcon picks the icon id from the CMS holiday list and
 * the caller's choice, then calls setAppIcon for every id in allAppIcons. safeStartActivity falls
 * back to changeAppIcon with the default id when starting throws.
 */
package com.sysabex.bizce.extensions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.util.AppIconType

import org.koin.mp.KoinPlatformTools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Context.changeAppIcon(
    selectedAppIcon: String,
    allAppIcons: List<String> = listOf(
        AppIconType.DEFAULT.getValue(),
        AppIconType.MOTHERS_DAY.getValue(),
        AppIconType.SUMMER.getValue(),
        AppIconType.FLAG.getValue(),
        AppIconType.DARK.getValue(),
        AppIconType.GAMING.getValue(),
        AppIconType.SCHOOL.getValue(),
        AppIconType.PINK_RIBBON.getValue(),
        AppIconType.COUPON.getValue(),
        AppIconType.WINTER.getValue(),
        AppIconType.GIFT.getValue(),
        AppIconType.WOMENS_DAY.getValue(),
        AppIconType.BIRTHDAY.getValue()
    )
) {
    // Resolves CmsManager from the global Koin context, so Koin must be started before this runs.
    val cmsManager = KoinPlatformTools.defaultContext().get().get<CmsManager>(CmsManager::class, null, null)
    var todaysId = selectedAppIcon
    // Only day and month are formatted, so today is matched against holiday entries without a
    // year.
    val today = SimpleDateFormat("dd-MM", Locale.getDefault()).format(Date())
    val list = cmsManager.getProperyValue("bizce.icon.holiday.list")
    // On a holiday listed in the CMS the flag icon wins over the selected one
    if (cmsManager.getHolidayList(list).contains(today)) {
        todaysId = AppIconType.FLAG.getValue()
    } else if (!allAppIcons.contains(selectedAppIcon)){
        todaysId = AppIconType.DEFAULT.getValue()
    }
    for (iconId in allAppIcons) {
        setAppIcon(iconId == todaysId, iconId)
    }
}

fun Context.safeStartActivity(intent: Intent) {
    if (intent.resolveActivity(packageManager) != null) {
        try {
            startActivity(intent)
        } catch (_: Exception) {
            changeAppIcon(AppIconType.DEFAULT.getValue())
        }
    }
}

fun Context.setAppIcon(enabled: Boolean, appIcon: String) {
    // appIcon is used as the component class name. DONT_KILL_APP keeps the app process alive while
    // the component state changes.
    packageManager.setComponentEnabledSetting(
        ComponentName(this, appIcon),
        if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}
