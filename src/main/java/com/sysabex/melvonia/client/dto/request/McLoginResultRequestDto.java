package com.sysabex.melvonia.client.dto.request;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Body of mcLoginResult, sent when the Mobile Connect screen returns. The server finds the
 * login through the session cookie, so callers usually leave appId unset; null fields are not sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class McLoginResultRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer appId;

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }
}
