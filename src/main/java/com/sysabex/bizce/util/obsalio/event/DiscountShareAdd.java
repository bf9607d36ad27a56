/*
 * Analytics event whose five string fields Gson writes under the short keys ea to ee; callers fill
 * them through the setters, and eventCode returns the fixed code.
 */
package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

/**
 * Discount share add event with code dsadd. brand, city, title, desc and category stay null until set.
 */
public class DiscountShareAdd extends ObsalioEvent {

    /**
     * Only the SerializedName value sets the JSON key, so renaming a field keeps its key.
     */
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

    @SerializedName("ee")
    private String category;

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returned by eventCode; changing it gives the event a different code.
     */
    private static final String EVENT_CODE = "dsadd";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
