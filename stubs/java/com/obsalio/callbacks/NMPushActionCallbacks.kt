/* Stand-in for the Obsalio SDK's push action callbacks interface (see com/obsalio/Obsalio.kt). */
package com.obsalio.callbacks

import android.content.Context
import android.os.Bundle
import com.obsalio.ObsalioCarouselObject
import com.obsalio.ObsalioPushObject

interface NMPushActionCallbacks {
    fun onPushRegister(context: Context, senderId: String?, token: String?)
    fun onPushOpen(context: Context, extras: Bundle, push: ObsalioPushObject?)
    fun onCarouselObjectSelected(context: Context, extras: Bundle, push: ObsalioPushObject, position: Int, item: ObsalioCarouselObject)
    fun onPushButtonClicked(context: Context, extras: Bundle, push: ObsalioPushObject?)
}
