package com.sysabex.bizce.client.dto.contactus;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class ContactUsResponseDto extends BaseResponseDTO {
    public ContactUsResponseDto() {
        // Starts from the base defaults: success true, no popup and no trace code until a response sets them.
        super();
    }
}
