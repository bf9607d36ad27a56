/*
 * Response carrying one contract email; the email stays null unless set.
 */
package com.sysabex.bizce.client.dto.contract

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class ContractEmailResponseDto(
    var email: String? = null
) : BaseResponseDTO()
