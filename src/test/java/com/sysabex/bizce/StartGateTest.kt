/*
 * Robolectric tests of what the splash does after reading the control settings from backend:
 * maintenance closes the app, a forced update to a higher version code blocks it, a normal update
 * can be skipped, and no network gives an error. Each test sets backend state before launch(),
 * then checks whether the splash finishes and whether it started the login activity for a result.
 */
package com.sysabex.bizce

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash screen's gate on the control JSON (SplashActivity.canEnter) and its offline check. */
@RunWith(RobolectricTestRunner::class)
class StartGateTest : AppJourney() {
    private fun splash() = launch() as SplashActivity

    @Test
    fun underConstructionShowsItsPopupAndClosesTheApp() {
        // Both flags are set, and the popup that appears is maintenance's, so maintenance is
        // checked ahead of the forced update.
        backend.setUnderConstruction(true)
        backend.setForceUpdate(true, "150")
        val splash = splash()
        val popup = awaitDialog("the under construction popup")
        assertEquals("Bakım Çalışması", popup.text(R.id.text_view_title))
        popup.click(R.id.positiveButton)
        assertTrue(splash.isFinishing)
        // The login activity was not started for a result.
        assertFalse(startedForResult(splash, DGDispatcherActivity::class.java))
    }

    @Test
    fun forcedUpdateAbove100OpensTheStoreOrCloses() {
        // Code 150 blocks while 100 in the next test lets the app in, so the gate needs a code
        // strictly greater than 100.
        backend.setForceUpdate(true, "150")
        // A browser is installed so the store's ACTION_VIEW intent resolves and gets started.
        installBrowser()
        val splash = splash()
        val popup = awaitDialog("the forced update popup")
        assertEquals("Güncelle", popup.text(R.id.positiveButton))
        popup.click(R.id.positiveButton)
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://example.com/bizce/android", store.dataString)
        // The popup stays after the store link opens; its negative button closes the app.
        popup.click(R.id.negativeButton)
        assertTrue(splash.isFinishing)
        assertFalse(startedForResult(splash, DGDispatcherActivity::class.java))
    }

    @Test
    fun forcedUpdateAt100LetsTheAppIn() {
        backend.setForceUpdate(true, "100")
        val splash = splash()
        idleUntil("the login to start") { startedForResult(splash, DGDispatcherActivity::class.java) }
    }

    @Test
    fun nonNumericVersionCodeLetsTheAppIn() {
        // A version code that is not a number does not block start-up.
        backend.setForceUpdate(true, "abc")
        val splash = splash()
        idleUntil("the login to start") { startedForResult(splash, DGDispatcherActivity::class.java) }
    }

    @Test
    fun normalUpdateOpensItsOwnLinkOrCanBeSkipped() {
        backend.setNormalUpdate(true, "150")
        // The normal update opens its own link, not the forced update's.
        installBrowser("https://example.com/bizce/android/update")
        val splash = splash()
        val popup = awaitDialog("the normal update popup")
        assertEquals("Yeni Sürüm", popup.text(R.id.text_view_title))
        // Login waits while the popup is open.
        assertFalse(startedForResult(splash, DGDispatcherActivity::class.java))
        popup.click(R.id.positiveButton)
        assertEquals("https://example.com/bizce/android/update", shadowOf(splash).nextStartedActivity.dataString)
        popup.click(R.id.negativeButton)
        idleUntil("the login to start") { startedForResult(splash, DGDispatcherActivity::class.java) }
        // Skipping lets the splash go on to login without finishing it.
        assertFalse(splash.isFinishing)
    }

    @Test
    fun offlineShowsAnErrorWhoseButtonClosesTheApp() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the splash treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = splash()
        val error = awaitDialog("the offline error")
        assertEquals("Hata", error.text(R.id.text_view_title))
        error.click(R.id.positiveButton)
        assertTrue(splash.isFinishing)
    }
}
