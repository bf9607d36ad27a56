package com.sysabex.melvonia.model.exception;

/**
 * Reasons a login cannot be started. Each carries the message that DGException reports.
 */
public enum DGExceptionType {
    ERROR_NO_APP_ID_FOUND("No app id found. Set it with DGLoginCoordinator.Builder.appId before starting a login."),
    ERROR_NO_FRAGMENT_ACTIVITY_FOUND("No activity or fragment found to start the login from.");

    private final String message;

    DGExceptionType(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
