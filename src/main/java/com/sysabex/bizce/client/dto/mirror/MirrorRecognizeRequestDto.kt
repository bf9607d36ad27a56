/*
 * Carries an optional image string and URL postfix; both default to null.
 */
package com.sysabex.bizce.client.dto.mirror

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class MirrorRecognizeRequestDto(
        var imageBase:String?=null,
        var urlPostfix:String?=null): BaseRequestDTO()
