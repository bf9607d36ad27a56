package com.sysabex.melvonia;

/**
 * Base of every presenter in the login library. Views call cancelRequests when they are
 * destroyed, so no response reaches a dead view.
 */
public interface BasePresenter {

    void cancelRequests();
}
