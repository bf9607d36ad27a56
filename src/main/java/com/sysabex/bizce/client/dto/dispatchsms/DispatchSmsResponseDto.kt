/*
 * Response body carrying one optional message back from an SMS dispatch.
 */
package com.sysabex.bizce.client.dto.dispatchsms

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class DispatchSmsResponseDto(
    var message: String? = null
) : BaseResponseDTO()
