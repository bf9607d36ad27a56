package com.sysabex.bizce.client.dto.permission;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class ShowLightingTextResponseDto extends BaseResponseDTO {
    public ShowLightingTextResponseDto() {
        // Every instance starts with the same fixed base values, with the first false.
        super(false, null, null, 7, null);
    }
}
