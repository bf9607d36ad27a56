/*
 * Stand-in for the Obsalio push and analytics SDK (not served by any registry). It keeps the
 * configuration and an inbox of pushes with their read status in memory; events and the user are
 * written to the log; popups and location permission go nowhere. It reaches no push or analytics
 * server.
 */
package com.obsalio

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.obsalio.callbacks.NMPushActionCallbacks

object Obsalio {
    var configuration: ObsalioConfiguration? = null
        private set

    /** Pushes the device has received, newest first. */
    val pushes = mutableListOf<ObsalioPushObject>()

    @JvmStatic
    var nmPushActionCallbacks: NMPushActionCallbacks? = null

    fun init(configuration: ObsalioConfiguration) {
        this.configuration = configuration
    }

    fun enablePopupPresentation() {}

    fun requestPermissionsForLocation() {}

    fun sendEvent(event: ObsalioEvent) {
        Log.i("Obsalio", "sendEvent ${event.javaClass.simpleName} ${Gson().toJson(event)}")
    }

    fun updateUser(user: ObsalioUser) {
        Log.i("Obsalio", "updateUser ${Gson().toJson(user)}")
    }

    /**
     * Answers at once with the pushes whose status the filter names (status 3: read and unread);
     * before init, with an empty inbox and the error.
     */
    fun fetchInbox(filter: ObsalioInboxFilter, callback: (ObsalioInbox, Throwable?) -> Unit) {
        if (configuration == null) {
            callback(ObsalioInbox(mutableListOf()), IllegalStateException("Obsalio.init was not called"))
            return
        }
        callback(ObsalioInbox(pushes.filter { filter.matches(it.inboxStatus) }.toMutableList()), null)
    }
}

class ObsalioConfiguration private constructor(val logging: Boolean) {
    class Builder {
        /** BizceApp's `baseUrl(baseUrl)` inside its apply block reads this. */
        var baseUrl: String? = null
            private set
        private var logging = false

        fun baseUrl(baseUrl: String?) = apply { this.baseUrl = baseUrl }
        fun apiKey(apiKey: String?) = this
        fun firebaseSenderId(firebaseSenderId: String?) = this
        fun logging(logging: Boolean) = apply { this.logging = logging }
        fun build(context: Context) = ObsalioConfiguration(logging)
    }
}

abstract class ObsalioEvent {
    protected abstract fun eventCode(): String
}

class ObsalioUser {
    var userId: String? = null
}

/** Inbox status 1 is read, 2 unread; a filter status of 3 takes both. */
class ObsalioInboxFilter private constructor(private val status: Int) {
    fun matches(inboxStatus: Int) = status == 3 || status == inboxStatus

    class Builder {
        private var status = 3
        fun status(status: Int) = apply { this.status = status }
        fun build() = ObsalioInboxFilter(status)
    }
}

class ObsalioInbox(private val objects: MutableList<ObsalioPushObject>) {
    fun pushObjects(): List<ObsalioPushObject> = objects

    fun countForStatus(status: Int) = objects.count { it.inboxStatus == status }

    fun updateStatus(pushObjects: MutableList<ObsalioPushObject>, status: Int, callback: (Throwable?) -> Unit) {
        pushObjects.forEach { it.inboxStatus = status }
        callback(null)
    }
}

class ObsalioPushObject(
    var inboxStatus: Int = 2,
    val pushStyle: PushStyle = PushStyle(),
    val interactiveActions: List<ObsalioInteractiveAction> = emptyList(),
    var customJson: String? = null,
    var actionId: String? = null,
) {
    class PushStyle(val contentText: String? = null, val carouselObjects: List<ObsalioCarouselObject> = emptyList())
}

class ObsalioCarouselObject(val title: String? = null, val customJson: String? = null)

class ObsalioInteractiveAction(val id: String? = null, val customJson: String? = null)
