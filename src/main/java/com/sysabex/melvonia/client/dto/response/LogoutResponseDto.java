package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;

/**
 * Answer to logout; only its result status is read.
 */
public class LogoutResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;
}
