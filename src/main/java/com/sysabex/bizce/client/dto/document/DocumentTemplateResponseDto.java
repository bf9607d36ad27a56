package com.sysabex.bizce.client.dto.document;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class DocumentTemplateResponseDto extends BaseResponseDTO {
    public DocumentTemplateResponseDto() {
        // Starts from the base defaults: success true, no popup and no trace code until a response sets them.
        super();
    }
}
