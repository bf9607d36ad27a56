package com.sysabex.bizce.util.adManager

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.net.URLEncoder

class AdManager {

    /**
     * Set by every load callback and set back to null when a load fails or after an ad is shown,
     * so no ad object is shown twice.
     */
    private var lastLoadedRewardedAd: RewardedAd? = null
    private var TAG = "AdManager"

    companion object {
        /**
         * The constructor is public, so other instances can be created, and each one keeps its own
         * stored ad.
         */
        val sharedInstance = AdManager()

        val AD_URL_PARAMETER_KEY = "ad_url"
        val AD_URL_PARAMETER = "&$AD_URL_PARAMETER_KEY=bizce://triggerAd"
        /**
         * URLEncoder escapes the "&", "=", ":" and "/" characters, for example "&" becomes "%26",
         * so the fragment can be nested inside another URL's parameter value.
         */
        val AD_URL_PARAMETER_ENCODED = URLEncoder.encode(AD_URL_PARAMETER, "utf-8")
        val AD_URL_DEEPLINK = "bizce://triggerAd"

        val AD_URL_SHOW_AD = "&ad_show=true"
        val AD_URL_SHOW_AD_ENCODED = URLEncoder.encode(AD_URL_SHOW_AD, "utf-8")
    }

    private fun setLastLoadedRewardedAd(rewardedAd: RewardedAd?) {
        // When given null, the safe call skips attaching the callback and only the field is
        // cleared. This callback only logs.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown
                Log.d(TAG, "Ad showed fullscreen content.")
            }
        }
        lastLoadedRewardedAd = rewardedAd
    }

    fun prepareAndShowRewardedAd(
        fromActivity: Activity,
        adUnitId: String,
        onUserEarnedRewardListener: OnUserEarnedRewardListener,
        adFailedToLoadCallback: (errorCode: Int) -> Unit
    ) {
        val adRequest = AdManagerAdRequest.Builder().build()
        // The load is asynchronous. The activity is captured here so the ad can be shown in it
        // when onAdLoaded fires later.
        RewardedAd.load(fromActivity, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                kotlin.run {
                    // Handle the error
                    Log.d(TAG, adError.message)
                    // A failure also discards any ad that was preloaded earlier, before the error
                    // code is passed to the caller.
                    setLastLoadedRewardedAd(null)
                    adFailedToLoadCallback(adError.code)
                }
            }

            override fun onAdLoaded(ad: RewardedAd) {
                kotlin.run {
                    Log.d(TAG, "Ad was loaded.")
                    setLastLoadedRewardedAd(ad)
                    // The ad was just stored and is non-null, so this shows it at once and clears
                    // the field.
                    showRewardedAdIfReady(fromActivity, onUserEarnedRewardListener)
                }
            }
        })
    }

    fun prepareRewardedAd(context: Context, adUnitId: String) {
        val adRequest = AdManagerAdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                kotlin.run {
                    // Handle the error
                    Log.d(TAG, adError.message)
                    // Unlike the load-and-show path, the caller learns nothing about the failure.
                    // Only the stored ad is cleared.
                    setLastLoadedRewardedAd(null)
                }
            }

            override fun onAdLoaded(ad: RewardedAd) {
                kotlin.run {
                    Log.d(TAG, "Ad was loaded.")
                    setLastLoadedRewardedAd(ad)
                }
            }
        })
    }

    fun showRewardedAdIfReady(
        activity: Activity,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    ) {
        // When nothing is loaded this returns silently, and the reward listener is never called.
        if (lastLoadedRewardedAd == null) {
            return
        }
        lastLoadedRewardedAd?.show(activity, onUserEarnedRewardListener)
        // The ad is cleared after show, so the next call needs a new load.
        lastLoadedRewardedAd = null
    }
}
