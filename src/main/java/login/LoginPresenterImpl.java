/*
 * Posts the Mobile Connect login result for a LoginView through the session's DGService and maps
 * each outcome to one view method. The constructor registers the presenter with the view.
 * requestMcLoginResult stores the call so that cancel can stop it.
 */
package login;

import androidx.annotation.NonNull;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.McLoginResultRequestDto;
import com.sysabex.melvonia.client.dto.response.McLoginResultResponseDto;

import network.ResponseCallback;
import retrofit2.Call;
import util.DgStrings;

/**
 * Sends mcLoginResult for a login screen. Loading is requested before the call and hidden before
 * any outcome is reported.
 */
public class LoginPresenterImpl implements CancelableRequest {

    @NonNull
    private final LoginView view;

    /**
     * Only the latest call is kept; a second request replaces it, so cancel reaches just that one.
     */
    private Call<McLoginResultResponseDto> mcLoginResultCall;

    public LoginPresenterImpl(@NonNull LoginView view) {
        this.view = view;
        // Hands itself to the view, which keeps it as its presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void requestMcLoginResult(McLoginResultRequestDto requestDto) {
        view.onLoadingRequested();
        // With no service, no call is made: loading is hidden right after it was requested, and
        // the view gets the common.error text as a login error.
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.hideLoadingDialog();
            view.onLoginError(DgStrings.get("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            return;
        }
        mcLoginResultCall = DGLoginSession.getInstance().getDGService().mcLoginResult(requestDto);
        mcLoginResultCall.enqueue(new ResponseCallback<McLoginResultResponseDto>() {
            @Override
            public void onSessionLost() {
                view.hideLoadingDialog();
                // A lost session goes to onSessionLost2 rather than onLoginError, so the view can
                // handle it apart from other errors.
                view.onSessionLost2();
            }

            @Override
            public void onError(String message) {
                view.hideLoadingDialog();
                view.onLoginError(message);
            }

            @Override
            public void onSuccess(McLoginResultResponseDto response) {
                view.hideLoadingDialog();
                view.onLoginResult(response);
            }
        });
    }

    /**
     * A cancelled call reports nothing to the view.
     */
    @Override
    public void cancel() {
        // Null before the first request, and after a request that found no service, because that
        // path returns before the call is assigned.
        if (mcLoginResultCall != null) {
            mcLoginResultCall.cancel();
        }
    }
}
