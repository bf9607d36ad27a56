/*
 * Smile response type that adds nothing to BaseResponseDTO beyond its no-argument constructor.
 */
package com.sysabex.bizce.client.dto.smile;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class SmileResponseDto extends BaseResponseDTO {
    public SmileResponseDto() {
        super();
    }
}
