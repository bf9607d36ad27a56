/*
 * Builds argument-free navigation actions from the profile screen to the questions, contact,
 * settings and notification destinations. The private constructor leaves the companion functions
 * as the only entry points, and each call returns a new ActionOnlyNavDirections holding just the
 * action id.
 */
package com.sysabex.bizce.ui.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.sysabex.bizce.R

class ProfileFragmentDirections private constructor() {
  companion object {
    public fun actionDestinationProfileToDestinationPopularQuestion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_profile_to_destination_popular_question)

    public fun actionDestinationProfileToDestinationContactUs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_profile_to_destination_contact_us)

    public fun actionDestinationProfileToDestinationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_profile_to_destination_settings)

    public fun actionDestinationProfileToDestinationNotification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_profile_to_destination_notification)
  }
}
