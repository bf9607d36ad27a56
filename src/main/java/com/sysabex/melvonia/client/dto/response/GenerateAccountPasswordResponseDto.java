/*
 * Response with two flags on top of BaseResponseDto: whether a password was generated and whether
 * mail was sent.
 */
package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;

public class GenerateAccountPasswordResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = -1699233853913336867L;
    /**
     * Primitive flags default to false, so a response that never sets them reads as not generated
     * and not sent.
     */
    private boolean passwordGenerated;
    private boolean mailSent;

    public boolean isMailSent() {
        return mailSent;
    }

    public boolean isPasswordGenerated() {
        return passwordGenerated;
    }

    public void setMailSent(boolean mailSent) {
        this.mailSent = mailSent;
    }

    public void setPasswordGenerated(boolean passwordGenerated) {
        this.passwordGenerated = passwordGenerated;
    }

    @Override
    public String toString() {
        return "GenerateAccountPasswordResponseDto [passwordGenerated=" + passwordGenerated + ", mailSent=" + mailSent
                + "]";
    }

}
