/*
 * Stamps a request DTO in place with a fixed client version and the device SDK level as text (for
 * example, 30 becomes "30"), then returns the same object.
 */
package com.sysabex.bizce.data.repository.data.source.remote.helper

import android.os.Build
import com.sysabex.bizce.client.dto.base.BaseRequestDTO

object RequestFactory {

    fun <T : BaseRequestDTO> getRequestDto(requestDto: T): T {
        requestDto.clientVersion = "4.2.0"
        requestDto.osVersion = Build.VERSION.SDK_INT.toString()
        return requestDto
    }
}
