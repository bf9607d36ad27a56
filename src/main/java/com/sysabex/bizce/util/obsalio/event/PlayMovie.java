/*
 * Event payload for video playback: name, URL postfix and video URL, which Gson writes under keys
 * ea, ee and eb, plus the fixed code returned from eventCode.
 */
package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class PlayMovie extends ObsalioEvent {

    @SerializedName("ea")
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses key ee, while videoUrl below takes eb.
     */
    @SerializedName("ee")
    private String urlPostfix;

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    @SerializedName("eb")
    private String videoUrl;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returned unchanged by eventCode for every instance.
     */
    private static final String EVENT_CODE = "fzz";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
