/*
 * Forwards inbox loading and read marking to a NotificationListDataSource. Both calls work on an
 * ObsalioInbox from that library, and the callbacks and complete are handed over as given.
 */
package com.sysabex.bizce.data.repository.data

import com.obsalio.ObsalioInbox
import com.sysabex.bizce.data.repository.NotificationListRepository
import com.sysabex.bizce.data.repository.data.source.NotificationListDataSource
import com.sysabex.bizce.network.ApiException

class NotificationListDataRepository(
    var dataSource: NotificationListDataSource
) : NotificationListRepository() {

    override fun getNotifications(
        success: (ObsalioInbox) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        // Results arrive as a ObsalioInbox, not an app DTO.
        dataSource.getNotifications(success, fail, complete)
    }

    /**
     * The inbox and the position within it go to the data source unchanged. success carries no
     * value, so this layer returns no updated inbox.
     */
    override fun markAsRead(
        inbox: ObsalioInbox,
        position: Int,
        success: () -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.markAsRead(inbox, position, success, fail, complete)
    }
}
