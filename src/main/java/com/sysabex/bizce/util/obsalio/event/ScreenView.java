/*
 * Event payload for a screen view: screen name and URL postfix, which Gson writes under keys ea
 * and eb, plus the fixed code returned from eventCode.
 */
package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class ScreenView extends ObsalioEvent {

    @SerializedName("ea")
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @SerializedName("eb")
    private String urlPostfix;

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    /**
     * Returned unchanged by eventCode for every instance.
     */
    private static final String EVENT_CODE = "sttak";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
