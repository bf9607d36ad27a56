package com.sysabex.bizce.client.dto.permission;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public final class ShowLightingTextRequestDto extends BaseRequestDTO {
    public ShowLightingTextRequestDto() {
        // Starts from the base defaults: no client version and os version "0" until RequestFactory sets them.
        super();
    }
}
