package com.sysabex.bizce.client.dto.mirror;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class MirrorUpdateResponseDto extends BaseResponseDTO {
    public MirrorUpdateResponseDto() {
        // Starts from the base defaults: success true, no popup and no trace code until a response sets them.
        super();
    }
}
