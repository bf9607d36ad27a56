/*
 * Event payload for a profile edit: two flags that Gson writes under keys fg and fh, plus the
 * fixed code returned from eventCode.
 */
package com.sysabex.bizce.util.obsalio.event;

import com.obsalio.ObsalioEvent;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class EditProfile extends ObsalioEvent {
    /**
     * Boxed Boolean rather than boolean, so the field stays null until the setter is called.
     */
    @SerializedName("fg")
    private Boolean profileInfoChanged;

    public void setProfileInfoChanged(Boolean profileInfoChanged) {
        this.profileInfoChanged = profileInfoChanged;
    }

    @SerializedName("fh")
    private Boolean photoChanged;

    public void setPhotoChanged(Boolean photoChanged) {
        this.photoChanged = photoChanged;
    }

    /**
     * Returned unchanged by eventCode for every instance.
     */
    private static final String EVENT_CODE = "jkt";

    @NotNull
    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
