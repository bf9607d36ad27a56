/*
 * Declares the discount operations a data source must provide, each asynchronous through
 * callbacks: a response DTO goes to onSuccess, an ApiException goes to onError, and onComplete is
 * optional. The operations cover listing, field metadata, multipart upload, like and unlike,
 * deletion and detail lookup.
 */
package com.sysabex.bizce.data.repository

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

abstract class DiscountListRepository : Repository {
    /**
     * The null onComplete default here and in the other methods carries over to overrides, because
     * Kotlin forbids overriding functions from redeclaring defaults.
     */
    abstract fun getDiscounts(
        dto: DiscountListItemRequestDto,
        onSuccess: (DiscountListItemResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    /**
     * Needs no request data; only callbacks are passed.
     */
    abstract fun getDiscountsFields(
        onSuccess: (DiscountFieldtemResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    /**
     * The upload body is passed as prebuilt OkHttp multipart parts, with discountType given
     * separately.
     */
    abstract fun sendDiscountItem(
        discountType: String,
        parts: List<MultipartBody.Part>,
        onSuccess: (DiscountAddItemResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    /**
     * Liking and unliking share the same request and response types, so callers choose the
     * operation by which method they call.
     */
    abstract fun sendLikedDiscountItem(
        dto: DiscountLikeRequestDto,
        onSuccess: (DiscountItemResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    abstract fun sendDeletedLikeDiscountItem(
        dto: DiscountLikeRequestDto,
        onSuccess: (DiscountItemResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    abstract fun deleteDiscountItem(
        dto: DiscountDeleteItemRequestDto,
        onSuccess: (DiscountItemDeleteResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )


    abstract fun getDiscountItemDetail(
        dto: DiscountDetailItemRequestDto,
        onSuccess: (DiscountDetailItemResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )
}
