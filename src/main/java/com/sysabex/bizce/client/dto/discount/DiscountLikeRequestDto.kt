/*
 * Request naming one content id, which may be left null.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class DiscountLikeRequestDto(var contentId: String? = null) : BaseRequestDTO()
