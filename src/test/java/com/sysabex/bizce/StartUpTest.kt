/*
 * Robolectric tests of start-up and onboarding: the startApp call fills CmsManager with backend
 * properties and texts, and on a first start onboarding comes after the login the splash starts.
 * onboarding() runs such a first start and returns the onboarding activity. Finishing onboarding,
 * by skip or by next on the last page, stores userSeenTutorial, so a later start leaves it out.
 */
package com.sysabex.bizce

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.ui.onboarding.OnboardingActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start-up (startApp fills the CMS) and onboarding. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest : AppJourney() {
    private val prefs get() = GlobalContext.get().get<PrefHelper>()

    private fun onboarding(): OnboardingActivity {
        val splash = launch() as SplashActivity
        idleUntil("the login to start") { startedForResult(splash, DGDispatcherActivity::class.java) }
        // next() takes the onboarding activity the splash started after the login.
        return next(splash, OnboardingActivity::class.java) as OnboardingActivity
    }

    @Test
    fun startUpFillsTheCmsAndSkippedOnboardingStaysSkipped() {
        // Values set on backend before launch reach the app through startApp: a property and the
        // skip label's text.
        backend.setProperty("switch.obsalio", "false")
        backend.setCms("onboarding.skip.text", "Atla")
        val onboarding = onboarding()
        // The property is readable from CmsManager once start-up is done.
        assertEquals("false", GlobalContext.get().get<CmsManager>().getProperyValue("switch.obsalio"))
        assertEquals(3, onboarding.findViewById<ViewPager2>(R.id.intro_pager).adapter!!.itemCount)
        val skip = onboarding.findViewById<TextView>(R.id.skipOnBoardingText)
        assertEquals("Atla", skip.text)
        skip.performClick()
        // Skip finishes onboarding and stores that the tutorial was seen.
        assertTrue(onboarding.isFinishing && prefs.userSeenTutorial)

        val again = launch() as SplashActivity
        idleUntil("the login to start") { startedForResult(again, DGDispatcherActivity::class.java) }
        // Drains every activity the second splash started; none of them is onboarding.
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }
            .none { it.component?.className == OnboardingActivity::class.java.name })
    }

    @Test
    fun nextOnTheLastPageFinishesOnboarding() {
        val onboarding = onboarding()
        val pager = onboarding.findViewById<ViewPager2>(R.id.intro_pager)
        val next = onboarding.findViewById<View>(R.id.nextOnBoardingText)
        // it runs 0 then 1, so the pager is expected on pages 1 and 2 after the two taps.
        repeat(2) {
            next.performClick()
            idleUntil("the next page") { pager.currentItem == it + 1 }
        }
        // Not yet finished on the last page.
        assertFalse(onboarding.isFinishing)
        // Next on the last page finishes onboarding and stores the flag.
        next.performClick()
        assertTrue(onboarding.isFinishing && prefs.userSeenTutorial)
    }

    @Test
    fun startUpErrorOffersTheRestart() {
        // Marking the startApp path out of service makes start-up fail.
        backend.outOfService += "/bizce/startapp/startApp.json"
        val splash = launch() as SplashActivity
        val error = awaitDialog("the start-up error")
        assertEquals("Şu anda işleminizi gerçekleştiremiyoruz", error.text(R.id.text_view_description))
        // After the error the login is not started.
        assertFalse(startedForResult(splash, DGDispatcherActivity::class.java))
    }
}
