package com.sysabex.bizce

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app on the JVM: mvn -q test -Dtest=LaunchApp [-Dlaunch.data=bizce://…] [-Dlaunch.msisdn=…]
 * Not matched by Surefire's default includes (no Test suffix), so plain `mvn test` skips it.
 * Starts the backend and sign-in stand-ins (the device signed in as launch.msisdn, by default the
 * seed's returning user; "none" for no account), lets Robolectric create BizceApp from the
 * manifest, launches the manifest's launcher activity, follows the screens it opens through the
 * login, prints the screen on top and its view tree, and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp : AppJourney() {
    @Test
    fun launch() {
        println("Started ${RuntimeEnvironment.getApplication().javaClass.name}; backend ${backend.baseUrl}, sign-in ${signIn.baseUrl}")
        System.getProperty("launch.msisdn", "5301112233").takeIf { it != "none" }?.let { signIn.setDeviceAccount(it) }
        var top: Activity = launch(System.getProperty("launch.data")?.let { Uri.parse(it) })
        println("Showing ${top.javaClass.name}")
        if (top is SplashActivity) {
            val splash = top
            runForResult(splash, DGDispatcherActivity::class.java)
            val loginButton = splash.findViewById<View>(R.id.button_login)
            idleUntil("the screen after the login") { splash.isFinishing || loginButton.visibility == View.VISIBLE }
            shadowOf(splash).nextStartedActivity // the newest
                ?.takeIf { splash.isFinishing }?.let {
                println("Launching ${it.component?.className}")
                @Suppress("UNCHECKED_CAST")
                top = start(Class.forName(it.component!!.className) as Class<Activity>, it)
            }
        }
        idleUntil("the screen to settle") { true }
        println("Showing ${top.javaClass.name}")
        snapshot(top.window.decorView, "launch.png")
        dump(top.window.decorView, "")
    }

    private fun snapshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun dump(v: View, indent: String) {
        val id = if (v.id != View.NO_ID) runCatching { " @id/" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val shown = if (v.visibility == View.VISIBLE) "" else " (hidden)"
        println("$indent${v.javaClass.simpleName}$id$text$shown [${v.left},${v.top}-${v.right},${v.bottom}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
