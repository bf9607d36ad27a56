/*
 * Response holding kodList, which starts as an empty mutable list rather than null.
 */
package com.sysabex.bizce.client.dto.permission

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class GetETKTKodListResponsetDto(var kodList:MutableList<String> = mutableListOf()): BaseResponseDTO ()
