package com.sysabex.melvonia.client.dto.response;

/**
 * Answer to mcLoginResult, sent after a Mobile Connect login. The flow type in the result status decides the next step.
 */
public class McLoginResultResponseDto extends BaseLoginResponseDto {

    private static final long serialVersionUID = 1L;
}
