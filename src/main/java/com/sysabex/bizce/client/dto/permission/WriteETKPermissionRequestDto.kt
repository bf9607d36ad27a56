/*
 * Open request with one allow flag that defaults to null rather than false.
 */
package com.sysabex.bizce.client.dto.permission

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class WriteETKPermissionRequestDto(var allow:Boolean?=null):BaseRequestDTO()
