package com.sysabex.melvonia.model.result;

import java.io.Serializable;

/**
 * Result handed back to the host app under the intent extra "bundle.key.item". A login token is
 * present only for SUCCESS_LOGIN.
 */
public class DGResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final DGResultType dgResultType;
    private final String loginToken;
    private final String message;

    /**
     * The message defaults to the type's own result message.
     */
    public DGResult(final DGResultType dgResultType) {
        this(dgResultType, dgResultType == null ? null : dgResultType.getResultMessage());
    }

    public DGResult(final DGResultType dgResultType, final String message) {
        this.dgResultType = dgResultType;
        this.message = message;
        this.loginToken = null;
    }

    public DGResult(final String loginToken, final DGResultType dgResultType) {
        this.dgResultType = dgResultType;
        this.loginToken = loginToken;
        this.message = dgResultType == null ? null : dgResultType.getResultMessage();
    }

    public DGResultType getDgResultType() {
        return dgResultType;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The token is masked so that results can be logged safely.
        return "DGResult [dgResultType=" + dgResultType + ", loginToken=" + (loginToken != null ? "***" : "null")
                + ", message=" + message + "]";
    }
}
