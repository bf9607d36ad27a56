/*
 * Request DTO holding one nullable web link, null until set.
 */
package com.sysabex.bizce.client.dto.deeplink

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class DeepLinkRequestDto(
        var webLink: String? = null
) : BaseRequestDTO()
