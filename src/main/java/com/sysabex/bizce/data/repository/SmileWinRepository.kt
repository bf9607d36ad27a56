/*
 * Declares three recognition calls, each sending its own request DTO and receiving the matching
 * smile, mirror or flower response DTO through onSuccess, or an ApiException through onError.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto
import com.sysabex.bizce.network.ApiException

abstract class SmileWinRepository : Repository {
    /**
     * The request parameter is named url although its type is SmileRecognizeRequestDto;
     * mirrorRecognize does the same, while flowerRecognize names it after its type.
     */
    abstract fun photoRecognization(
        onSuccess: (SmileRecognizeResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        url: SmileRecognizeRequestDto
    )

    abstract fun mirrorRecognize(
        onSuccess: (MirrorRecognizeResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        url: MirrorRecognizeRequestDto
    )

    abstract fun flowerRecognize(
        onSuccess: (FlowerRecognizeResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, flowerRecognizeRequestDto: FlowerRecognizeRequestDto
    )
}
