package com.sysabex.bizce

import android.content.ComponentName
import android.content.pm.PackageManager
import com.sysabex.bizce.util.AppIconType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The seasonal launcher icon, switched when the app's last screen stops. */
@RunWith(RobolectricTestRunner::class)
class AppIconTest : AppJourney() {
    /** Signs in and leaves the app from the main screen; the launcher aliases enabled afterwards. */
    private fun leaveAfterSignIn(): List<String> {
        signInToMain("5301112233")
        leaveApp()
        val app = RuntimeEnvironment.getApplication()
        // Only aliases whose state was explicitly set to enabled count. A component that was never
        // touched reports COMPONENT_ENABLED_STATE_DEFAULT, so the manifest's default alias is not
        // counted unless the app enabled it.
        return AppIconType.values().map { it.value }.filter {
            app.packageManager.getComponentEnabledSetting(ComponentName(app, it)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }
    }

    @Test
    fun cmsIconIsTheOneLeftEnabled() {
        // The capitalised "Winter" here, against the lowercase "winter" in the holiday test,
        // covers the property being read without regard to case.
        backend.setProperty("app.icon", "Winter")
        assertEquals(listOf(AppIconType.WINTER.value), leaveAfterSignIn())
    }

    @Test
    fun aHolidayShowsTheFlag() {
        backend.setProperty("app.icon", "winter")
        // "dd-MM" matches the format of the list's other entry, "01-01". Today's date goes into
        // the list, so the holiday test holds on any day it runs.
        val today = SimpleDateFormat("dd-MM", Locale.getDefault()).format(Date())
        // Both properties are set, so the expected FLAG shows that the holiday outranks the CMS
        // season.
        backend.setProperty("bizce.icon.holiday.list", "{\"holidayList\":[\"01-01\",\"$today\"]}")
        assertEquals(listOf(AppIconType.FLAG.value), leaveAfterSignIn())
    }
}
