package com.sysabex.bizce

import android.content.ComponentName
import android.content.pm.PackageManager
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.bizce.util.AppIconType
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The seasonal launcher icon, switched when the app's last screen stops. */
@RunWith(RobolectricTestRunner::class)
class AppIconTest : AppJourney() {
    /** Signs in and leaves the app from the main screen; the launcher aliases enabled afterwards. */
    private fun leaveAfterSignIn(): List<String> {
        signIn.setDeviceAccount("5301112233")
        val splash = launch() as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the main screen") { splash.isFinishing }
        var intent = shadowOf(splash).nextStartedActivity
        while (intent.component?.className != MainActivity::class.java.name) intent = shadowOf(splash).nextStartedActivity
        // Screens of earlier tests in this JVM never stopped: from here on only the main screen is visible.
        Class.forName("com.sysabex.bizce.util.TActivityLifecycleCallBacksKt").getDeclaredField("activityReferences")
            .apply { isAccessible = true }.setInt(null, 0)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().pause().stop()
        val app = RuntimeEnvironment.getApplication()
        return AppIconType.values().map { it.value }.filter {
            app.packageManager.getComponentEnabledSetting(ComponentName(app, it)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }
    }

    @Test
    fun cmsIconIsTheOneLeftEnabled() {
        backend.setProperty("app.icon", "Winter")
        assertEquals(listOf(AppIconType.WINTER.value), leaveAfterSignIn())
    }

    @Test
    fun aHolidayShowsTheFlag() {
        backend.setProperty("app.icon", "winter")
        val today = SimpleDateFormat("dd-MM", Locale.getDefault()).format(Date())
        backend.setProperty("bizce.icon.holiday.list", "{\"holidayList\":[\"01-01\",\"$today\"]}")
        assertEquals(listOf(AppIconType.FLAG.value), leaveAfterSignIn())
    }
}
