package com.sysabex.melvonia.client.dto.request;

import java.io.Serializable;

/**
 * Body of changePassword. Either msisdn (with its region id) or email identifies the account;
 * captcha is the answer to the captcha the server asked for, if it did.
 */
public class ChangePasswordRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String msisdn;
    private String email;
    private int regionCodeId;
    private String oldPassword;
    private String newPassword;
    private String captcha;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getRegionCodeId() {
        return regionCodeId;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
