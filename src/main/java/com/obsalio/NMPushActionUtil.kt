/*
 * Handles a push intent according to its action: registration, opening a push, opening a carousel
 * item or tapping a button. For the three open and button actions it rebuilds the push object from
 * the extras, lets PushManager act on it, and then notifies the app's callbacks if any are set.
 * Intents without extras are logged and ignored.
 */
package com.obsalio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obsalio.callbacks.NMPushActionCallbacks

internal object NMPushActionUtil {

    private val pushManager: PushManager = NMSDKModule.getPushManager()
    private val logger: ObsalioLogger = NMSDKModule.getLogger()

    fun executePush(context: Context, intent: Intent) {
        logger.i("Push message will be prepared for execution!")

        // Callbacks are optional; each callback notification below is skipped when none are
        // registered.
        val callbackHandler: NMPushActionCallbacks? = Obsalio.nmPushActionCallbacks

        val action: String? = intent.action
        val extras: Bundle? = intent.extras
        if (extras == null) {
            logger.e("Push couldn't be executed because of the empty bundle - OnReceive!! :: $action")
            return
        }

        // Bundle.getInt returns 0 for a missing key, so notificationId defaults to 0.
        val notificationId = extras.getInt("key.notification.id")
        when (action) {
            "com.obsalio.push.intent.REGISTER" -> {
                callbackHandler?.onPushRegister(
                    context,
                    extras.getString("key.sender.id"),
                    extras.getString("key.token")
                )
            }

            "com.obsalio.push.intent.OPEN" -> {
                // create returns a nullable object, and a null result is passed on unchanged to
                // the manager and the callback.
                val pushObject: ObsalioPushObject? = PushObjectFactory.create(extras)
                pushManager.open(context, pushObject)
                callbackHandler?.onPushOpen(context, extras, pushObject)
            }

            "com.obsalio.push.intent.carousel.OPEN" -> {
                val pushObject: ObsalioPushObject? = PushObjectFactory.create(extras)
                // The start index picks the carousel item; the same position goes to openCarousel
                // and selects the object reported to the callback.
                val position: Int = extras.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX)
                pushManager.openCarousel(
                    context,
                    pushObject,
                    notificationId,
                    position
                )
                callbackHandler?.onPushOpen(context, extras, pushObject)
                val carouselObjects = pushObject?.pushStyle?.carouselObjects
                // onCarouselObjectSelected fires only when the push carries carousel objects.
                if (carouselObjects != null)
                    callbackHandler?.onCarouselObjectSelected(
                        context,
                        extras,
                        pushObject,
                        position,
                        carouselObjects[position]
                    )
            }

            "com.obsalio.push.intent.BUTTON" -> {
                val pushObject: ObsalioPushObject? = PushObjectFactory.create(extras)
                var selectedButton: ObsalioInteractiveAction? = null

                if (null != pushObject) {
                    selectedButton =
                        pushObject.interactiveActions.get(extras.getInt("key.clicked.button.index"))
                    pushObject.customJson = selectedButton!!.customJson
                    pushObject.actionId = selectedButton!!.id
                }

                // Tracking still runs when the push object is null, with no selected button.
                pushManager.track(context, pushObject, selectedButton, notificationId)
                callbackHandler?.onPushButtonClicked(context, extras, pushObject)
            }

            else -> {
                logger.d("Unknown action has been received!")
            }
        }
    }


}
