/* Stand-in for the Obsalio SDK's activity lifecycle observer (see Obsalio.kt): it observes nothing. */
package com.obsalio

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifeCycleManager : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
