/*
 * Declares the discount data source contract for listing, field lookup, detail, like, unlike,
 * delete and add calls. Each call reports its outcome through a typed success callback, a fail
 * callback taking an ApiException and an optional onComplete that defaults to null. Here the
 * request argument comes first, unlike the repositories, so callers can pass everything
 * positionally and still leave out onComplete.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.discount.DiscountAddItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountDeleteItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountFieldtemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountItemDeleteResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountLikeRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemResponseDto
import com.sysabex.bizce.network.ApiException
import okhttp3.MultipartBody

interface DiscountListDataSource : BaseDataSource {

    fun getDiscounts(
        request: DiscountListItemRequestDto,
        success: (DiscountListItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    fun getDiscountsFields(
        success: (DiscountFieldtemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    fun getDiscountItem(
        request: DiscountDetailItemRequestDto,
        success: (DiscountDetailItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    /**
     * getDiscountLikedItem and getDiscountDeletedLikeItem share the same request and response
     * types, so only the method called tells the two apart.
     */
    fun getDiscountLikedItem(
        request: DiscountLikeRequestDto,
        success: (DiscountItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    fun getDiscountDeletedLikeItem(
        request: DiscountLikeRequestDto,
        success: (DiscountItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    fun deleteDiscountItem(
        request: DiscountDeleteItemRequestDto,
        success: (DiscountItemDeleteResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    /**
     * Carries a plain String of parameters alongside a list of OkHttp multipart parts, so text and
     * parts travel together in one call.
     */
    fun sendDiscountItem(
        params: String,
        multiPartsImages: List<MultipartBody.Part>,
        success: (DiscountAddItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )
}
