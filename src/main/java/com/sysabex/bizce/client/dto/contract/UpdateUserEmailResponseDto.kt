/*
 * Response to a user email update; result is a nullable Boolean.
 */
package com.sysabex.bizce.client.dto.contract

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class UpdateUserEmailResponseDto(
    var result: Boolean? = null
) : BaseResponseDTO()
