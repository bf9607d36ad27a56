package com.sysabex.bizce.client.dto.contactus;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class ContactUsResponseDto extends BaseResponseDTO {
    public ContactUsResponseDto() {
        // Every instance starts with the same fixed base values, with the first false.
        super(false, null, null, 7, null);
    }
}
