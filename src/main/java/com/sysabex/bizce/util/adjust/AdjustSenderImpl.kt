/*
 * Tracks each given token with Adjust as a new event that has no parameters.
 */
package com.sysabex.bizce.util.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustSenderImpl : AdjustSender {
    override fun trackEvent(token: String) {
        Adjust.trackEvent(AdjustEvent(token))
    }
}
