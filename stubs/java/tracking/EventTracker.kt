/*
 * Stand-in for the event tracking SDK that analytics/AnalyticsSenderImpl imports as
 * tracking.EventTracker (no registry serves it). It keeps the tracked events in memory, in the
 * order they came, and sends them nowhere.
 */
package tracking

import android.content.Context
import android.os.Bundle

class EventTracker private constructor() {
    /** Event names with their parameters, oldest first. */
    val trackedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun trackEvent(name: String, parameters: Bundle?) {
        trackedEvents.add(name to parameters)
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(context: Context): EventTracker = instance
    }
}
