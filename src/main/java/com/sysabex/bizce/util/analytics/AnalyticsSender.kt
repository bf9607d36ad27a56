/*
 * Declares the analytics contract that screens call: user properties, screen views and named
 * events. Each method takes its own typed arguments. Most of them also accept extra key/value
 * pairs through a vararg, whose values are nullable.
 */
package com.sysabex.bizce.util.analytics

import com.sysabex.bizce.client.dto.discount.DiscountAddItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemDto
import com.sysabex.bizce.model.User

interface AnalyticsSender {

    /**
     * Parameter key names shared as constants, so callers and implementations use the same keys.
     */
    companion object {
        //Analytics Parameters Constants
        const val PARAM_URL_POSTFIX = "urlPostfix"
        const val PARAM_SCREEN_NAME = "screen_name"
        const val PARAM_USER_ID = "user_id"
    }

    fun setUserProperties(user: User)

    /**
     * The vararg comes after the defaulted urlPostfix. A third positional Pair would be taken as
     * the urlPostfix and fail to compile, so pass the urlPostfix or name the parameters.
     */
    fun sendScreenView(
        screenName: String,
        screenClass: String?,
        urlPostfix: String? = null,
        vararg parameters: Pair<String, Any?>
    )

    /**
     * Values are typed Any?, so an implementation receives nulls and values of any type in the
     * pairs.
     */
    fun sendClickEvent(
        clickName: String,
        vararg parameters: Pair<String, Any?>
    )

    // Authentication Events
    fun sendLoginEvent(
        isSuccess: Boolean,
        vararg parameters: Pair<String, Any?>
    )

    /**
     * Unlike sendLoginEvent, isSuccess is nullable here, so a logout can be reported without a
     * known outcome.
     */
    fun sendLogoutEvent(
        userId: String?,
        isSuccess: Boolean?,
        vararg parameters: Pair<String, Any?>
    )

    // Navigation Events
    fun sendMainMenuClickEvent(clickItemName: String?)
    /**
     * The navigation events take only a nullable item name and accept no extra pairs.
     */
    fun sendLeftMenuClickEvent(clickItemName: String?)
    fun sendSubCategoryClickEvent(clickItemName: String?)
    fun sendMainCategoryClickEvent(clickItemName: String?)

    // Content Events
    fun sendPlayMovieEvent(urlPostfix: String?, videoName: String?, videoUrl: String?)

    /**
     * There is no vararg, so no extra pairs can be attached to this event.
     */
    fun sendVideoStartEvent(
        userId: String?,
        contentName: String?,
        urlPostfix: String?
    )

    fun sendContentDetailView(urlPostfix: String?)

    /**
     * urlPostfix has no default here, so every trailing Pair goes into the vararg, unlike
     * sendScreenView.
     */
    fun sendContentClickEvent(
        userId: String?,
        contentName: String?,
        contentCategory: String?,
        urlPostfix: String?,
        vararg parameters: Pair<String, Any?>
    )

    // Discount/Privilege Events
    fun sendDiscountOptionClick(
        userId: String?,
        buttonName: String?,
        vararg parameters: Pair<String, Any?>
    )

    /**
     * The isFavorite flag tells a like apart from an unlike for the same discount.
     */
    fun sendLikeDiscountEvent(dto: DiscountListItemDto?, isFavorite: Boolean)

    fun sendDiscountSortingType(
        userId: String?,
        sortType: String?,
        vararg parameters: Pair<String, Any?>
    )

    /**
     * These take whole nullable DTOs, a detail response for viewing and an add request for adding.
     * The implementation decides which fields are sent.
     */
    fun sendDiscountShareView(dto: DiscountDetailItemResponseDto?)

    fun sendDiscountShareAddEvent(dto: DiscountAddItemRequestDto?)

    /**
     * Privilege events carry the user id and urlPostfix as fixed arguments. Only extra context
     * goes through the pairs.
     */
    fun sendPrivilegeClick(
        userId: String?,
        contentName: String?,
        urlPostfix: String?,
        vararg parameters: Pair<String, Any?>
    )

    fun sendPrivilegePasswordCopy(
        userId: String?,
        urlPostfix: String?,
        vararg parameters: Pair<String, Any?>
    )

    // User Actions Events
    fun sendGetPromoCodeEvent(privilegeTitle: String?)

    fun sendContactUsEvent(subject: String?)

    /**
     * Both flags are passed on every call, so one event can report a profile change, a photo
     * change, both or neither.
     */
    fun sendEditProfileEvent(
        profileInfoChanged: Boolean,
        profilePhotoChanged: Boolean
    )

    // Ad Events
    fun sendAdRewardEvent(
        adUnitCode: String?,
        urlPostfix: String?,
    )

    // Generic Click Event
    fun sendButtonClickEvent(
        offerId: String,
        buttonName: String,
        urlPostfix: String,
        vararg parameters: Pair<String, Any>
    )
}
