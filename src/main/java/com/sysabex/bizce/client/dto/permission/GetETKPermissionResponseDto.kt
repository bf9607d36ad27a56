/*
 * Data class response whose permitted flag defaults to null, so an unset value differs from false.
 */
package com.sysabex.bizce.client.dto.permission

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class GetETKPermissionResponseDto(var permitted: Boolean? = null):BaseResponseDTO()
