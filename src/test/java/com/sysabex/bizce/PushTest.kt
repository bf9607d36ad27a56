/*
 * Robolectric test of the push SDK's action path: an intent carrying a push as JSON goes through
 * NMPushActionUtil.executePush, which records it in the SDK's push manager and calls the app's
 * action callbacks. The SDK is set up through the startup provider first; the callbacks sit in a
 * static field that the @After hook clears.
 */
package com.sysabex.bizce

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obsalio.NMPushActionUtil
import com.obsalio.NMSDKModule
import com.obsalio.Obsalio
import com.obsalio.ObsalioCarouselObject
import com.obsalio.ObsalioPushObject
import com.obsalio.PushObjectFactory
import com.obsalio.callbacks.NMPushActionCallbacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The push SDK's push-action intents: NMPushActionUtil hands the push opened and the button clicked to the SDK. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppJourney() {
    @After
    fun dropCallbacks() {
        // The callbacks field is static, so it is cleared after the test lest a later test receive
        // this listener's calls.
        Obsalio.nmPushActionCallbacks = null
    }

    @Test
    fun pushIntentsOpenTheirPushAndTrackTheButton() {
        val app = RuntimeEnvironment.getApplication()
        // As at process start on a device: the system creates androidx.startup's provider, which runs NMInitializer.
        app.contentResolver.acquireContentProviderClient("com.sysabex.bizce.androidx-startup")!!.close()
        // Records each callback as a line, so the last check sees their order.
        val told = mutableListOf<String>()
        Obsalio.nmPushActionCallbacks = object : NMPushActionCallbacks {
            override fun onPushRegister(context: Context, senderId: String?, token: String?) {}
            override fun onPushOpen(context: Context, extras: Bundle, push: ObsalioPushObject?) { told += "open ${push?.pushStyle?.contentText}" }
            override fun onCarouselObjectSelected(context: Context, extras: Bundle, push: ObsalioPushObject, position: Int, item: ObsalioCarouselObject) {}
            override fun onPushButtonClicked(context: Context, extras: Bundle, push: ObsalioPushObject?) { told += "button ${push?.actionId}" }
        }
        // Two buttons: later at index 0 and see at index 1, whose customJson carries a deep link.
        val push = """{"pushStyle":{"contentText":"Yeni ayrıcalık"},"interactiveActions":[{"id":"later"},{"id":"see","customJson":"{\"deepLink\":\"bizce://discounts\"}"}]}"""

        // The OPEN action records the push as opened in the push manager.
        NMPushActionUtil.executePush(app, Intent("com.obsalio.push.intent.OPEN").putExtra(PushObjectFactory.KEY_PUSH_OBJECT, push))
        val pushes = NMSDKModule.getPushManager()
        assertEquals("Yeni ayrıcalık", pushes.opened.single().pushStyle.contentText)

        // The BUTTON action reads the button index from the extra; index 1 selects see.
        NMPushActionUtil.executePush(app, Intent("com.obsalio.push.intent.BUTTON").putExtra(PushObjectFactory.KEY_PUSH_OBJECT, push).putExtra("key.clicked.button.index", 1))
        val (clicked, button) = pushes.clicks.single()
        // The push passed on carries the clicked button's id and customJson as its actionId and
        // customJson.
        assertEquals("see" to "{\"deepLink\":\"bizce://discounts\"}", clicked!!.actionId to clicked.customJson)
        assertEquals("see", button!!.id)
        // open came before button, each once.
        assertEquals(listOf("open Yeni ayrıcalık", "button see"), told)
    }
}
