package com.sysabex.melvonia.client.dto.response;

/**
 * Answer to autoLoginForAccount. The flow type in the result status decides the next step.
 */
public class AutoLoginForAccountResponseDto extends BaseLoginResponseDto {

    private static final long serialVersionUID = 1L;
}
