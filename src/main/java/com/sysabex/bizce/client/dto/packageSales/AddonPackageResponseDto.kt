/*
 * Response that returns one nullable orderId alongside the inherited base response fields.
 */
package com.sysabex.bizce.client.dto.packageSales

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class AddonPackageResponseDto(var orderId: String? = null):BaseResponseDTO()
