package com.sysabex.bizce

import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJourneyTest : AppJourney() {
    @Test
    fun returningUserSignsInAndReachesTheMainScreen() {
        signIn.setDeviceAccount("5301112233")
        val splash = launch() as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the user") { UserManager.user != null }
        assertEquals("5301112233", UserManager.user?.msisdn)
        idleUntil("the main screen") { splash.isFinishing }
        next(splash, MainActivity::class.java)
    }
}
