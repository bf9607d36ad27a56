package com.sysabex.melvonia.client.model;

/**
 * What the dispatcher was started for. Passed as an intent extra, so it must stay Serializable
 * (enums are).
 */
public enum ActionType {
    LOGIN
}
