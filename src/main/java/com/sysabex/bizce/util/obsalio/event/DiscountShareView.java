/*
 * Analytics event with four string fields serialized by Gson under keys ea to ed, the same keys
 * and fields as DiscountShareAdd except ee; setters fill them and eventCode returns the fixed
 * code.
 */
package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

/**
 * Discount share view event with code dsview. brand, city, title and desc stay null until set.
 */
public class DiscountShareView extends ObsalioEvent {

    @SerializedName("ea")
    private String brand;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @SerializedName("eb")
    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    @SerializedName("ec")
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("ed")
    private String desc;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returned by eventCode; changing it gives the event a different code.
     */
    private static final String EVENT_CODE = "dsview";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
