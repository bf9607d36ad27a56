/*
 * Sends discount requests to BizceService and hands the results back through the caller's lambdas.
 * Every method follows the same path: it builds or passes on the request, runs the call on the
 * RxJava io scheduler, observes on the Android main thread, and subscribes a CallbackWrapper whose
 * onSuccess, onFail and onCompleted forward to success, error and completed. CallbackWrapper, not
 * this class, decides which of these fire and in what order. No state is shared between calls
 * apart from the service.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.discount.DiscountAddItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountDeleteItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountFieldRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountFieldtemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountItemDeleteResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountItemResponseDto
import com.sysabex.bizce.client.dto.discount.DiscountLikeRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemResponseDto
import com.sysabex.bizce.data.repository.data.source.DiscountListDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class DiscountListRemoteDataSource(
    var service: BizceService)
    : DiscountListDataSource {

    /**
     * Deletes a discount item. The DTO is wrapped by RequestFactory.getRequestDto before it
     * reaches service.deleteDiscountItem, the same wrapping every method here uses except
     * getDiscountsFields and sendDiscountItem.
     */
    override fun deleteDiscountItem(
        requestDTO: DiscountDeleteItemRequestDto,
        success: (response: DiscountItemDeleteResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        // With these two schedulers, the network call runs off the main thread while the success,
        // error and completed lambdas run on it.
        service.deleteDiscountItem( RequestFactory.getRequestDto(requestDTO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DiscountItemDeleteResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onSuccess(t: DiscountItemDeleteResponseDto) {
                    success(t)
                }

                override fun onCompleted() {
                    // completed is optional; when it is null, the completion signal from
                    // CallbackWrapper is dropped and only success or error reaches the caller.
                    if(completed != null){
                        completed.invoke()
                    }
                }

            })
    }

    /**
     * Sends the like request DTO to service.sendDeleteDiscountLike. Its reply type,
     * DiscountItemResponseDto, is shared with getDiscountLikedItem, which sends the same request
     * type to sendLikeDiscount.
     */
    override fun getDiscountDeletedLikeItem(
        requestDTO: DiscountLikeRequestDto,
        success: (response: DiscountItemResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service.sendDeleteDiscountLike(RequestFactory.getRequestDto(requestDTO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DiscountItemResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onSuccess(t: DiscountItemResponseDto) {
                    success(t)
                }

                override fun onCompleted() {
                    if(completed != null){
                        completed.invoke()
                    }
                }

            })
    }

    /**
     * Fetches one discount's detail: the detail request DTO goes through RequestFactory to
     * service.getDiscountItem, and success receives a DiscountDetailItemResponseDto.
     */
    override fun getDiscountItem(
        requestDTO: DiscountDetailItemRequestDto,
        success: (response: DiscountDetailItemResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service.getDiscountItem(RequestFactory.getRequestDto(requestDTO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DiscountDetailItemResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onSuccess(t: DiscountDetailItemResponseDto) {
                    success(t)
                }

                override fun onCompleted() {
                    if(completed != null){
                        completed.invoke()
                    }
                }

            })
    }

    /**
     * Mirror of getDiscountDeletedLikeItem, with the same DiscountLikeRequestDto and
     * DiscountItemResponseDto, except that the call goes to service.sendLikeDiscount.
     */
    override fun getDiscountLikedItem(
        requestDTO: DiscountLikeRequestDto,
        success: (response: DiscountItemResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service.sendLikeDiscount(RequestFactory.getRequestDto(requestDTO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DiscountItemResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onSuccess(t: DiscountItemResponseDto) {
                    success(t)
                }

                override fun onCompleted() {
                    if(completed != null){
                        completed.invoke()
                    }
                }

            })
    }

    /**
     * Whatever selects which discounts come back travels in the caller's
     * DiscountListItemRequestDto; this method only wraps it with RequestFactory before calling
     * service.getDiscountList.
     */
    override fun getDiscounts(
        requestDTO: DiscountListItemRequestDto,
        success: (response: DiscountListItemResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service.getDiscountList(RequestFactory.getRequestDto(requestDTO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DiscountListItemResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onSuccess(t: DiscountListItemResponseDto) {
                    success(t)
                }

                override fun onCompleted() {
                    if(completed != null){
                        completed.invoke()
                    }
                }

            })
    }

    /**
     * Takes no request from the caller. A new default DiscountFieldRequestDto is built on each
     * call and passed straight to service.getDiscountListField, without RequestFactory.
     */
    override fun getDiscountsFields(
        success: (response: DiscountFieldtemResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service.getDiscountListField(DiscountFieldRequestDto())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DiscountFieldtemResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onSuccess(t: DiscountFieldtemResponseDto) {
                    success(t)
                }

                override fun onCompleted() {
                    if(completed != null){
                        completed.invoke()
                    }
                }

            })
    }

    /**
     * Uploads a new discount. requestDTO is already a String rather than a DTO, and it goes
     * unchanged to service.sendDiscountItem with the multipart image parts, so the caller must
     * supply the request body in its final form. An empty images list is passed on as it is.
     */
    override fun sendDiscountItem(
        requestDTO: String,
        images: List<MultipartBody.Part>,
        success: (response: DiscountAddItemResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service.sendDiscountItem(requestDTO,images)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DiscountAddItemResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onSuccess(t: DiscountAddItemResponseDto) {
                    success(t)
                }

                // As in the other methods, completed runs only if CallbackWrapper calls
                // onCompleted.
                override fun onCompleted() {
                    if(completed != null){
                        completed.invoke()
                    }
                }

            })
    }
}
