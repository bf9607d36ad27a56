package com.sysabex.bizce.client.dto.document;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class DocumentTemplateResponseDto extends BaseResponseDTO {
    public DocumentTemplateResponseDto() {
        // Same fixed base values as the other responses, with the first false.
        super(false, null, null, 7, null);
    }
}
