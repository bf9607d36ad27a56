/*
 * Response listing contracts as strings, starting empty rather than null, plus optional
 * userInformations.
 */
package com.sysabex.bizce.client.dto.contract

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class ContractListResponseDto(
    var contractList: List<String> = ArrayList(),
    var userInformations : UserInformationForContract? = null
) : BaseResponseDTO()
