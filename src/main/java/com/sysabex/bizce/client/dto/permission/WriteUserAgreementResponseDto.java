package com.sysabex.bizce.client.dto.permission;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class WriteUserAgreementResponseDto extends BaseResponseDTO {
    public WriteUserAgreementResponseDto() {
        // Every instance starts with the same fixed base values, with the first false.
        super(false, null, null, 7, null);
    }
}
