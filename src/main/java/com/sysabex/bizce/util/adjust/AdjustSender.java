package com.sysabex.bizce.util.adjust;

/**
 * Interface for sending a tracking event identified by its name string.
 */
public interface AdjustSender {
    void trackEvent(String eventName);
}
