/*
 * Event payload for a button tap: button name, URL postfix and offer id, which Gson writes under
 * keys ea, eb and ef, plus the fixed code returned from eventCode.
 */
package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class ButtonClick extends ObsalioEvent {

    @SerializedName("ea")
    private String buttonName;

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    @SerializedName("eb")
    private String urlPostfix;

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    /**
     * Serialized under ef; this field has no counterpart in the other event payloads.
     */
    @SerializedName("ef")
    private String offerID;

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    /**
     * Returned unchanged by eventCode for every instance.
     */
    private static final String EVENT_CODE = "gtudg";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
