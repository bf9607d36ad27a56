package com.sysabex.bizce.client.dto.permission;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class WriteUserAgreementResponseDto extends BaseResponseDTO {
    public WriteUserAgreementResponseDto() {
        // Starts from the base defaults: success true, no popup and no trace code until a response sets them.
        super();
    }
}
