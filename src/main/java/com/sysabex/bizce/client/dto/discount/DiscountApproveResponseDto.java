package com.sysabex.bizce.client.dto.discount;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class DiscountApproveResponseDto extends BaseResponseDTO {
    public DiscountApproveResponseDto() {
        // Starts from the base defaults: success true, no popup and no trace code until a response sets them.
        super();
    }
}
