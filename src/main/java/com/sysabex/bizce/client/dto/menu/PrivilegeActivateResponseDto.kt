/*
 * Activation result with a promotion code, its type and an error description, each nullable.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class PrivilegeActivateResponseDto(
        var promCode: String? = null,
        var promType: String? = null,
        var errorDesc: String? = null) : BaseResponseDTO()
