package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;

/**
 * Answer to changePassword. When showCaptcha is true the screen asks for a captcha and the
 * password is not changed yet; otherwise the result message is shown.
 */
public class ChangePasswordResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;

    private boolean showCaptcha;

    /**
     * Uses the get prefix, like GsmVerificationResponseDto, so the JSON property is showCaptcha.
     */
    public boolean getShowCaptcha() {
        return showCaptcha;
    }

    public void setShowCaptcha(boolean showCaptcha) {
        this.showCaptcha = showCaptcha;
    }
}
