/*
 * Posts the Mobile Connect result for the dispatcher's LoginView through the session's DGService
 * and turns each outcome into one view call. The constructor registers the presenter with the
 * view. sendMcLoginResult keeps the pending call so that cancel can stop it, and every path calls
 * showLoading first.
 */
package mclogin;

import androidx.annotation.NonNull;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.McLoginResultRequestDto;
import com.sysabex.melvonia.client.dto.response.McLoginResultResponseDto;

import network.ResponseCallback;
import retrofit2.Call;
import util.DgStrings;

/**
 * Sends mcLoginResult for the dispatcher. The dialog is dismissed before any outcome is reported.
 */
public class LoginPresenterImpl implements CancelableRequest {

    @NonNull
    private final LoginView view;

    /**
     * Holds only the most recent call; an earlier one can no longer be reached by cancel.
     */
    private Call<McLoginResultResponseDto> mcLoginResultCall;

    public LoginPresenterImpl(@NonNull LoginView view) {
        this.view = view;
        // The dispatcher relies on this to have a presenter right after construction.
        this.view.setMcLoginPresenter(this);
    }

    @Override
    public void sendMcLoginResult(McLoginResultRequestDto requestDto) {
        view.showLoading();
        // Without a service no call is made: the dialog is dismissed right after showLoading, and
        // the common.error text goes to onMcResultError.
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.dismissDialog();
            view.onMcResultError(DgStrings.get("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            return;
        }
        mcLoginResultCall = DGLoginSession.getInstance().getDGService().mcLoginResult(requestDto);
        mcLoginResultCall.enqueue(new ResponseCallback<McLoginResultResponseDto>() {
            @Override
            public void onSessionLost() {
                view.dismissDialog();
                // A lost session has its own view method, separate from onMcResultError.
                view.onSessionLost();
            }

            @Override
            public void onError(String message) {
                view.dismissDialog();
                view.onMcResultError(message);
            }

            @Override
            public void onSuccess(McLoginResultResponseDto response) {
                view.dismissDialog();
                view.onMcResult(response);
            }
        });
    }

    @Override
    public void cancel() {
        // Null before the first send, and after a send that found no service, because that path
        // returns before the call is assigned.
        if (mcLoginResultCall != null) {
            mcLoginResultCall.cancel();
        }
    }
}
