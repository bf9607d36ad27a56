/*
 * Holds two string keys for passing an event action and its extra.
 */
package com.sysabex.bizce.ui.main.flowerWin;

public final class FlowerCameraActivityKt {

    public final static String KEY_EVENT_ACTION = "key_event_action";
    public final static String KEY_EVENT_EXTRA = "key_event_extra";
}
