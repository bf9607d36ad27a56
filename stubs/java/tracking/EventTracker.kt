/*
 * Stand-in for the event tracking SDK that analytics/AnalyticsSenderImpl imports as
 * tracking.EventTracker (no registry serves it). The events it is given are written to the log.
 */
package tracking

import android.content.Context
import android.os.Bundle
import android.util.Log

class EventTracker private constructor() {
    fun trackEvent(name: String, parameters: Bundle?) {
        Log.i("EventTracker", "trackEvent $name $parameters")
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(context: Context): EventTracker = instance
    }
}
