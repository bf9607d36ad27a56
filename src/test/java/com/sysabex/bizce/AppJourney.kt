package com.sysabex.bizce

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.ui.deeplink.UrlSchemaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import standin.SignInStandIn

/**
 * The backend and sign-in stand-ins, started once per test JVM before the first app start and
 * given to the app through the "constants" stand-in's setting (bizce.backend) and dg.baseUrl.
 */
object StandIns {
    init {
        // As on a device: Retrofit then runs call callbacks on the main looper, as the login
        // library's screens expect (on a JVM it runs them on OkHttp's threads).
        System.setProperty("java.vm.name", "Dalvik")
    }

    val backend: BackendStandIn = BackendStandIn.start()
    val signIn: SignInStandIn = SignInStandIn(tokenListener = BackendStandIn::issueSession)

    init {
        System.setProperty("bizce.backend", backend.baseUrl)
        signIn.useAsDgBaseUrl()
    }
}

/** Base of the tests that run the app's screens against the stand-ins, as a user meets them. */
abstract class AppJourney {
    val backend get() = StandIns.backend
    val signIn get() = StandIns.signIn

    @Before
    fun freshState() {
        backend.reset()
        signIn.setDeviceAccount(null)
        UserManager.setUser(null)
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * The app's process ends after each test: its screens go (and stop listening on the app-wide
     * RxBus), and so does the state libraries keep in statics (Koin; Dexter's pending request;
     * FileProvider's roots, which name the test's own app folders).
     */
    @After
    fun stopApp() {
        screens.asReversed().forEach { runCatching { (if (it in left) it else it.pause().stop()).destroy() } }
        stopKoin()
        com.karumi.dexter.Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private val left = mutableSetOf<ActivityController<out Activity>>()

    /** Leaves the app as the home button does: every screen started so far pauses and stops. */
    fun leaveApp() = screens.asReversed().filter { left.add(it) }.forEach { it.pause().stop() }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    fun idleUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The system re-creating [screen] from its saved state, as after a rotation; the new instance. */
    fun recreate(screen: Activity): Activity = screens.first { it.get() === screen }.recreate().get()

    /** The launcher, as the system starts it (with a deep link when given), and the screen it opens. */
    fun launch(data: Uri? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(data)
        return next(start(UrlSchemaActivity::class.java, launcher))
    }

    /** The device signed in as [msisdn] through the launcher, splash and the login library; the main screen. */
    fun signInToMain(msisdn: String): Activity {
        signIn.setDeviceAccount(msisdn)
        val splash = launch() as com.sysabex.bizce.ui.splash.SplashActivity
        runForResult(splash, com.sysabex.melvonia.dispatcher.DGDispatcherActivity::class.java)
        idleUntil("the main screen") { splash.isFinishing }
        return next(splash, com.sysabex.bizce.ui.main.MainActivity::class.java)
    }

    /**
     * Starts the next activity the app started (of the expected class when given: others started
     * before it are passed over). Robolectric keeps one list of started activities for the app.
     */
    fun next(from: Activity, expected: Class<out Activity>? = null): Activity {
        var intent: Intent?
        do {
            intent = shadowOf(from).nextStartedActivity
        } while (intent != null && expected != null && intent.component?.className != expected.name)
        assertNotNull("no ${expected?.simpleName ?: "activity"} was started", intent)
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Runs the activity [from] started for a result (doing what a user does on it, if anything)
     * until it finishes, and hands its result back.
     */
    fun <T : Activity> runForResult(from: Activity, expected: Class<T>, user: (T) -> Unit = {}): T {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil("${expected.simpleName} to be started") { pendingForResult(from, expected).also { started = it } != null }
        val screen = start(expected, started!!.intent)
        user(screen)
        idleUntil("${expected.simpleName} to finish") { screen.isFinishing }
        shadowOf(from).receiveResult(started!!.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return screen
    }

    private val startedForResult = mutableListOf<org.robolectric.shadows.ShadowActivity.IntentForResult>()

    private fun pendingForResult(from: Activity, expected: Class<out Activity>): org.robolectric.shadows.ShadowActivity.IntentForResult? {
        while (true) startedForResult += shadowOf(from).nextStartedActivityForResult ?: break
        return startedForResult.firstOrNull { it.intent.component?.className == expected.name }
            ?.also { startedForResult.remove(it) }
    }

    /** Whether [from] started the activity for a result by now (it stays pending for runForResult). */
    fun startedForResult(from: Activity, expected: Class<out Activity>): Boolean =
        pendingForResult(from, expected)?.also { startedForResult.add(0, it) } != null

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** A web browser on the device for these pages, as the app's links to outside pages expect. */
    fun installBrowser(vararg urls: String = arrayOf("https://example.com/bizce/android")) {
        val browser = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        }
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        urls.forEach { shadowOf(packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)), browser) }
    }

    /** The newest start of a [type] screen, waited for (other starts, as the permission request, are passed over). */
    fun startedBy(from: Activity, type: Class<out Activity>): Intent {
        var found: Intent? = null
        idleUntil("${type.simpleName} to start") {
            found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /**
     * What a user's submit of the web login page's form sends (with the WebView's cookies); the
     * WebView then follows the redirect.
     */
    fun signInOnThePage(web: Activity, msisdn: String, password: String) {
        val page = findWebView(web.window.decorView)!!
        val url = shadowOf(page).lastLoadedUrl
        val form = okhttp3.FormBody.Builder().add("session", Uri.parse(url).getQueryParameter("session").orEmpty())
            .add("msisdn", msisdn).add("password", password).build()
        val cookie = android.webkit.CookieManager.getInstance().getCookie(url).orEmpty()
        val answer = okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(
            okhttp3.Request.Builder().url(url.substringBefore('?')).header("Cookie", cookie).post(form).build(),
        ).execute()
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, answer.header("Location")!!)
    }

    private fun findWebView(view: View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private val seenDialogs = mutableSetOf<Dialog>()

    /** Waits for a dialog this test has not had yet to show, and returns it. */
    fun awaitDialog(what: String): Dialog {
        idleUntil(what) { ShadowDialog.getLatestDialog().let { it != null && it !in seenDialogs && it.isShowing } }
        return dialog().also { seenDialogs += it }
    }

    fun Dialog.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

    fun Dialog.click(id: Int) = assert(findViewById<View>(id).performClick())

    companion object {
        /** The stand-ins start before Robolectric creates the app for a class's first test. */
        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            StandIns.backend
        }
    }
}
