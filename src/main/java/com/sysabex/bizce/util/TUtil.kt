/*
 * Gathers stateless helpers for device identification, JSON serialization, restarting the app,
 * starting Adjust, opening other apps or their store pages, and padding date strings. launchApp
 * falls back to redirectMarket, which in turn calls redirectToPlayStore. initAdjust registers
 * TActivityLifecycleCallBacks before it starts the SDK, so activity pause and resume reach Adjust.
 * hardRestartApp resets the icon, starts the splash screen in a fresh task and then ends the
 * process.
 */
package com.sysabex.bizce.util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import com.fasterxml.jackson.databind.ObjectMapper
import com.sysabex.bizce.core.ApplicationConstants
import com.sysabex.bizce.extensions.changeAppIcon
import com.sysabex.bizce.extensions.safeStartActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import java.util.UUID

object TUtil {
    /**
     * Returns an empty string below API 23 when READ_PHONE_STATE is not granted. Because each
     * value is concatenated onto "", a null system value becomes the text "null" rather than
     * failing.
     */
    fun generateUniqueId(context: Context): String {
        var uniqueId = ""
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val tmDevice: String =
                    "" + telephonyManager.getDeviceId()
                val tmSerial: String =
                    "" + telephonyManager.getSimSerialNumber()
                val androidId: String = "" + Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // The most significant bits come from hashCodeLong of the Android ID, and the
                // least significant bits combine the device ID and SIM serial hash codes.
                val deviceUuid = UUID(hashCodeLong(androidId), (tmDevice.hashCode().toLong() shl 32) or tmSerial.hashCode().toLong())
                uniqueId = androidId + "-" + deviceUuid.toString()
            }
        } else {
            // From API 23 on, only the Android ID is used, and no permission is needed.
            var androidId: String = "" + Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            uniqueId = androidId
        }
        return uniqueId
    }
    fun getAvailableService(context: Context): ServiceType {
        return ServiceType.GOOGLE_SERVICES
    }
    fun getBrowserIntent(url: String) : Intent {
        val browserIntent =
            Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse( url )
        return browserIntent
    }
    /**
     * Serializes any object with Jackson. If serialization throws, the error is logged and the
     * initial empty string is returned.
     */
    fun getRequestAsString(reg: Any?): String? {
        var requestAsString: String? = ""
        val mapper = ObjectMapper()
        try {
            requestAsString = mapper.writeValueAsString(reg)
        } catch (e: Exception) {
            Log.e("RequestAsStringError", e.localizedMessage.toString())
        }
        return requestAsString?.toString()
    }

    fun hardRestartApp(context: Context, needExtraData: Boolean = false) {
        context.changeAppIcon(AppIconType.DEFAULT.value)

        val intent = SplashActivity.newIntent(context, needExtraData)
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, so the splash screen
        // becomes the only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.safeStartActivity(intent)

        if( context is Activity ) context.finish()

        // The process is terminated after the splash intent has been handed to the system, so the
        // next launch starts from fresh in-memory state.
        Runtime.getRuntime().exit(0)
    }

    /**
     * Polynomial hash with seed 1 and multiplier 63, and it wraps silently on Long overflow. For
     * example, "ab" gives 1*63+97=160, then 160*63+98=10178. An empty string returns 0.
     */
    fun hashCodeLong(s: String): Long {
        return if (s.isNotEmpty()) {
            s.fold(1L) { h, char ->
                63 * h + char.code
            }
        } else {
            0L
        }
    }

    fun initAdjust(application: Application) {
        val appToken = ApplicationConstants.ADJUST_APP_TOKEN
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        // ASSERT keeps the SDK's logging to the minimum.
        val logLevel = LogLevel.ASSERT
        application.registerActivityLifecycleCallbacks(TActivityLifecycleCallBacks())
        val config = AdjustConfig(application, appToken, environment)
        config.setLogLevel(logLevel)
        // The OAID is read before Adjust.onCreate so that it is available when the SDK starts.
        AdjustOaid.readOaid(application)
        Adjust.onCreate(config)
    }
    /**
     * Check whether or not the application is installed.
     *
     * @param packageName String
     * @return Boolean if application installed return true else return false
     */
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // Only apps with a launcher activity count as installed, because the check relies on
        // getLaunchIntentForPackage.
        return if (packageName == null) {
            false
        } else context.packageManager.getLaunchIntentForPackage(packageName) != null
    }
    // check the availability of the intent
    fun isIntentCallable( context: Context, intent: Intent): Boolean {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what startActivity resolves against.
        val list: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }
    /**
     * function helps to launch application.
     *
     * @param packageName String
     */
    fun launchApp(context: Context, packageName: String?) {
        // A null package name gives a null intent, and then nothing is launched at all.
        val launchIntent = packageName?.let {
            context.packageManager
                .getLaunchIntentForPackage(it)
        }

        if (launchIntent != null) {
            context.startActivity(launchIntent)//null pointer check in case package name was not found
        } else if (packageName != null) {
            // An app that cannot be launched sends the user to its store page instead.
            redirectMarket(context, packageName)
        }
    }

    //Helper function to optimize the date text.
    // Show 1.7.2023 as 01.07.2023.
    // Otherwise 10.7.2023 will be before 1.7.2023
    fun optimizeDateText( date: String? ): String {
        var result = ""
        if (date == null){
            result = ""
        } else if (date[1] == '.' && date[3] == '.') { // if date is 1.7.2023
            // For "1.7.2023", first is "1." and second is "7.2023", and a zero is placed in front
            // of each.
            val first = date.substring(0, 2)
            val second = date.substring(2)
            result = "0${first}0${second}"
        } else if (date[1] == '.') { // if date is 8.12.2023
            result = "0${date}"
        } else if (date[4] == '.') { // if date is 30.7.2023
            // For "30.7.2023", first is "30." and second is "7.2023", so the zero goes before the
            // month.
            val first = date.substring(0, 3)
            val second = date.substring(3)
            result = "${first}0${second}"
        } else {
            result = date
        }
        return result
    }
    fun redirectMarket(context: Context, appPackageName: String) {
        val serviceType = getAvailableService(context)
        // getAvailableService always returns GOOGLE_SERVICES, so this branch is always taken.
        if (serviceType === ServiceType.GOOGLE_SERVICES) {
            redirectToPlayStore(context, appPackageName)
        }
    }
    fun redirectToPlayStore(context: Context?, appPackageName: String) {
        try {
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
            // NEW_TASK lets the market intent start from a non-activity context.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(marketIntent)
        } catch (ex: ActivityNotFoundException) {
            context?.safeStartActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            ))
        }
    }
}
