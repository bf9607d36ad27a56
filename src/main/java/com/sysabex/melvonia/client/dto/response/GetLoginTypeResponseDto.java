package com.sysabex.melvonia.client.dto.response;

/**
 * Answer to getLoginTypeForAccount: how a remembered account has to log in. The flow type in the result status decides the next step.
 */
public class GetLoginTypeResponseDto extends BaseLoginResponseDto {

    private static final long serialVersionUID = 1L;
}
