package com.sysabex.melvonia.model.exception;

/**
 * Checked exception thrown when a login is started with missing parameters. getMessage returns
 * the message of its type.
 */
public class DGException extends Exception {

    private static final long serialVersionUID = 1L;

    private final DGExceptionType type;

    public DGException(final DGExceptionType type) {
        super(type.getMessage());
        this.type = type;
    }

    public DGExceptionType getType() {
        return type;
    }
}
