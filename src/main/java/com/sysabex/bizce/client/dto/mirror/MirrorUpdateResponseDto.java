package com.sysabex.bizce.client.dto.mirror;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class MirrorUpdateResponseDto extends BaseResponseDTO {
    public MirrorUpdateResponseDto() {
        // Same fixed base values as the other responses, with the first false.
        super(false, null, null, 7, null);
    }
}
