package com.sysabex.bizce.util.adManager

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The constructor is private, so instances come only from getInstance.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /** Helper variable to determine if the app can request ads. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Helper variable to determine if the privacy options form is required. */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.getPrivacyOptionsRequirementStatus() ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // Debug settings with a test device hashed ID.
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                .build()

        // The debug settings are attached to every consent request made here.
        val params = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()

        // Success and failure both end in the same listener, so callers handle a single completion
        // and check the error for null.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // A form is loaded and shown only when the SDK reports that consent is required.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                        formError ->
                    // Consent has been gathered.
                    onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            }
        )
    }

    /** Helper method to call the UMP SDK method to show the privacy options form. */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        /**
         * Volatile, together with the second null check inside synchronized, stops two threads
         * from each creating an instance.
         */
        @Volatile private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * The context is used only on the first call. Later calls return the existing instance and
         * ignore it.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance
                    ?: synchronized(this) {
                instance
                        ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
