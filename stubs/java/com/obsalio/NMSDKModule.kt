/*
 * Stand-in for the Obsalio SDK's internals that its helpers in src/main/java/com/obsalio call
 * (see Obsalio.kt): the module that hands out the SDK's parts once NMMainModule.initializeDI has
 * made them (NMInitializer does that at start-up, through androidx.startup).
 */
package com.obsalio

import android.content.Context

object NMSDKModule {
    internal var parts: NMMainModule.Parts? = null

    private fun parts() = parts ?: throw IllegalStateException("Obsalio is not initialized: NMInitializer has not run")

    fun getRequestSender(): RequestSender = parts().requestSender
    fun getStateManager(): StateManager = parts().stateManager
    fun getLogger(): ObsalioLogger = parts().logger
    fun getLifeCycleManager(): LifeCycleManager = parts().lifeCycleManager
    fun getPushManager(): PushManager = parts().pushManager
}

/** Stand-in for the SDK's dependency set-up: makes its parts once per process. */
object NMMainModule {
    internal class Parts(context: Context) {
        val logger = ObsalioLogger()
        val stateManager = StateManager()
        val requestSender = RequestSender()
        val lifeCycleManager = LifeCycleManager()
        val pushManager = PushManager(context)
    }

    fun initializeDI(context: Context) {
        if (NMSDKModule.parts == null) NMSDKModule.parts = Parts(context)
    }
}
