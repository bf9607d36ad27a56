/*
 * Serializable carrier for the four fields of a logout call, with plain getters and setters and no
 * logic.
 */
package com.sysabex.melvonia.client.dto.request;

import java.io.Serializable;

/**
 * Body of logout: the app, the stored client secret and the device it was issued to.
 */
public class LogoutRequestDto implements Serializable {

    /**
     * Kept fixed so that adding a field does not change the serialization id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so an unset app id is null rather than 0, and unboxing it then throws
     * NullPointerException.
     */
    private Integer appId;
    private String clientSecret;
    private String clientVersion;
    private String deviceId;

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
