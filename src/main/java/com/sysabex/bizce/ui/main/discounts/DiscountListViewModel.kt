/*
 * Holds the LiveData that the discount screens observe, and forwards each request to
 * DiscountListRepository. Each request method posts true to loading and then passes the repository
 * three callbacks. The first posts the result to the matching LiveData, the second handles
 * failure, and the third posts false to loading. postValue is used throughout, so these callbacks
 * may run off the main thread.
 */
package com.sysabex.bizce.ui.main.discounts

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.discount.DiscountAddItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDeleteItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountFieldtemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountLikeRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemResponseDto
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.DiscountListRepository
import com.sysabex.bizce.ui.BaseViewModel
import okhttp3.MultipartBody

class DiscountListViewModel(
    private val discountListRepository: DiscountListRepository,
    cmsManager: CmsManager
) : BaseViewModel() {

    val discountListResponse = MutableLiveData<DiscountListItemResponseDto>()
    val discountItemResponse = MutableLiveData<DiscountDetailItemResponseDto>()
    /**
     * These hold only totalLikeCount from the like and unlike responses, not the whole response.
     */
    val discountItemLikeResponse = MutableLiveData<Int>()
    val discountItemDeleteLikeResponse = MutableLiveData<Int>()
    /**
     * Takes the success flag of the delete response. Errors that reach the failure callback go to
     * apiExceptionLiveData instead, so a false here comes only from a response.
     */
    val isSuccessDeleteDiscountItem = MutableLiveData<Boolean>()
    val isSuccessSentDiscountItem = MutableLiveData<Boolean>()
    val discountListFieldResponse = MutableLiveData<DiscountFieldtemResponseDto>()

    // Ad Mob
    val intervalAdCount = cmsManager.getPropertyInteger("bizce.google.ads.recursive")
    /**
     * Both ad settings are read once, when the view model is built, and stored in vals, so an
     * existing instance keeps the values it read then.
     */
    val maxAdCount = cmsManager.getPropertyInteger("bizce.google.ads.max.visible.ads")
    /**
     * A counter that starts at zero and is left for other code to update; nothing in this class
     * changes it.
     */
    var adCount = 0

    fun getDiscountItem(discountItem: DiscountDetailItemRequestDto) {
        loading.postValue(true)
        discountListRepository.getDiscountItemDetail(discountItem,
            {
                discountItemResponse.postValue(it)
            }, {
                apiExceptionLiveData.postValue(it)
            }, {
                loading.postValue(false)
            })
    }

    fun getDiscountList(discountListItems: DiscountListItemRequestDto) {
        loading.postValue(true)
        discountListRepository.getDiscounts(discountListItems,
            {
                discountListResponse.postValue(it)
            },
            {
                apiExceptionLiveData.postValue(it)
            },
            {
                loading.postValue(false)
            })
    }

    fun sendDiscountItem(request: String, fileList: ArrayList<MultipartBody.Part>) {
        loading.postValue(true)
        // Unlike the other methods, the failure callback here drops the error and only posts
        // false, so a failed upload never reaches apiExceptionLiveData.
        discountListRepository.sendDiscountItem(request, fileList, {
            isSuccessSentDiscountItem.postValue(true)
        }, {
            isSuccessSentDiscountItem.postValue(false)
        }, {
            loading.postValue(false)
        })
    }

    fun sendLikedDiscountItem(discountItem: DiscountLikeRequestDto) {
        loading.postValue(true)
        discountListRepository.sendLikedDiscountItem(discountItem, {
            discountItemLikeResponse.postValue(it.totalLikeCount)
        }, {
            apiExceptionLiveData.postValue(it)
        }, {
            loading.postValue(false)
        })
    }

    fun getDiscountListField() {
        loading.postValue(true)
        discountListRepository.getDiscountsFields(
            {
                discountListFieldResponse.postValue(it)
            },
            {
                apiExceptionLiveData.postValue(it)
            },
            {
                loading.postValue(false)
            })
    }

    fun deleteDiscountItem(discountItem: DiscountDeleteItemRequestDto) {
        loading.postValue(true)
        discountListRepository.deleteDiscountItem(discountItem, {
            isSuccessDeleteDiscountItem.postValue(it.success)
        }, {
            apiExceptionLiveData.postValue(it)
        }, {
            loading.postValue(false)
        })
    }

    fun sendDeletedLikeDiscountItem(discountItem: DiscountLikeRequestDto) {
        loading.postValue(true)
        discountListRepository.sendDeletedLikeDiscountItem(discountItem, {
            discountItemDeleteLikeResponse.postValue(it.totalLikeCount)
        }, {
            apiExceptionLiveData.postValue(it)
        }, {
            loading.postValue(false)
        })
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * A single request instance that callers fill in place. It lives as long as the view model, so
     * values set on it stay until they are replaced.
     */
    var discountAddItem: DiscountAddItemRequestDto = DiscountAddItemRequestDto()
}
