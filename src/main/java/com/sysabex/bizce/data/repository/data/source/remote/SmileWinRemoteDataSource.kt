/*
 * Sends three recognition requests (flower, mirror, photo) to BizceService and passes each result
 * to callbacks supplied by the caller. Every method takes the same path. First, RequestFactory
 * stamps the request DTO, changing it in place. Next, the service call is subscribed on the RxJava
 * IO scheduler and observed on the Android main thread, so success, error and completed all run on
 * the main thread. The only state held is the service reference, so calls are independent of one
 * another.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto
import com.sysabex.bizce.data.repository.data.source.SmileWinDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper

/**
 * The service is a var, so it can be swapped after construction; each method reads it at the
 * moment it is called.
 */
class SmileWinRemoteDataSource(
    var service: BizceService
) : SmileWinDataSource {

    override fun flowerRecognize(
        success: (FlowerRecognizeResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        requestDto: FlowerRecognizeRequestDto
    ) {
        // RequestFactory writes clientVersion and osVersion into the caller's own requestDto
        // object and returns that same instance, so the caller sees those fields set after this
        // call.
        service.flowerRecognize(RequestFactory.getRequestDto(requestDto))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<FlowerRecognizeResponseDto>() {
                override fun onSuccess(t: FlowerRecognizeResponseDto) {
                    success.invoke(t)
                }
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }
                // completed is optional; when it is null, the safe call skips it and the caller
                // hears only through success or error.
                override fun onCompleted() {
                    completed?.invoke()
                }
            })
    }

    /**
     * Follows flowerRecognize step for step; only the DTO types and the service method differ.
     */
    override fun mirrorRecognize(
        success: (MirrorRecognizeResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        requestDto: MirrorRecognizeRequestDto
    ) {
        service.mirrorRecognize(RequestFactory.getRequestDto(requestDto))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<MirrorRecognizeResponseDto>() {
                override fun onSuccess(t: MirrorRecognizeResponseDto) {
                    success.invoke(t)
                }
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }
                override fun onCompleted() {
                    completed?.invoke()
                }
            })
    }

    /**
     * Same flow as the other two methods, but uses the smile request and response DTOs through the
     * service's photoRecognization call.
     */
    override fun photoRecognization(
        success: (SmileRecognizeResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        requestDto: SmileRecognizeRequestDto
    ) {
        service.photoRecognization(RequestFactory.getRequestDto(requestDto))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<SmileRecognizeResponseDto>() {
                override fun onSuccess(t: SmileRecognizeResponseDto) {
                    success.invoke(t)
                }
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }
                override fun onCompleted() {
                    completed?.invoke()
                }
            })
    }

}
