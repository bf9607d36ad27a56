/*
 * Serves every discount-list operation from fixed mock files rather than a remote call. Each
 * override pairs one file-name constant with the response DTO class it expects. It passes both to
 * MockHelper.getMockResponse, together with the app and the caller's success, fail and completed
 * lambdas, with none of them changed. The only state kept is the app reference.
 */
package com.sysabex.bizce.data.repository.mock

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
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.DiscountListRepository
import com.sysabex.bizce.network.ApiException
import okhttp3.MultipartBody

class DiscountListMockRepository(
    var app: BizceApp
) : DiscountListRepository() {

    /**
     * Base file names handed to MockHelper, one per override below. They do not always match the
     * method names: deleteDiscountItem uses "discountItemDeleted", and sendDiscountItem uses
     * "sendDiscountItem" for an add.
     */
    companion object {
        const val FILENAME_DISCOUNT_LIST = "getDiscountList"
        const val FILENAME_DISCOUNT_ITEM_DETAIL = "getDiscountItemDetail"
        const val FILENAME_DISCOUNT_ITEM_DELETE = "discountItemDeleted"
        const val FILENAME_DISCOUNT_ITEM_LIKE_SELECTED = "getDiscountItemLikedSelected"
        const val FILENAME_DISCOUNT_ITEM_LIKE_DELETED = "getDiscountItemLikedDeleted"
        const val FILENAME_ADD_DISCOUNT = "sendDiscountItem"
        const val FILENAME_DISCOUNT_LIST_FIELD = "getDiscountListField"
    }


    /**
     * Delegates to MockHelper with FILENAME_DISCOUNT_LIST and DiscountListItemResponseDto, so the
     * list reaches success exactly as MockHelper delivers it.
     */
    override fun getDiscounts(
        requestDto: DiscountListItemRequestDto,
        success: (DiscountListItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_DISCOUNT_LIST,
            DiscountListItemResponseDto::class.java,
            success,
            fail,
            completed
        )
    }

    /**
     * Same delegation pattern, using the item-detail file and DiscountDetailItemResponseDto.
     */
    override fun getDiscountItemDetail(
        requestDto: DiscountDetailItemRequestDto,
        success: (DiscountDetailItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_DISCOUNT_ITEM_DETAIL,
            DiscountDetailItemResponseDto::class.java,
            success,
            fail,
            completed
        )
    }

    /**
     * Uses the delete file and DiscountItemDeleteResponseDto; nothing is removed here, so a later
     * getDiscounts call still gets its own file's contents.
     */
    override fun deleteDiscountItem(
        requestDto: DiscountDeleteItemRequestDto,
        success: (DiscountItemDeleteResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_DISCOUNT_ITEM_DELETE,
            DiscountItemDeleteResponseDto::class.java,
            success,
            fail,
            completed
        )
    }

    /**
     * Liking and unliking share DiscountItemResponseDto but read different files, so the two
     * operations can return different bodies.
     */
    override fun sendLikedDiscountItem(
        requestDto: DiscountLikeRequestDto,
        success: (DiscountItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_DISCOUNT_ITEM_LIKE_SELECTED,
            DiscountItemResponseDto::class.java,
            success,
            fail,
            completed
        )
    }

    /**
     * Counterpart of sendLikedDiscountItem: same request and response types, but the
     * FILENAME_DISCOUNT_ITEM_LIKE_DELETED file.
     */
    override fun sendDeletedLikeDiscountItem(
        requestDto: DiscountLikeRequestDto,
        success: (DiscountItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_DISCOUNT_ITEM_LIKE_DELETED,
            DiscountItemResponseDto::class.java,
            success,
            fail,
            completed
        )
    }

    /**
     * Unlike the DTO-based overrides, this one takes a raw String request plus multipart image
     * parts. The answer is named by FILENAME_ADD_DISCOUNT and typed as DiscountAddItemResponseDto.
     */
    override fun sendDiscountItem(
        requestDto: String,
        images: List<MultipartBody.Part>,
        success: (DiscountAddItemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_ADD_DISCOUNT,
            DiscountAddItemResponseDto::class.java,
            success,
            fail,
            completed
        )
    }

    /**
     * The only override here with no request argument; it pairs FILENAME_DISCOUNT_LIST_FIELD with
     * DiscountFieldtemResponseDto.
     */
    override fun getDiscountsFields(
        success: (DiscountFieldtemResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_DISCOUNT_LIST_FIELD,
            DiscountFieldtemResponseDto::class.java,
            success,
            fail,
            completed
        )
    }

}
