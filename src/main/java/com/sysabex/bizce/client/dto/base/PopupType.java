package com.sysabex.bizce.client.dto.base;

/**
 * This enum has some values for popups.
 */
public enum PopupType {
    /**
     * Ordinals follow this order, so add new kinds at the end.
     */
    SUCCESS,
    ERROR,
    INFO,
    WARNING,
    WAIT
}
