/*
 * Login response that extends BaseLoginResponseDto with an msisdn, its region code id and country
 * ISO code, and two flags for password login and captcha display.
 */
package com.sysabex.melvonia.client.dto.response;

public class GsmVerificationResponseDto extends BaseLoginResponseDto {

    private static final long serialVersionUID = 1L;
    private String msisdn;

    /**
     * Primitive int, so it reads 0 until setRegionCodeId is called.
     */
    private int regionCodeId;

    private String msisdnCountryIsoCode;

    private boolean loginWithPassword;
    private boolean showCaptcha;

    /**
     * Overrides the base accessor and returns this class's own field, so the value read here is
     * the one stored by this class's setMsisdn.
     */
    @Override
    public String getMsisdn() {
        return msisdn;
    }

    public String getMsisdnCountryIsoCode() {
        return msisdnCountryIsoCode;
    }

    @Override
    public int getRegionCodeId() {
        return regionCodeId;
    }

    public boolean getShowCaptcha() {
        return showCaptcha;
    }

    public boolean isLoginWithPassword() {
        return loginWithPassword;
    }

    public void setLoginWithPassword(boolean loginWithPassword) {
        this.loginWithPassword = loginWithPassword;
    }

    @Override
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setMsisdnCountryIsoCode(String msisdnCountryIsoCode) {
        this.msisdnCountryIsoCode = msisdnCountryIsoCode;
    }

    @Override
    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }

    public void setShowCaptcha(boolean showCaptcha) {
        this.showCaptcha = showCaptcha;
    }

    /**
     * Prints only the fields declared in this class, none from BaseLoginResponseDto.
     */
    @Override
    public String toString() {
        return "GsmVerificationResponseDto [msisdn=" + msisdn + ", regionCodeId="
                + regionCodeId + ", msisdnCountryIsoCode=" + msisdnCountryIsoCode
                + ", loginWithPassword=" + loginWithPassword + ", showCaptcha=" + showCaptcha
                + "]";
    }

}
