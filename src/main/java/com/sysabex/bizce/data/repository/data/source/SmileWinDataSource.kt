/*
 * Declares three callback-based recognition calls. Each pairs its own request DTO with a matching
 * response DTO and reports failures as an ApiException. Unlike the other data source interfaces
 * here, it does not extend BaseDataSource.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto
import com.sysabex.bizce.network.ApiException

interface SmileWinDataSource {

    /**
     * dto comes after the defaulted onFinished, so a caller that omits onFinished must pass dto by
     * name.
     */
    fun flowerRecognize(
        onSuccess: (FlowerRecognizeResponseDto) -> Unit, onError: (ApiException) -> Unit, onFinished: (() -> Unit)? = null, dto: FlowerRecognizeRequestDto
    )

    /**
     * Sends a SmileRecognizeRequestDto and returns a SmileRecognizeResponseDto.
     */
    fun photoRecognization(
        onSuccess: (SmileRecognizeResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null, dto: SmileRecognizeRequestDto
    )

    fun mirrorRecognize(
        onSuccess: (MirrorRecognizeResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null, dto: MirrorRecognizeRequestDto
    )
}
