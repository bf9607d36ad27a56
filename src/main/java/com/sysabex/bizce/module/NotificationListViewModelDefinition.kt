/*
 * Koin definition returning a NotificationListViewModel constructed with the
 * NotificationListRepository found in the scope. If no such definition is registered, the scope
 * lookup throws instead.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.NotificationListRepository
import com.sysabex.bizce.ui.main.profile.notification.NotificationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NotificationListViewModelDefinition: (Scope, ParametersHolder) -> NotificationListViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationListViewModel {
        return NotificationListViewModel(
            p1.get(NotificationListRepository::class))
    }
}
