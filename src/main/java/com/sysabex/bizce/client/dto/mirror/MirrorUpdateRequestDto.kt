/*
 * Update request; contract and showAgainContract are nullable but default to false rather than
 * null.
 */
package com.sysabex.bizce.client.dto.mirror

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class MirrorUpdateRequestDto(
        var urlPostfix:String?=null,
        var contract:Boolean?=false,
        var showAgainContract:Boolean?=false):BaseRequestDTO()
