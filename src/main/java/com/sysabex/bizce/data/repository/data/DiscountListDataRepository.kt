/*
 * Implements DiscountListRepository by passing each call straight to a DiscountListDataSource,
 * with the request values and the success, fail and complete callbacks handed over unchanged.
 * Results reach the caller only through those callbacks, so any ordering or threading comes from
 * the data source. Several overrides call data source methods with different names, so searching
 * for the repository method name will not find the call it makes.
 */
package com.sysabex.bizce.data.repository.data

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
import com.sysabex.bizce.data.repository.DiscountListRepository
import com.sysabex.bizce.data.repository.data.source.DiscountListDataSource
import com.sysabex.bizce.network.ApiException
import okhttp3.MultipartBody

class DiscountListDataRepository(
    var dataSource: DiscountListDataSource
) : DiscountListRepository() {

    override fun deleteDiscountItem(
        requestDto: DiscountDeleteItemRequestDto,
        success: (DiscountItemDeleteResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.deleteDiscountItem(requestDto, success, fail, complete)
    }

    override fun getDiscountItemDetail(
        requestDto: DiscountDetailItemRequestDto,
        success: (DiscountDetailItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        // A detail lookup goes to the data source's getDiscountItem, which takes the same
        // DiscountDetailItemRequestDto.
        dataSource.getDiscountItem(requestDto, success, fail, complete)
    }

    override fun getDiscounts(
        requestDto: DiscountListItemRequestDto,
        success: (DiscountListItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.getDiscounts(requestDto, success, fail, complete)
    }

    override fun getDiscountsFields(
        success: (DiscountFieldtemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.getDiscountsFields(success, fail, complete)
    }

    override fun sendDeletedLikeDiscountItem(
        requestDto: DiscountLikeRequestDto,
        success: (DiscountItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        // Removing a like is sent through getDiscountDeletedLikeItem and uses the same
        // DiscountLikeRequestDto type as adding one.
        dataSource.getDiscountDeletedLikeItem(requestDto, success, fail, complete)
    }

    /**
     * The request body arrives already serialised as a String, and the images come as separate
     * multipart parts; both are passed to the data source in that order.
     */
    override fun sendDiscountItem(
        requestDto: String,
        images: List<MultipartBody.Part>,
        success: (DiscountAddItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.sendDiscountItem(requestDto, images, success, fail, complete)
    }

    override fun sendLikedDiscountItem(
        requestDto: DiscountLikeRequestDto,
        success: (DiscountItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        // Adding a like maps to the data source's getDiscountLikedItem.
        dataSource.getDiscountLikedItem(requestDto, success, fail, complete)
    }

}
