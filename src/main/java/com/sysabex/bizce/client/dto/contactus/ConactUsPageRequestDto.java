package com.sysabex.bizce.client.dto.contactus;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public final class ConactUsPageRequestDto extends BaseRequestDTO {
    /**
     * Builds the request entirely from fixed arguments; only the third is non-null.
     */
    public ConactUsPageRequestDto() {
        super(null, null, 3, null);
    }
}
