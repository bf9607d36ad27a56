package com.sysabex.melvonia.client.dto.base;

import com.sysabex.melvonia.client.model.FlowType;

import java.io.Serializable;

/**
 * Status block carried by every response. resultCode is "SUCCESS" (or absent) for a normal
 * answer, "SESSION_LOST" when the server session is gone, and anything else for an error whose
 * text is resultMessage. flowType tells login screens what to do next.
 */
public class ResultStatus implements Serializable {

    public static final String RESULT_CODE_SUCCESS = "SUCCESS";
    public static final String RESULT_CODE_SESSION_LOST = "SESSION_LOST";

    private static final long serialVersionUID = 1L;

    private String resultCode;
    private String resultMessage;
    private FlowType flowType;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    public void setFlowType(FlowType flowType) {
        this.flowType = flowType;
    }

    @Override
    public String toString() {
        return "ResultStatus [resultCode=" + resultCode + ", resultMessage=" + resultMessage + ", flowType=" + flowType + "]";
    }
}
