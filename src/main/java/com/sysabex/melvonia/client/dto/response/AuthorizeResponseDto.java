package com.sysabex.melvonia.client.dto.response;

/**
 * Answer to authorizeClient and authorizeClientResult. The flow type in the result status decides the next step.
 */
public class AuthorizeResponseDto extends BaseLoginResponseDto {

    private static final long serialVersionUID = 1L;
}
