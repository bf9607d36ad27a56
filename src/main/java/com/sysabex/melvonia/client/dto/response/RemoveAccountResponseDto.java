package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;

/**
 * Answer to removeAccount; only its result status is read.
 */
public class RemoveAccountResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;
}
