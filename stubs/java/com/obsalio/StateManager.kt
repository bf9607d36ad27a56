/*
 * Stand-in for the Obsalio SDK's state (see Obsalio.kt): the app configuration its server would
 * send, kept in memory. Until something sets it, the device is no test device and nothing is
 * tracked.
 */
package com.obsalio

class StateManager {
    @Volatile
    var appConfig: AppConfig = AppConfig()

    /** Test devices send every view and action; others only the tracked ones, by short code. */
    class AppConfig(
        val isTestDevice: Boolean = false,
        val trackedViews: List<TrackedItem>? = null,
        val trackedActions: List<TrackedItem>? = null,
    )

    class TrackedItem(val path: String, val shortCode: String?)
}
