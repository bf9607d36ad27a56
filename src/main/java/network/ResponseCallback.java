package network;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;
import com.sysabex.melvonia.client.dto.base.ResultStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.DgLogger;
import util.DgStrings;

/**
 * Callback of the login calls that sorts each outcome into exactly one of onSuccess,
 * onSessionLost and an error:
 * <ul>
 * <li>HTTP 401 or 403, or a result code "SESSION_LOST": onSessionLost;</li>
 * <li>another HTTP error, a missing body, a network failure, or a result code other than
 * "SUCCESS" (or none): an error, with the result message or the common error text;</li>
 * <li>otherwise onSuccess with the body.</li>
 * </ul>
 * Cancelled calls report nothing. An error goes to onError, whose default passes it on to
 * onFailure(String); subclasses override whichever of the two they use.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onSessionLost();

    public void onError(String message) {
        onFailure(message);
    }

    /**
     * Does nothing unless overridden. Never calls onError, so there is no loop.
     */
    public void onFailure(String message) {
    }

    private static String commonError() {
        return DgStrings.get("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz.");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        if (response.code() == 401 || response.code() == 403) {
            onSessionLost();
            return;
        }
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            DgLogger.logError("DG_HTTP: unexpected response " + response.code() + " for " + call.request().url());
            onError(commonError());
            return;
        }
        if (body instanceof BaseResponseDto) {
            ResultStatus status = ((BaseResponseDto) body).getResultStatus();
            String code = status == null ? null : status.getResultCode();
            if (ResultStatus.RESULT_CODE_SESSION_LOST.equals(code)) {
                onSessionLost();
                return;
            }
            if (!ResultStatus.RESULT_CODE_SUCCESS.equals(code)) {
                String message = status == null ? null : status.getResultMessage();
                onError(message == null || message.isEmpty() ? commonError() : message);
                return;
            }
        }
        onSuccess(body);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        DgLogger.logError("DG_HTTP: call failed for " + call.request().url() + ": " + t.getMessage());
        onError(commonError());
    }
}
