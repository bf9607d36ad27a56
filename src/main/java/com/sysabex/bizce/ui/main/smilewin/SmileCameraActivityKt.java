/*
 * Holds the same two event keys, with the same values, as the flower camera holder.
 */
package com.sysabex.bizce.ui.main.smilewin;

public final class SmileCameraActivityKt {

    public final static String KEY_EVENT_ACTION = "key_event_action";
    public final static String KEY_EVENT_EXTRA = "key_event_extra";
}
