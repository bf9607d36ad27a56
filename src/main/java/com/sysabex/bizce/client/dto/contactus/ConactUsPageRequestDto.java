package com.sysabex.bizce.client.dto.contactus;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public final class ConactUsPageRequestDto extends BaseRequestDTO {
    /**
     * Starts from the base defaults: no client version and os version "0" until RequestFactory sets them.
     */
    public ConactUsPageRequestDto() {
        super();
    }
}
