/*
 * Serializable carrier for the fields of an authorize call: app, device and client identity,
 * display options and login switches. It has no logic; each field has a plain getter and setter,
 * and callers fill only the fields that apply.
 */
package com.sysabex.melvonia.client.dto.request;

import com.sysabex.melvonia.client.model.NativeType;

import java.io.Serializable;

/**
 * Body of authorizeClient and authorizeClientResult. Flags are boxed so that unset ones are sent
 * as null rather than false.
 */
public class AuthorizeRequestDto implements Serializable {

    /**
     * Kept fixed so that adding a field does not change the serialization id and stop older stored
     * instances from being read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed like the flags, so an unset app id stays null rather than 0.
     */
    private Integer appId;
    private String language;
    private String sysabexSim;
    /**
     * A Boolean, so unboxing it into a boolean when it was never set throws NullPointerException.
     */
    private Boolean darkMode;
    private String clientVersion;
    private String deviceId;
    /**
     * An enum reference; null until set.
     */
    private NativeType nativeType;
    private String demoFlow;
    /**
     * Each of these three getters returns the boxed value, so callers check for null before
     * testing it as a condition.
     */
    private Boolean autoLoginOnly;
    private Boolean disableAutoLogin;
    private Boolean disableCellLogin;
    private String clientSecret;
    private String transferToken;

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSysabexSim() {
        return sysabexSim;
    }

    public void setSysabexSim(String sysabexSim) {
        this.sysabexSim = sysabexSim;
    }

    public Boolean getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(Boolean darkMode) {
        this.darkMode = darkMode;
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

    public NativeType getNativeType() {
        return nativeType;
    }

    public void setNativeType(NativeType nativeType) {
        this.nativeType = nativeType;
    }

    public String getDemoFlow() {
        return demoFlow;
    }

    public void setDemoFlow(String demoFlow) {
        this.demoFlow = demoFlow;
    }

    public Boolean getAutoLoginOnly() {
        return autoLoginOnly;
    }

    public void setAutoLoginOnly(Boolean autoLoginOnly) {
        this.autoLoginOnly = autoLoginOnly;
    }

    public Boolean getDisableAutoLogin() {
        return disableAutoLogin;
    }

    public void setDisableAutoLogin(Boolean disableAutoLogin) {
        this.disableAutoLogin = disableAutoLogin;
    }

    public Boolean getDisableCellLogin() {
        return disableCellLogin;
    }

    public void setDisableCellLogin(Boolean disableCellLogin) {
        this.disableCellLogin = disableCellLogin;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getTransferToken() {
        return transferToken;
    }

    public void setTransferToken(String transferToken) {
        this.transferToken = transferToken;
    }
}
