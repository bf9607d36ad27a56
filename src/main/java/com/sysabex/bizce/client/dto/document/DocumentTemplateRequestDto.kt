/*
 * Request body selecting a document template by its required id, with optional client info.
 */
package com.sysabex.bizce.client.dto.document

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class DocumentTemplateRequestDto(
    var documentTemplateId: Int,
    var documentTemplateServiceClientInfo: DocumentTemplateServiceClientInfoDto? = null
) : BaseRequestDTO()
