/*
 * Request with optional connection and carrier strings, both null by default.
 */
package com.sysabex.bizce.client.dto.startup

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class StartAppRequestDto(
    var connection: String? = null,
    var carrier: String? = null
) : BaseRequestDTO()
