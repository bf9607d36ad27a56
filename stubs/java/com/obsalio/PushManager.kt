/*
 * Stand-in for the Obsalio SDK's push handling (see Obsalio.kt), behind NMPushActionUtil: a push
 * the user opens (its notification, a carousel item or a button) is marked read, its notification
 * goes away and the app opens at its launcher activity; opens and button clicks are kept in memory.
 */
package com.obsalio

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

class PushManager(private val context: Context) {
    /** Pushes opened, in order. */
    val opened: MutableList<ObsalioPushObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** Button clicks tracked, in order: the push and the button. */
    val clicks: MutableList<Pair<ObsalioPushObject?, ObsalioInteractiveAction?>> = java.util.Collections.synchronizedList(mutableListOf())

    fun open(context: Context, push: ObsalioPushObject?) {
        push ?: return
        push.inboxStatus = 1
        opened += push
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    fun openCarousel(context: Context, push: ObsalioPushObject?, notificationId: Int, position: Int) {
        dismiss(notificationId)
        open(context, push)
    }

    fun track(context: Context, push: ObsalioPushObject?, action: ObsalioInteractiveAction?, notificationId: Int) {
        clicks += push to action
        dismiss(notificationId)
        open(context, push)
    }

    private fun dismiss(notificationId: Int) =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
}

/** Stand-in for the SDK's push parser: the push travels in its intent as JSON under "key.push.object". */
object PushObjectFactory {
    const val KEY_PUSH_OBJECT = "key.push.object"

    fun create(extras: android.os.Bundle): ObsalioPushObject? =
        extras.getString(KEY_PUSH_OBJECT)?.let {
            runCatching { com.google.gson.Gson().fromJson(it, ObsalioPushObject::class.java) }.getOrNull()
        }
}

/** Stand-in for the SDK's carousel notifications: the extra naming the item the user chose. */
object NMCarouselManager {
    const val KEY_CAROUSEL_PUSH_START_INDEX = "key.carousel.push.start.index"
}
