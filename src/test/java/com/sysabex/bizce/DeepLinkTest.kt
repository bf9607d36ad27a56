package com.sysabex.bizce

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.model.User
import com.sysabex.bizce.ui.deeplink.UrlSchemaActivity
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.main.discounts.DiscountListActivity
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailActivity
import com.sysabex.bizce.ui.main.home.detail.list.PrivilegeListDetailActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.bizce.ui.webview.WebViewActivity
import com.sysabex.bizce.ui.webview.WebViewInterface
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links into the app (URL scheme, app links, RedirectUtil's hosts) and the in-app web page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : AppJourney() {
    /** The URL scheme screen opened by [link] (with a user on the device), and what it started. */
    private fun open(link: String): Intent? {
        // The scheme screen gets a plain VIEW intent with the link as its data, as it would from
        // another app.
        val schema = start(UrlSchemaActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertTrue(schema.isFinishing)
        // Reading nextStartedActivity takes it off the shadow's queue, so each call sees only what
        // this screen started.
        return shadowOf(schema).nextStartedActivity
    }

    /**
     * item defaults to null, so a screen opened without an item must carry no "bundle.key.item"
     * extra. A null intent fails the first assertEquals, comparing type.name with null, before the
     * !! is reached.
     */
    private fun Intent?.opens(type: Class<out Activity>, item: String? = null) {
        assertEquals(type.name, this?.component?.className)
        assertEquals(item, this!!.getStringExtra("bundle.key.item"))
    }

    /** An app link tapped outside the app: the system starts the activity its VIEW intent resolves to. */
    private fun tapAppLink(url: String): Activity {
        // BROWSABLE is the category a browser adds, so only filters that accept web links match.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The !! fails the test at once if no activity's filter accepts the URL.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(target.name) as Class<Activity>, intent.setClassName(target.packageName, target.name))
    }

    /**
     * The last User argument comes from Koin's GlobalContext, so Koin must already be started when
     * this runs.
     */
    private fun loggedInUser() = UserManager.setUser(User(null, null, null, USER, null, null, null, "100001", false, null, GlobalContext.get().get()))

    @Test
    fun everyHostRedirectsToItsScreen() {
        loggedInUser()
        // The browser and appToApp links hand off outside the app; only the data strings of what
        // they start are checked.
        installBrowser("https://example.com/a", "https://example.com/magaza")
        open("bizce://web?data=https://example.com/sayfa").opens(WebViewActivity::class.java, "https://example.com/sayfa")
        assertEquals("https://example.com/a", open("bizce://browser?data=https://example.com/a")?.dataString)
        // an app that is not installed: its store page
        assertEquals("https://example.com/magaza", open("bizce://appToApp?packagename=com.example.diger&playstore=https://example.com/magaza")?.dataString)
        open("bizce://privilegedetail?urlPostfix=kahve-kodu").opens(PrivilegeDetailActivity::class.java, "kahve-kodu")
        open("bizce://privilegedetailList?urlPostfix=ayricaliklar").opens(PrivilegeListDetailActivity::class.java, "ayricaliklar")
        // The discounts screen takes no item, and its source parameter is kept on
        // BizceApp.pushSource.
        open("bizce://discounts?source=push").opens(DiscountListActivity::class.java)
        assertEquals("push", BizceApp.instance.pushSource)
    }

    @Test
    fun aLinkStartedWithoutAUserOpensAfterSignIn() {
        GlobalContext.get().get<PrefHelper>().saveUserSeenTutorial(true)
        signIn.setDeviceAccount(USER)
        // With no user yet, the link is launched into the splash screen rather than the scheme
        // screen.
        val splash = launch(Uri.parse("bizce://privilegedetailList?urlPostfix=ayricaliklar")) as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the main screen") { splash.isFinishing }
        val main = next(splash, MainActivity::class.java)
        // The link's item survives the sign-in and reaches the detail list that the main screen
        // starts.
        startedBy(main, PrivilegeListDetailActivity::class.java).opens(PrivilegeListDetailActivity::class.java, "ayricaliklar")
    }

    @Test
    fun appLinksAreResolvedByTheBackendAndOpenedOnTheScreenInFront() {
        signIn.setDeviceAccount(USER)
        // Cold start: the activity the link resolves to finishes at once after storing the URL on
        // BizceApp.appLinkUrl.
        val cold = tapAppLink("https://bizce.example/kahve")
        assertTrue(cold.isFinishing)
        assertEquals("https://bizce.example/kahve", BizceApp.instance.appLinkUrl)
        val splash = next(cold, SplashActivity::class.java)
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the main screen") { splash.isFinishing }
        val main = next(splash, MainActivity::class.java)
        // The backend resolves the /kahve path to the privilege item "kahve-kodu".
        startedBy(main, PrivilegeDetailActivity::class.java).opens(PrivilegeDetailActivity::class.java, "kahve-kodu")
        // The stored URL is cleared once it has been handled, so a later launch does not open it
        // again.
        assertNull(BizceApp.instance.appLinkUrl)

        // With the main screen already in front, the tapped activity finishes and the main screen
        // starts the target itself.
        assertTrue(tapAppLink("https://bizce.example/indirim").isFinishing)
        startedBy(main, DiscountListActivity::class.java).opens(DiscountListActivity::class.java)
    }

    @Test
    fun webPageClosesOnItsLinkAndReloadsAfterTheAd() {
        loggedInUser()
        // The page URL has its own query string, and it reaches the web screen whole.
        val intent = open("bizce://web?data=https://example.com/oyun?x=1")
        val page = start(WebViewActivity::class.java, intent!!)
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals("https://example.com/oyun?x=1", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // An ordinary link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/diger"))
        assertTrue(client.shouldOverrideUrlLoading(web, "bizce://triggerAd"))
        // The ad marker is joined with "&" because the page URL already has a query.
        assertEquals("https://example.com/oyun?x=1&ad_show=true", shadowOf(web).lastLoadedUrl)
        assertFalse(page.isFinishing)
        assertTrue(client.shouldOverrideUrlLoading(web, "bizce://closewebview"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun btkPermissionPageOpensAfterSignInAndItsAnswersCloseIt() {
        // The pending flag makes the backend send the BTK permission page, which opens right after
        // sign-in.
        backend.user(USER)!!.btkPermissionPending = true
        val main = signInToMain(USER)
        val page = next(main, WebViewActivity::class.java)
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals(backend.btkPermissionWebURL, shadowOf(web).lastLoadedUrl)
        // The page's script reaches the app through the interface registered as "Android"; its
        // methods are called here as the page would call them.
        val android = shadowOf(web).getJavascriptInterface("Android") as WebViewInterface
        android.btkPermissionSave()
        assertTrue(page.isFinishing)
        // Saving clears the static URL along with closing the page.
        assertNull(WebViewInterface.btkPermissionWebURL)

        // The URL is set again by hand because the save above cleared it, so cancel can be checked
        // on a fresh page.
        WebViewInterface.btkPermissionWebURL = backend.btkPermissionWebURL
        val again = start(WebViewActivity::class.java, WebViewActivity.newIntent(main, backend.btkPermissionWebURL))
        (shadowOf(again.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as WebViewInterface).btkPermissionCancel()
        assertTrue(again.isFinishing)
        assertNull(WebViewInterface.btkPermissionWebURL)
    }

    companion object {
        const val USER = "5301112233"
    }
}
