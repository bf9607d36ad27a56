/*
 * Request DTO pairing a nullable content id with a nullable integer approve status.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class DiscountApproveRequestDto(
        var contentId: String? = null,
        var approveStatus: Int? = null
) : BaseRequestDTO()
