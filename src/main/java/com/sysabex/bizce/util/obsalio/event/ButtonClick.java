package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import n5.c_2;

/**
 * Button click event with code gtudg. Fields are annotated ea, eb and ef and stay null until set.
 */
public class ButtonClick extends ObsalioEvent {

    @c_2("ea")
    private String buttonName;

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    @c_2("eb")
    private String urlPostfix;

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    @c_2("ef")
    private String offerID;

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    private static final String EVENT_CODE = "gtudg";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
