/*
 * Turns shown views and view actions into tracking events sent through the shared request sender.
 * On test devices every view or action is sent with its raw path. Otherwise an event is sent only
 * when the app config lists that exact path, and it carries the configured short code instead of
 * the path.
 */
package com.obsalio

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obsalio.events.tracking.ShowViewEvent
import com.obsalio.events.tracking.ShowViewTestEvent
import com.obsalio.events.tracking.ViewActionEvent
import com.obsalio.events.tracking.ViewActionTestEvent
import com.obsalio.events.tracking.ViewActionType

class AutoTracking {

    private val requestSender: RequestSender = NMSDKModule.getRequestSender()
    private val stateManager: StateManager = NMSDKModule.getStateManager()

    fun trackView(viewPath: String) {
        val appConfig = stateManager.appConfig
        if (appConfig.isTestDevice) {
            val showViewTestEvent = ShowViewTestEvent()
            showViewTestEvent.path = viewPath
            requestSender.send(showViewTestEvent)
        } else {
            val showViewEvent = ShowViewEvent()
            val trackedViews = appConfig.trackedViews

            if ((trackedViews != null)) {
                // A null tracked list or an unlisted path sends nothing.
                val trackedViewInfo = trackedViews.firstOrNull { it.path == viewPath } ?: return

                showViewEvent.code = trackedViewInfo.shortCode ?: ""
                requestSender.send(showViewEvent)
            }

        }
    }

    fun trackViewAction(view: View, actionType: ViewActionType) {
        // Views whose id has no resource entry name make the lookup throw, which yields null, so
        // they are not tracked.
        var viewPath = getViewResourceName(view) ?: return

        val fragmentName = getFragmentName(view)
        if (!(fragmentName.isNullOrEmpty())) {
            // Example: id "save" in fragment com.x.EditFragment within com.x.MainActivity gives
            // "com.x.MainActivity|com.x.EditFragment|save", which must equal the configured path.
            viewPath = "$fragmentName|$viewPath"
        }

        // Only a context that is itself an Activity adds this prefix; any wrapping context leaves
        // it out.
        val activityName = (view.context as? Activity)?.javaClass?.name.orEmpty()
        if (activityName.isNotEmpty()) {
            viewPath = "$activityName|$viewPath"
        }

        val appConfig = stateManager.appConfig
        if (appConfig.isTestDevice) {
            val viewActionTestEvent = ViewActionTestEvent()
            viewActionTestEvent.actionType = actionType
            viewActionTestEvent.path = viewPath
            requestSender.send(viewActionTestEvent)
        } else {
            val viewActionEvent = ViewActionEvent()
            viewActionEvent.actionType = actionType
            val trackedActions = appConfig.trackedActions

            if ((trackedActions != null)) {
                val trackedViewActionInfo =
                    trackedActions.firstOrNull { it.path == viewPath } ?: return

                viewActionEvent.code = trackedViewActionInfo.shortCode ?: ""
                requestSender.send(viewActionEvent)
            }

        }

    }

    /**
     * findFragment throws when the view is not inside a fragment, which maps to null and so to no
     * fragment prefix.
     */
    private fun getFragmentName(view: View): String? {
        return try {
            FragmentManager.findFragment<Fragment>(view).javaClass.name
        } catch (e: Exception) {
            null
        }
    }

    private fun getViewResourceName(view: View): String? = try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        null
    }
}
