package com.sysabex.bizce.client.dto.permission;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class WriteETKPermissionResponeDto extends BaseResponseDTO {
    public WriteETKPermissionResponeDto() {
        // Same fixed base values as the other responses, with the first false.
        super(false, null, null, 7, null);
    }
}
