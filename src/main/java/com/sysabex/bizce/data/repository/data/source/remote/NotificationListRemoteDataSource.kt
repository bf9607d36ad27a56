/*
 * Reads the inbox from the Obsalio SDK and sets a new status on single inbox entries, turning SDK
 * errors into ApiException callbacks. Both methods call completed after either success or error.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.obsalio.Obsalio
import com.obsalio.ObsalioInbox
import com.obsalio.ObsalioInboxFilter
import com.sysabex.bizce.data.repository.data.source.NotificationListDataSource
import com.sysabex.bizce.network.ApiException

class NotificationListRemoteDataSource constructor() : NotificationListDataSource {
    override fun getNotifications(
        success: (ObsalioInbox) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
    ) {
        // The inbox is fetched with a filter built for status 3, and the error branch runs for any
        // non-null SDK error.
        Obsalio.fetchInbox(ObsalioInboxFilter.Builder().status(3).build()) { inbox, err ->
            if (err != null) {
                // The Obsalio error is dropped; callers always get the general error instead.
                error.invoke(getGeneralError() as ApiException)
            } else {
                success.invoke(inbox)
            }
            completed?.invoke()
        }
    }

    override fun markAsRead(
        inbox: ObsalioInbox,
        position: Int,
        success: () -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
    ) {
        // Only the entry at position is updated, wrapped in a one-element list, and its new status
        // value is 1. position must be a valid index into inbox.pushObjects().
        inbox.updateStatus(mutableListOf(inbox.pushObjects()[position]),
            1
        ) {
            if (it != null) {
                error.invoke(getGeneralError() as ApiException)
            } else {
                success.invoke()
            }
            completed?.invoke()
        }
    }
}
