package com.sysabex.bizce.client.dto.permission;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public final class ShowLightingTextRequestDto extends BaseRequestDTO {
    public ShowLightingTextRequestDto() {
        // Passes fixed base values; only the third argument is non-null.
        super(null, null, 3, null);
    }
}
