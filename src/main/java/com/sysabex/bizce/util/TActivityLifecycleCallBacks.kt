/*
 * Forwards activity pause and resume to the Adjust SDK and records each resumed BaseActivity as
 * the app's current activity. It also detects foreground and background changes by counting
 * started activities. That count lives in a file-level variable shared by every instance of the
 * callbacks class. When the count falls back to zero, the launcher icon is switched to the icon
 * stored on the app instance.
 */
package com.sysabex.bizce.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.extensions.changeAppIcon

/**
 * Goes up in onActivityStarted and down in onActivityStopped, so it holds the number of activities
 * currently visible.
 */
private var activityReferences = 0

class TActivityLifecycleCallBacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "onActivityDestroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity) {
            // Only BaseActivity subclasses are recorded, so a resumed activity of another type
            // leaves the previous one in place.
            BizceApp.instance.currentActivity = activity
        }
        Adjust.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        activityReferences++
        if (activityReferences == 1) {
            Log.d(TAG, "app is in foreground")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        activityReferences--
        if (activityReferences == 0) {
            Log.d(TAG, "app is in background")
            // Runs only when the last started activity stops, so the icon switch happens while no
            // activity is on screen.
            activity.changeAppIcon(BizceApp.instance.appIcon)
        }
    }

    companion object {
        private const val TAG = "TActivityLifecycleCallBacks"
    }
}
