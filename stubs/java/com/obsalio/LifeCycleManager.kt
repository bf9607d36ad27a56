/* Stand-in for the Obsalio SDK's activity lifecycle observer (see Obsalio.kt): knows the activity in front. */
package com.obsalio

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifeCycleManager : Application.ActivityLifecycleCallbacks {
    var resumedActivity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) { resumedActivity = activity }
    override fun onActivityPaused(activity: Activity) { if (resumedActivity === activity) resumedActivity = null }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
