/*
 * Runs three recognition requests (smile, flower and mirror) through SmileWinRepository and posts
 * each result to its own LiveData for the screen to observe. Each method passes its request DTO to
 * the matching repository call. A success posts the response, and an error posts to the
 * apiExceptionLiveData it shares with BaseViewModel. The onComplete callbacks do nothing.
 * postValue lets the callbacks run on any thread.
 */
package com.sysabex.bizce.ui.main.smilewin

import androidx.lifecycle.MutableLiveData

import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto
import com.sysabex.bizce.data.repository.SmileWinRepository
import com.sysabex.bizce.ui.BaseViewModel

class SmileWinViewModel(
    private val smileWinRepository: SmileWinRepository
) : BaseViewModel() {

    /**
     * Each of these three holds only the latest response of its kind, and an observer that
     * attaches later still receives that value.
     */
    val smileResponseDto = MutableLiveData<SmileRecognizeResponseDto>()
    val flowerResponseDto = MutableLiveData<FlowerRecognizeResponseDto>()
    val mirrorResponseDto = MutableLiveData<MirrorRecognizeResponseDto>()

    fun smileRecognization(requestDto: SmileRecognizeRequestDto) {
        // Smile requests go through the repository's photoRecognization, with the DTO passed as
        // its url argument.
        smileWinRepository.photoRecognization(onSuccess = {
            smileResponseDto.postValue(it)
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {

        }, url = requestDto)
    }

    fun flowerRecognize(requestDto: FlowerRecognizeRequestDto) {
        smileWinRepository.flowerRecognize(onSuccess = {
            flowerResponseDto.postValue(it)
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {

        }, flowerRecognizeRequestDto = requestDto)
    }

    fun mirrorRecognize(requestDto: MirrorRecognizeRequestDto) {
        smileWinRepository.mirrorRecognize(onSuccess = {
            mirrorResponseDto.postValue(it)
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {

        }, url = requestDto)
    }
}
