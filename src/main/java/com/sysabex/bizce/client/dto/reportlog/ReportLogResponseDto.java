/*
 * Report-log response type that adds nothing to BaseResponseDTO beyond its no-argument
 * constructor.
 */
package com.sysabex.bizce.client.dto.reportlog;

import com.sysabex.bizce.client.dto.base.BaseResponseDTO;

public final class ReportLogResponseDto extends BaseResponseDTO {
    public ReportLogResponseDto() {
        super();
    }
}
