/*
 * Identifies the caller by channelId, applicationId, proccesId and userName, each nullable and
 * defaulting to null.
 */
package com.sysabex.bizce.client.dto.document

import com.sysabex.bizce.client.dto.base.BaseDTO

data class DocumentTemplateServiceClientInfoDto(
    var channelId: Int? = null,
    var applicationId: Int? = null,
    var proccesId: Int? = null,
    var userName: String? = null
) : BaseDTO()
