package com.sysabex.melvonia.client.model;

/**
 * Which kind of client sends an authorize request: a login screen or the headless widget.
 */
public enum NativeType {
    ANDROID,
    ANDROID_WIDGET
}
