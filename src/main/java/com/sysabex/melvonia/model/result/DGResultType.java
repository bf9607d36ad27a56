package com.sysabex.melvonia.model.result;

/**
 * Outcome of a login flow. The result code of the finished activity is RESULT_OK for all of them;
 * callers tell outcomes apart by this type.
 */
public enum DGResultType {
    SUCCESS_LOGIN("Giri\u015f ba\u015far\u0131l\u0131."),
    SUCCESS_NO_LOGIN("Giri\u015f yap\u0131lmad\u0131."),
    ERROR_APPLICATON("\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."),
    ERROR_SESSION_LOST("Oturumunuz sona erdi. L\u00fctfen tekrar deneyin."),
    ERROR_USER_QUIT("\u0130\u015flem kullan\u0131c\u0131 taraf\u0131ndan iptal edildi.");

    private final String resultMessage;

    DGResultType(final String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
