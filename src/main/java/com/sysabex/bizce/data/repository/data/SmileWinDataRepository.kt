/*
 * Implements the smile-win repository as a pass-through over SmileWinDataSource. Each of the three
 * recognition calls hands its request DTO and callbacks to the data source method of the same
 * name, with nothing changed. Results and errors reach the caller only through the success and
 * fail callbacks, as the data source invokes them.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto
import com.sysabex.bizce.data.repository.SmileWinRepository
import com.sysabex.bizce.data.repository.data.source.SmileWinDataSource
import com.sysabex.bizce.network.ApiException

class SmileWinDataRepository(var dataSource: SmileWinDataSource) : SmileWinRepository() {
    override fun flowerRecognize(
        success: (FlowerRecognizeResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        requestDto: FlowerRecognizeRequestDto
    ) {
        dataSource.flowerRecognize(success, fail, onComplete, requestDto)
    }

    override fun mirrorRecognize(
        success: (MirrorRecognizeResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        requestDto: MirrorRecognizeRequestDto
    ) {
        dataSource.mirrorRecognize(success, fail, onComplete, requestDto)
    }

    /**
     * Despite its name, this call takes a SmileRecognizeRequestDto and answers with a
     * SmileRecognizeResponseDto.
     */
    override fun photoRecognization(
        success: (SmileRecognizeResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        requestDto: SmileRecognizeRequestDto
    ) {
        dataSource.photoRecognization(success, fail, onComplete, requestDto)
    }
}
