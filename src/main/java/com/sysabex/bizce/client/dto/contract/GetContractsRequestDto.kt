/*
 * Request naming the offer whose contracts are wanted; offerId may be null.
 */
package com.sysabex.bizce.client.dto.contract

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class GetContractsRequestDto(
    var offerId : String? = null
): BaseRequestDTO()
