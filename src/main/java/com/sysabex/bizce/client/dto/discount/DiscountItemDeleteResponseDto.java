package com.sysabex.bizce.client.dto.discount;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class DiscountItemDeleteResponseDto extends BaseResponseDTO {
    public DiscountItemDeleteResponseDto() {
        // Every instance starts with the same fixed base values, with the first false.
        super(false, null, null, 7, null);
    }
}
