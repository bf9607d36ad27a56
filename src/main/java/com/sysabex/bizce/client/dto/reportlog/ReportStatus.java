/*
 * Maps a report outcome to a boolean flag, FAIL to true and SUCCESS to false; each constant is one
 * shared instance, so setValue changes the flag for every holder of that constant.
 */
package com.sysabex.bizce.client.dto.reportlog;

public enum ReportStatus {
    FAIL(true),
    SUCCESS(false);
    private boolean value;

    ReportStatus(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final void setValue(boolean value) {
        this.value = value;
    }
}
