package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import n5.c_2;

/**
 * Event with code yqwim. Both fields stay null until their setters run.
 */
public class AdReward extends ObsalioEvent {
    @c_2("ea")
    private String adUnitCode;


    public void setAdUnitCode(String adUnitCode) {
        this.adUnitCode = adUnitCode;
    }

    /**
     * Annotated ee here, while ButtonClick and ScreenView annotate urlPostfix with eb.
     */
    @c_2("ee")
    private String urlPostfix;

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    private static final String EVENT_CODE = "yqwim";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
