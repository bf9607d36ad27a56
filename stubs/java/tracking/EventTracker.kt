/*
 * Stand-in for the event tracking SDK that analytics/AnalyticsSenderImpl imports as
 * tracking.EventTracker (no registry serves it). The events it is given go nowhere.
 */
package tracking

import android.content.Context
import android.os.Bundle

class EventTracker private constructor() {
    fun trackEvent(name: String, parameters: Bundle?) {}

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(context: Context): EventTracker = instance
    }
}
