package com.sysabex.bizce.util.analytics

import com.sysabex.bizce.client.dto.discount.DiscountAddItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemDto
import com.sysabex.bizce.model.User

/**
 * Extra parameters are key/value pairs whose values may be null.
 */
interface AnalyticsSender {

    companion object {
        //Analytics Parameters Constants
        const val PARAM_URL_POSTFIX = "urlPostfix"
        const val PARAM_SCREEN_NAME = "screen_name"
        const val PARAM_USER_ID = "user_id"
    }

    fun setUserProperties(user: User)

    /**
     * The vararg comes after the defaulted title. A third positional Pair would be taken as the
     * title and fail to compile, so pass the title or name additionalParams.
     */
    fun sendScreenView(
        screenName: String,
        urlPostfix: String,
        title: String? = null,
        vararg additionalParams: Pair<String, Any?>
    )

    fun sendClickEvent(
        eventName: String,
        vararg additionalParams: Pair<String, Any?>
    )

    // Authentication Events
    fun sendLoginEvent(
        isSuccess: Boolean,
        vararg additionalParams: Pair<String, Any?>
    )

    /**
     * Unlike login, the success flag here may be null.
     */
    fun sendLogoutEvent(
        screenName: String,
        isSuccess: Boolean?,
        vararg additionalParams: Pair<String, Any?>
    )

    // Navigation Events
    fun sendMainMenuClickEvent(menuName: String)
    fun sendLeftMenuClickEvent(menuItem: String)
    fun sendSubCategoryClickEvent(subCategoryName: String)
    fun sendMainCategoryClickEvent(categoryName: String)

    // Content Events
    fun sendPlayMovieEvent(
        contentId: String,
        contentName: String,
        contentType: String
    )

    fun sendVideoStartEvent(
        contentId: String,
        contentName: String,
        contentType: String
    )

    fun sendContentDetailView(contentId: String)

    fun sendContentClickEvent(
        screenName: String,
        contentId: String,
        contentName: String,
        contentType: String,
        vararg additionalParams: Pair<String, Any?>
    )

    // Discount/Privilege Events
    fun sendDiscountOptionClick(
        screenName: String,
        optionName: String,
        vararg additionalParams: Pair<String, Any?>
    )

    /**
     * The isLiked flag tells a like apart from an unlike for the same discount.
     */
    fun sendLikeDiscountEvent(
        discount: DiscountListItemDto,
        isLiked: Boolean
    )

    fun sendDiscountSortingType(
        screenName: String,
        sortingType: String,
        vararg additionalParams: Pair<String, Any?>
    )

    fun sendDiscountShareView(detail: DiscountDetailItemResponseDto)

    fun sendDiscountShareAddEvent(request: DiscountAddItemRequestDto)

    fun sendPrivilegeClick(
        screenName: String,
        privilegeId: String,
        privilegeName: String,
        vararg additionalParams: Pair<String, Any?>
    )

    fun sendPrivilegePasswordCopy(
        screenName: String,
        privilegeId: String,
        vararg additionalParams: Pair<String, Any?>
    )

    // User Actions Events
    fun sendGetPromoCodeEvent(promoCode: String)

    fun sendContactUsEvent(screenName: String)

    fun sendEditProfileEvent(isEmailChanged: Boolean, isPhoneChanged: Boolean)

    // Ad Events
    fun sendAdRewardEvent(
        adUnitId: String,
        rewardType: String
    )

    // Generic Click Event
    fun sendButtonClickEvent(
        screenName: String,
        buttonName: String,
        eventName: String,
        vararg additionalParams: Pair<String, Any?>
    )
}
