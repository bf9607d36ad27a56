/*
 * Supplies the argument-free navigation action from the explore screen to its detail screen; the
 * private constructor leaves the companion function as the only entry point.
 */
package com.sysabex.bizce.ui.main.explore

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sysabex.bizce.R

class ExploredFragmentDirections private constructor() {
    companion object {
        fun actionDestinationExploredToDestinationExploredDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_destination_explored_to_destination_explored_detail)
    }
}
