package com.sysabex.melvonia.client.dto.base;

import java.io.Serializable;

/**
 * Base of every response body. Responses may be kept in a Bundle, so they are Serializable.
 */
public class BaseResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private ResultStatus resultStatus;

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }
}
