/*
 * Sends an event of the given type with an optional, possibly null, Bundle of extras.
 */
package com.sysabex.bizce.util.obsalio;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ObsalioSender {
    void trackEvent(ObsalioEventType eventType,@Nullable Bundle bundle);
}
