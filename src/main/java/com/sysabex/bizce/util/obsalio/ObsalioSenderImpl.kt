/*
 * Builds one Obsalio SDK event from an app-level event type and an optional Bundle of parameters,
 * then sends it through the static Obsalio entry point. trackEvent first checks a CMS switch, then
 * picks and fills the matching event class from Bundle keys, and finally sends it. Most keys come
 * from AnalyticsSenderImpl's ParameterKeys, so both trackers read the same Bundle. The only shared
 * state is the injected CmsManager, which is read again on each call.
 */
package com.sysabex.bizce.util.obsalio

import android.os.Bundle

import com.obsalio.Obsalio
import com.obsalio.ObsalioEvent
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.util.analytics.AnalyticsSenderImpl
import com.sysabex.bizce.util.obsalio.event.AdReward
import com.sysabex.bizce.util.obsalio.event.ButtonClick
import com.sysabex.bizce.util.obsalio.event.DiscountShareAdd
import com.sysabex.bizce.util.obsalio.event.DiscountShareView
import com.sysabex.bizce.util.obsalio.event.EditProfile
import com.sysabex.bizce.util.obsalio.event.PlayMovie
import com.sysabex.bizce.util.obsalio.event.ScreenView

/**
 * Because the switch is read on each call rather than cached, a changed CMS value applies from the
 * next event onward.
 */
class ObsalioSenderImpl constructor(private val cmsManager: CmsManager) : ObsalioSender {

    /**
     * A null bundle doesn't stop the event: each `bundle?.getX` then yields null, so every setter
     * gets null and an empty event is still sent.
     */
    override fun trackEvent(eventType: ObsalioEventType, bundle: Bundle?) {
        // A missing "switch.obsalio" property counts as on. Only an explicit false stops the event
        // from being built or sent.
        if(!cmsManager.getPropertyBoolean("switch.obsalio", true)){
            return
        }

        // This `when` has no else branch and its result is assigned, so each new ObsalioEventType
        // value must get a branch here or the code won't compile.
        val obsalioEvent: ObsalioEvent = when (eventType) {
            ObsalioEventType.ScreenView -> {
                // Unlike the other branches, this one reads the literal keys "screen_name" and
                // "urlPostfix", so callers must use these exact strings and not ParameterKeys.
                ScreenView().also { event ->
                    event.setScreenName(bundle?.getString("screen_name"))
                    event.setUrlPostfix(bundle?.getString("urlPostfix"))
                }
            }
            ObsalioEventType.DiscountShareView -> {
                // DiscountShareView reads the same four discount keys as DiscountShareAdd, minus
                // the category.
                DiscountShareView().also { event ->
                    event.setBrand(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_BRAND.key))
                    event.setCity(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_CITY.key))
                    event.setTitle(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_TITLE.key))
                    event.setDesc(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_DESCRIPTION.key))
                }
            }
            ObsalioEventType.ButtonClick -> {
                // A key missing from a non-null bundle makes getString return null, so that field
                // is sent unset.
                ButtonClick().also { event ->
                    event.setUrlPostfix(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.URL_POSTFIX.key))
                    event.setButtonName(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.BUTTON_NAME.key))
                    event.setOfferID(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.OFFER_ID.key))
                }
            }
            ObsalioEventType.DiscountShareAdd -> {
                // Same discount fields as DiscountShareView, plus CATEGORY_NAME for the category.
                DiscountShareAdd().also { event ->
                    event.setBrand(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_BRAND.key))
                    event.setCity(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_CITY.key))
                    event.setTitle(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_TITLE.key))
                    event.setDesc(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.DISCOUNT_DESCRIPTION.key))
                    event.setCategory(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.CATEGORY_NAME.key))
                }
            }
            ObsalioEventType.PlayMovie -> {
                PlayMovie().also { event ->
                    event.setUrlPostfix(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.URL_POSTFIX.key))
                    event.setName(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.VIDEO_NAME.key))
                    event.setVideoUrl(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.VIDEO_URL.key))
                }
            }
            ObsalioEventType.EditProfile -> {
                EditProfile().also { event ->
                    event.setPhotoChanged(bundle?.getBoolean(AnalyticsSenderImpl.Companion.ParameterKeys.PROFILE_PHOTO_CHANGED.key))
                    event.setProfileInfoChanged(bundle?.getBoolean(AnalyticsSenderImpl.Companion.ParameterKeys.PROFILE_INFO_CHANGED.key))
                }
            }
            ObsalioEventType.AdReward -> {
                AdReward().also { event ->
                    event.setUrlPostfix(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.URL_POSTFIX.key))
                    event.setAdUnitCode(bundle?.getString(AnalyticsSenderImpl.Companion.ParameterKeys.AD_UNIT_CODE.key))

                }
            }
        }

        // No try/catch surrounds this call, so any exception from the send reaches the caller of
        // trackEvent.
        Obsalio.sendEvent(obsalioEvent)
    }
}
