package com.sysabex.bizce.client.dto.flower;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class FlowerUpdateResponseDto extends BaseResponseDTO {
    public FlowerUpdateResponseDto() {
        // Every instance starts with the same fixed base values, with the first false.
        super(false, null, null, 7, null);
    }
}
