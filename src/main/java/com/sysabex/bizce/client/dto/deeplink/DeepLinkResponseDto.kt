/*
 * Response DTO holding one nullable deep link string, null until set.
 */
package com.sysabex.bizce.client.dto.deeplink

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class DeepLinkResponseDto(
        var deepLink: String? = null
) : BaseResponseDTO()
