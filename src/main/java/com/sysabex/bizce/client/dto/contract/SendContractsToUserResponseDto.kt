/*
 * Response for sending contracts to a user; result stays null unless set.
 */
package com.sysabex.bizce.client.dto.contract

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class SendContractsToUserResponseDto(
    var result: Boolean? = null
) : BaseResponseDTO()
