/*
 * Turns app-level analytics calls into Android Bundles and passes them to up to three sinks. Two
 * of these are the injected FirebaseAnalytics and ObsalioSender. The third is the EventTracker
 * singleton, fetched from BizceApp.context on each call. Methods that take vararg pairs copy the
 * caller's pairs into a list, then append their own fixed keys. The same list can then be spread
 * into a fresh bundle for each destination. Key and event-name strings come from the companion's
 * enums and constants. No state is kept between calls apart from the two injected senders.
 * setUserProperties is the only method that writes user-level state instead of logging an event.
 */
package com.sysabex.bizce.util.analytics

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.obsalio.Obsalio
import com.obsalio.ObsalioUser
import com.sysabex.bizce.client.dto.discount.DiscountAddItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.model.User
import com.sysabex.bizce.util.obsalio.ObsalioEventType
import com.sysabex.bizce.util.obsalio.ObsalioSender

import tracking.EventTracker

/**
 * Sends app events to Firebase Analytics, Obsalio and EventTracker. Each method picks its own
 * destinations and its own event name per destination. For example, a button click is
 * "button_click" in Firebase and "ButtonClick" in EventTracker. Every value must be a type
 * bundleOf accepts, or building the bundle throws IllegalArgumentException before anything is
 * sent.
 */
class AnalyticsSenderImpl constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val obsalioSender: ObsalioSender,
) : AnalyticsSender {

    override fun sendAdRewardEvent(
        adUnitCode: String?,
        urlPostfix: String?,
    ) {
        // Obsalio and EventTracker each get a separately built bundle with identical keys. This
        // event does not reach Firebase.
        obsalioSender.trackEvent(
            ObsalioEventType.AdReward, bundleOf(
                ParameterKeys.AD_UNIT_CODE.key to adUnitCode,
                ParameterKeys.URL_POSTFIX.key to urlPostfix
            )
        )
        // EventTracker is looked up through getInstance with the application context on every call
        // rather than injected like the other two sinks.
        EventTracker.getInstance(BizceApp.context).trackEvent(
            "ad_reward", bundleOf(
                ParameterKeys.AD_UNIT_CODE.key to adUnitCode,
                ParameterKeys.URL_POSTFIX.key to urlPostfix,
            )
        )
    }

    /**
     * Unlike the other vararg methods, the pair values here are non-null Any, but each must still
     * be a type bundleOf accepts.
     */
    override fun sendButtonClickEvent(
        offerId: String,
        buttonName: String,
        urlPostfix: String,
        vararg parameters: Pair<String, Any>
    ) {
        // The fixed keys are appended after the caller's pairs, and bundleOf applies pairs in
        // order, so a later pair overwrites an earlier one with the same key. For example, if a
        // caller passes "url_postfix" to "x" and urlPostfix is "y", the bundle ends up holding
        // "y".
        val eventParams = mutableListOf(*parameters)
        eventParams.add(ParameterKeys.URL_POSTFIX.key to urlPostfix)
        eventParams.add(ParameterKeys.OFFER_ID.key to offerId)
        eventParams.add(ParameterKeys.BUTTON_NAME.key to buttonName)
        // Each of the three destinations gets its own Bundle built from the same list, so changes
        // one sink makes to its bundle cannot reach the others.
        obsalioSender.trackEvent(
            ObsalioEventType.ButtonClick,
            bundleOf(*eventParams.toTypedArray())
        )
        firebaseAnalytics.logEvent(
            EventNames.BUTTON_CLICK.eventName,
            bundleOf(*eventParams.toTypedArray())
        )
        EventTracker.getInstance(BizceApp.context)
            .trackEvent("ButtonClick", bundleOf(*eventParams.toTypedArray()))
    }

    /**
     * Logs only to Firebase, under the CLICK_ACTION_KEY event name. The click name is stored under
     * the webview key instead of under a ParameterKeys entry.
     */
    override fun sendClickEvent(
        clickName: String,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        // Added last, so a caller pair that is also keyed "webview" is replaced by clickName.
        eventParams.add(WEB_VIEW_KEY to clickName)
        firebaseAnalytics.logEvent(CLICK_ACTION_KEY, bundleOf(*eventParams.toTypedArray()))
    }

    /**
     * A null subject is still logged, as a subject key holding null.
     */
    override fun sendContactUsEvent(subject: String?) {
        firebaseAnalytics.logEvent(
            EventNames.CONTACT_US.eventName,
            bundleOf(ParameterKeys.SUBJECT.key to subject)
        )
    }

    override fun sendContentClickEvent(
        userId: String?,
        contentName: String?,
        contentCategory: String?,
        urlPostfix: String?,
        vararg parameters: Pair<String, Any?>
    ) {
        // The caller's pairs come first, so the four fixed keys below win over any caller pair
        // with the same key. The user id is sent as an event parameter named user_id, the same
        // text used for the Firebase user property.
        val eventParams = mutableListOf(*parameters)
        eventParams.add(UserPropertyKeys.USER_ID.key to userId)
        eventParams.add(ParameterKeys.CONTENT_NAME.key to contentName)
        eventParams.add(ParameterKeys.CONTENT_CATEGORY.key to contentCategory)
        eventParams.add(ParameterKeys.URL_POSTFIX.key to urlPostfix)
        firebaseAnalytics.logEvent(
            EventNames.CONTENT_CLICK.eventName,
            bundleOf(*eventParams.toTypedArray())
        )
    }

    override fun sendContentDetailView(urlPostfix: String?) {
        firebaseAnalytics.logEvent(
            EventNames.CONTENT_DETAIL_VIEW.eventName,
            bundleOf(ParameterKeys.URL_POSTFIX.key to urlPostfix)
        )
    }

    /**
     * The button name goes under the companion's BUTTON_NAME constant. This has the same text as
     * ParameterKeys.BUTTON_NAME, so this event and button clicks report the button under one key.
     */
    override fun sendDiscountOptionClick(
        userId: String?,
        buttonName: String?,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        eventParams.add(UserPropertyKeys.USER_ID.key to userId)
        eventParams.add(BUTTON_NAME to buttonName)
        firebaseAnalytics.logEvent(
            EventNames.DISCOUNT_OPTION_CLICK.eventName,
            bundleOf(*eventParams.toTypedArray())
        )
    }

    override fun sendDiscountShareAddEvent(dto: DiscountAddItemRequestDto?) {
        // A null dto still logs the event, with every key present and holding null. Firebase and
        // Obsalio receive this same Bundle instance.
        val bundleOf = bundleOf(
            ParameterKeys.DISCOUNT_CITY.key to dto?.city,
            ParameterKeys.DISCOUNT_BRAND.key to dto?.brand,
            ParameterKeys.DISCOUNT_TITLE.key to dto?.title,
            ParameterKeys.DISCOUNT_DESCRIPTION.key to dto?.description,
            ParameterKeys.CATEGORY_NAME.key to dto?.category
        )
        firebaseAnalytics.logEvent(
            EventNames.ADD_DISCOUNT.eventName,
            bundleOf,
        )
        obsalioSender.trackEvent(
            ObsalioEventType.DiscountShareAdd,
            bundleOf
        )
    }

    /**
     * Unlike sendDiscountShareAddEvent, this leaves out the category and goes to Obsalio and
     * EventTracker instead of Firebase. Both receive this one Bundle instance. A null dto still
     * sends every key, each holding null.
     */
    override fun sendDiscountShareView(dto: DiscountDetailItemResponseDto?) {
        val bundleOf = bundleOf(
            ParameterKeys.DISCOUNT_CITY.key to dto?.city,
            ParameterKeys.DISCOUNT_BRAND.key to dto?.brand,
            ParameterKeys.DISCOUNT_TITLE.key to dto?.title,
            ParameterKeys.DISCOUNT_DESCRIPTION.key to dto?.description
        )
        obsalioSender.trackEvent(
            ObsalioEventType.DiscountShareView,
            bundleOf
        )
        EventTracker.getInstance(BizceApp.context)
            .trackEvent("DiscountShareView", bundleOf)
    }

    /**
     * The parameter key is the DISCOUNT_SORT_TYPE constant, which is a different string from the
     * event name EventNames.DISCOUNT_SORT_TYPE, even though both share the name.
     */
    override fun sendDiscountSortingType(
        userId: String?,
        sortType: String?,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        eventParams.add(UserPropertyKeys.USER_ID.key to userId)
        eventParams.add(DISCOUNT_SORT_TYPE to sortType)
        firebaseAnalytics.logEvent(
            EventNames.DISCOUNT_SORT_TYPE.eventName,
            bundleOf(*eventParams.toTypedArray())
        )
    }

    override fun sendEditProfileEvent(
        profileInfoChanged: Boolean,
        profilePhotoChanged: Boolean
    ) {
        // The two flags are stored as boolean values, not as text as in sendLikeDiscountEvent and
        // sendLoginEvent. The event goes only to Obsalio.
        val bundleOf = bundleOf(
            ParameterKeys.PROFILE_INFO_CHANGED.key to profileInfoChanged,
            ParameterKeys.PROFILE_PHOTO_CHANGED.key to profilePhotoChanged
        )
        obsalioSender.trackEvent(ObsalioEventType.EditProfile, bundleOf)
    }

    /**
     * Firebase only. A null privilegeTitle is logged as a key holding null.
     */
    override fun sendGetPromoCodeEvent(privilegeTitle: String?) {
        val bundleOf = bundleOf(
            ParameterKeys.PRIVILEGE_TITLE.key to privilegeTitle,
        )
        firebaseAnalytics.logEvent(EventNames.GET_PROMO_CODE.eventName, bundleOf)
    }

    /**
     * Sends one click_item_name parameter to Firebase. The main-menu, main-category and
     * sub-category methods have the same shape and differ only in the event name.
     */
    override fun sendLeftMenuClickEvent(clickItemName: String?) {
        val bundleOf = bundleOf(
            ParameterKeys.CLICK_ITEM_NAME.key to clickItemName,
        )
        firebaseAnalytics.logEvent(EventNames.LEFT_MENU_CLICK.eventName, bundleOf)
    }

    /**
     * Only Firebase receives this event. The DTO fields read are the same as in
     * sendDiscountShareAddEvent, and a null dto yields null for each.
     */
    override fun sendLikeDiscountEvent(dto: DiscountListItemDto?, isFavorite: Boolean) {
        val bundleOf = bundleOf(
            ParameterKeys.DISCOUNT_CITY.key to dto?.city,
            ParameterKeys.DISCOUNT_BRAND.key to dto?.brand,
            ParameterKeys.DISCOUNT_TITLE.key to dto?.title,
            ParameterKeys.DISCOUNT_DESCRIPTION.key to dto?.description,
            ParameterKeys.CATEGORY_NAME.key to dto?.category,
            ParameterKeys.IS_FAVORITE.key to isFavorite.toString()
        )
        firebaseAnalytics.logEvent(EventNames.LIKE_DISCOUNT.eventName, bundleOf)
    }

    override fun sendLoginEvent(
        isSuccess: Boolean,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        // Appended after the caller's pairs, so is_success always reflects isSuccess, stored as
        // the text "true" or "false".
        eventParams.add(ParameterKeys.IS_SUCCESS.key to isSuccess.toString())
        firebaseAnalytics.logEvent(EventNames.LOGIN.eventName, bundleOf(*eventParams.toTypedArray()))
    }

    override fun sendLogoutEvent(
        userId: String?,
        isSuccess: Boolean?,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        eventParams.add(UserPropertyKeys.USER_ID.key to userId)
        // isSuccess is nullable. Kotlin's toString on a null Boolean? gives the text "null", so
        // the key is present with that text rather than holding a null value.
        eventParams.add(ParameterKeys.IS_SUCCESS.key to isSuccess.toString())
        firebaseAnalytics.logEvent(
            EventNames.LOGOUT.eventName,
            bundleOf(*eventParams.toTypedArray())
        )
    }

    override fun sendMainCategoryClickEvent(clickItemName: String?) {
        val bundleOf = bundleOf(
            ParameterKeys.CLICK_ITEM_NAME.key to clickItemName,
        )
        firebaseAnalytics.logEvent(EventNames.MAIN_CATEGORY_CLICK.eventName, bundleOf)
    }

    override fun sendMainMenuClickEvent(clickItemName: String?) {
        val bundleOf = bundleOf(
            ParameterKeys.CLICK_ITEM_NAME.key to clickItemName,
        )
        firebaseAnalytics.logEvent(EventNames.MAIN_MENU_CLICK.eventName, bundleOf)
    }

    /**
     * Obsalio and EventTracker each get their own bundle with identical keys.
     */
    override fun sendPlayMovieEvent(urlPostfix: String?, videoName: String?, videoUrl: String?) {
        obsalioSender.trackEvent(
            ObsalioEventType.PlayMovie,
            bundleOf(
                ParameterKeys.URL_POSTFIX.key to urlPostfix,
                ParameterKeys.VIDEO_NAME.key to videoName,
                ParameterKeys.VIDEO_URL.key to videoUrl,
            )
        )

        EventTracker.getInstance(BizceApp.context)
            .trackEvent(
                "PlayMovie", bundleOf(
                    ParameterKeys.URL_POSTFIX.key to urlPostfix,
                    ParameterKeys.VIDEO_NAME.key to videoName,
                    ParameterKeys.VIDEO_URL.key to videoUrl,
                )
            )
    }

    /**
     * Firebase only. The three fixed keys are appended after the caller's pairs and override any
     * caller pair with the same key.
     */
    override fun sendPrivilegeClick(
        userId: String?,
        contentName: String?,
        urlPostfix: String?,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        eventParams.add(UserPropertyKeys.USER_ID.key to userId)
        eventParams.add(ParameterKeys.CONTENT_NAME.key to contentName)
        eventParams.add(ParameterKeys.URL_POSTFIX.key to urlPostfix)
        firebaseAnalytics.logEvent(
            EventNames.PRIVILEGE_CLICK.eventName,
            bundleOf(*eventParams.toTypedArray())
        )
    }

    /**
     * Same pattern as sendPrivilegeClick, but without a content name and under the password-copy
     * event name.
     */
    override fun sendPrivilegePasswordCopy(
        userId: String?,
        urlPostfix: String?,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        eventParams.add(UserPropertyKeys.USER_ID.key to userId)
        eventParams.add(ParameterKeys.URL_POSTFIX.key to urlPostfix)
        firebaseAnalytics.logEvent(
            EventNames.PRIVILEGE_PASSWORD_COPY.eventName,
            bundleOf(*eventParams.toTypedArray())
        )
    }

    /**
     * The only vararg method that reaches all three sinks. Firebase gets its predefined
     * SCREEN_VIEW event and SCREEN_NAME and SCREEN_CLASS keys, not the SCREEN_VIEW entry of
     * EventNames. Obsalio and EventTracker reuse those same keys.
     */
    override fun sendScreenView(
        screenName: String,
        screenClass: String?,
        urlPostfix: String?,
        vararg parameters: Pair<String, Any?>
    ) {
        val eventParams = mutableListOf(*parameters)
        eventParams.add(FirebaseAnalytics.Param.SCREEN_NAME to screenName)
        // The key here is the literal text urlPostfix, not the url_postfix text from
        // ParameterKeys.URL_POSTFIX that other methods use.
        eventParams.add("urlPostfix" to urlPostfix)
        eventParams.add(FirebaseAnalytics.Param.SCREEN_CLASS to screenClass)
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(*eventParams.toTypedArray())
        )
        obsalioSender.trackEvent(
            ObsalioEventType.ScreenView,
            bundleOf(*eventParams.toTypedArray())
        )
        // Like sendButtonClickEvent, each sink gets a separate Bundle spread from the same list.
        EventTracker.getInstance(BizceApp.context)
            .trackEvent("ScreenView", bundleOf(*eventParams.toTypedArray()))
    }

    override fun sendSubCategoryClickEvent(clickItemName: String?) {
        val bundleOf = bundleOf(
            ParameterKeys.CLICK_ITEM_NAME.key to clickItemName,
        )
        firebaseAnalytics.logEvent(EventNames.SUB_CATEGORY_CLICK.eventName, bundleOf)
    }

    /**
     * Firebase only. sendPlayMovieEvent, by contrast, goes to Obsalio and EventTracker and carries
     * video name and URL instead of content name and user id.
     */
    override fun sendVideoStartEvent(
        userId: String?,
        contentName: String?,
        urlPostfix: String?
    ) {
        firebaseAnalytics.logEvent(
            EventNames.VIDEO_START.eventName,
            bundleOf(
                ParameterKeys.CONTENT_NAME.key to contentName,
                ParameterKeys.URL_POSTFIX.key to urlPostfix,
                UserPropertyKeys.USER_ID.key to userId
            )
        )
    }

    /**
     * Sets five Firebase user properties, then replaces the Obsalio user with a fresh ObsalioUser
     * whose only field set here is userId.
     */
    override fun setUserProperties(user: User) {
        firebaseAnalytics.setUserProperty(UserPropertyKeys.USER_ID.key, user.accountId)
        firebaseAnalytics.setUserProperty(
            UserPropertyKeys.CUSTOMER_TYPE_KEY.key,
            user.customerType
        )
        firebaseAnalytics.setUserProperty(
            UserPropertyKeys.PAYMENT_TYPE.key,
            user.paymentType
        )
        firebaseAnalytics.setUserProperty(UserPropertyKeys.GENDER.key, user.gender)
        // setUserProperty takes string values, so isCooperate is passed as its toString text.
        firebaseAnalytics.setUserProperty(
            UserPropertyKeys.CORPORATE.key,
            user.isCooperate.toString()
        )

        val obsalioUser = ObsalioUser()
        // Obsalio identifies the user by nprd, while the Firebase user_id property holds
        // accountId, so the two services key the same person by different ids.
        obsalioUser.userId = user.nprd
        Obsalio.updateUser(obsalioUser)
    }

    /**
     * These four constants are public. DISCOUNT_SORT_TYPE and BUTTON_NAME are parameter keys,
     * CLICK_ACTION_KEY is an event name, and WEB_VIEW_KEY is the parameter key for sendClickEvent.
     */
    companion object {
        const val DISCOUNT_SORT_TYPE = "siralama"
        const val BUTTON_NAME = "button_name"
        const val CLICK_ACTION_KEY = "clickAction"
        const val WEB_VIEW_KEY = "webview"

        /**
         * Private, so event names can be chosen only inside this class. Each entry carries the
         * text sent to Firebase as the event name.
         */
        private enum class EventNames(val eventName: String) {
            /**
             * Reuses Firebase's predefined login event name instead of a custom string.
             */
            LOGIN(FirebaseAnalytics.Event.LOGIN),
            LOGOUT("log_out"),
            PRIVILEGE_PASSWORD_COPY("ayrıcalıklar_sifre_copy"),
            BUTTON_CLICK("button_click"),
            DISCOUNT_SORT_TYPE("indirim_siralama"),
            DISCOUNT_OPTION_CLICK("indirim_options_click"),
            PRIVILEGE_CLICK("ayricaliklar_click"),
            SCREEN_VIEW("screenView"),
            MAIN_MENU_CLICK("main_menu_click"),
            LEFT_MENU_CLICK("left_menu_click"),
            MAIN_CATEGORY_CLICK("main_category_click"),
            SUB_CATEGORY_CLICK("sub_category_click"),
            CONTENT_DETAIL_VIEW("content_detail_view"),
            CONTENT_CLICK("content_click"),
            ADD_DISCOUNT("add_discount"),
            LIKE_DISCOUNT("like_discount"),
            CONTACT_US("contact_us"),
            GET_PROMO_CODE("get_promo_code"),
            VIDEO_START("video_start")
        }

        /**
         * Private keys, used both for Firebase user properties and, in the case of user_id, as an
         * event parameter key.
         */
        private enum class UserPropertyKeys(val key: String) {
            USER_ID("user_id"),
            CORPORATE("corporate"),
            GENDER("gender"),
            PAYMENT_TYPE("payment_type"),
            CUSTOMER_TYPE_KEY("customer_type")
        }

        /**
         * Public, unlike the other two enums, so callers can build vararg pairs with the same key
         * text that this class appends.
         */
        enum class ParameterKeys(val key: String) {
            IS_SUCCESS("is_success"),
            CLICK_ITEM_NAME("click_item_name"),
            URL_POSTFIX("url_postfix"),
            CONTENT_NAME("content_name"),
            CONTENT_CATEGORY("content_category"),
            BUTTON_NAME("button_name"),
            OFFER_ID("offer_id"),
            DISCOUNT_CITY("discount_city"),
            DISCOUNT_BRAND("discount_brand"),
            DISCOUNT_TITLE("discount_title"),
            DISCOUNT_DESCRIPTION("discount_description"),
            PROFILE_INFO_CHANGED("profile_info_changed"),
            PROFILE_PHOTO_CHANGED("profile_photo_changed"),
            CATEGORY_NAME("category_name"),
            IS_FAVORITE("is_favorite"),
            SUBJECT("subject"),
            PRIVILEGE_TITLE("privilege_title"),
            VIDEO_NAME("video_name"),
            VIDEO_URL("video_url"),
            AD_UNIT_CODE("ad_unit_code")
        }
    }
}
