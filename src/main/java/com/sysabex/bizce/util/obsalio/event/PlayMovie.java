package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import n5.c_2;

public class PlayMovie extends ObsalioEvent {

    @c_2("ea")
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @c_2("ee")
    private String urlPostfix;

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    /**
     * Here eb holds videoUrl. In ButtonClick and ScreenView, eb holds urlPostfix, so the keys
     * differ per event.
     */
    @c_2("eb")
    private String videoUrl;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private static final String EVENT_CODE = "fzz";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
