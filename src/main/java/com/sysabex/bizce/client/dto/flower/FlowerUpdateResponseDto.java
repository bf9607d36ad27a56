package com.sysabex.bizce.client.dto.flower;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class FlowerUpdateResponseDto extends BaseResponseDTO {
    public FlowerUpdateResponseDto() {
        // Starts from the base defaults: success true, no popup and no trace code until a response sets them.
        super();
    }
}
