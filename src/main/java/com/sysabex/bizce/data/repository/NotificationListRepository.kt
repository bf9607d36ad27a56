/*
 * Declares fetching an ObsalioInbox through callbacks and marking an entry read.
 */
package com.sysabex.bizce.data.repository

import com.obsalio.ObsalioInbox
import com.sysabex.bizce.network.ApiException

abstract class NotificationListRepository : Repository {
    abstract fun getNotifications(
        onSuccess: (ObsalioInbox) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    /**
     * onStart takes no value and replaces onSuccess; inbox and position come first, so callbacks
     * can follow positionally.
     */
    abstract fun markAsRead(
        inbox: ObsalioInbox, currentItemPosition: Int,
        onStart: () -> Unit, onError: (ApiException) -> Unit, onComplete: (() -> Unit)? = null
    )
}
