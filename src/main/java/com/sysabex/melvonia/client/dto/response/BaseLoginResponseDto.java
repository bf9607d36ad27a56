package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;

/**
 * Fields of every response that can end or continue a login: the token and client secret for
 * CONTINUE_LOGIN, the page url for a web login, and the identity the user entered.
 */
public class BaseLoginResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;

    private String loginToken;
    private String clientSecret;
    private String url;
    private String email;
    private String msisdn;
    private int regionCodeId;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public int getRegionCodeId() {
        return regionCodeId;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }
}
