package com.sysabex.bizce.data.prefs;

/**
 * This is a different type from com.sysabex.bizce.model.Environment, which is the one PrefHelper
 * reads and writes.
 */
public enum Environment {
    STABLE,
    MOCK
}
