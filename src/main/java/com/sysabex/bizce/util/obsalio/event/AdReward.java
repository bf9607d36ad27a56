/*
 * Event payload for an ad reward: two string fields that Gson writes under the short keys ea and
 * ee, plus a fixed code returned from eventCode for the base class.
 */
package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class AdReward extends ObsalioEvent {
    @SerializedName("ea")
    private String adUnitCode;


    public void setAdUnitCode(String adUnitCode) {
        this.adUnitCode = adUnitCode;
    }

    @SerializedName("ee")
    private String urlPostfix;

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    /**
     * Shared by every instance; eventCode returns it unchanged.
     */
    private static final String EVENT_CODE = "yqwim";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
