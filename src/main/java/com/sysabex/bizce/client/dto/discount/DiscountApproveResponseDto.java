package com.sysabex.bizce.client.dto.discount;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class DiscountApproveResponseDto extends BaseResponseDTO {
    public DiscountApproveResponseDto() {
        // Same fixed base values as the other responses, with the first false.
        super(false, null, null, 7, null);
    }
}
