/*
 * Backs SmileWinRepository's recognition calls with stored mock responses read through
 * MockHelper.getRestMockResponse. The constructor's app instance is kept in app. It is passed to
 * each helper call along with a file-name key, the expected DTO class and the caller's success,
 * fail and complete callbacks. Request DTOs are not sent anywhere; only the key decides the reply.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.SmileWinRepository
import com.sysabex.bizce.network.ApiException

class SmileWinMockRepository(
    app:BizceApp
) : SmileWinRepository() {

    companion object {
        const val FILENAME_SMILE_RECOGNIZE = "smile_recognize"
    }

    /**
     * Assigned in init; each helper call reads it at call time.
     */
    var app: BizceApp

    init {
        this.app = app
    }

    override fun photoRecognization(
        success: (Response: SmileRecognizeResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?,
        requestDto: SmileRecognizeRequestDto,
    ) {
        MockHelper.getRestMockResponse<SmileRecognizeResponseDto>(
            app,
            FILENAME_SMILE_RECOGNIZE,
            SmileRecognizeResponseDto::class.java,
            success,
            fail,
            complete
        )
    }
    override fun mirrorRecognize(success: (Response: MirrorRecognizeResponseDto) -> Unit, fail: (error: ApiException) -> Unit, complete: (() -> Unit)?, requestDto: MirrorRecognizeRequestDto) {
        TODO("Not yet implemented")
    }
    override fun flowerRecognize(
        success: (FlowerRecognizeResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?,
        requestDto: FlowerRecognizeRequestDto
    ) {
        // The type argument is inferred from FlowerRecognizeResponseDto::class.java and the
        // success callback, so both must agree.
        MockHelper.getRestMockResponse(
            app,
            FILENAME_SMILE_RECOGNIZE,
            FlowerRecognizeResponseDto::class.java,
            success,
            fail,
            complete
        )

    }
}
