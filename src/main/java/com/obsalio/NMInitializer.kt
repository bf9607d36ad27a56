/*
 * Startup initializer that makes sure WorkManager exists, sets up dependency injection with the
 * application context, then registers the lifecycle manager for activity callbacks. It declares no
 * dependencies, and initializeComponents lets callers run it through AppInitializer.
 */
package com.obsalio

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager

class NMInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Initialize WorkManager with a default configuration if it is not set up yet
        try {
            // getInstance throws when WorkManager was never initialized, for example when its own
            // startup initializer is disabled, so the catch initializes it with defaults.
            WorkManager.getInstance(context)
        } catch (e: Exception) {
            val configuration: Configuration = Configuration.Builder().build()
            WorkManager.initialize(context, configuration)
        }
        // Dependency injection must be ready before initLifeCycleObservers fetches the lifecycle
        // manager from NMSDKModule.
        NMMainModule.initializeDI(context.applicationContext)
        initLifeCycleObservers(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun initLifeCycleObservers(context: Context) {

        val lifeCycleManager: LifeCycleManager = NMSDKModule.getLifeCycleManager()

        // Lifecycle callbacks are registered on the main thread
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(
                lifeCycleManager
            )
        } else {
            // Off the main thread the registration is posted and happens later, so the log line
            // below may print first.
            Handler(context.mainLooper).post {
                (context.applicationContext as Application).registerActivityLifecycleCallbacks(
                    lifeCycleManager
                )
            }
        }


        Log.i("NMInitializer", "ObsalioCore was initialized.");
    }

    companion object {
        @JvmStatic
        fun initializeComponents(context: Context) {
            AppInitializer.getInstance(context).initializeComponent(NMInitializer::class.java)
        }
    }
}
