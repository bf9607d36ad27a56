/*
 * Runs the three active-session server calls through the service held by DGLoginSession and
 * forwards each outcome to the SessionView. Every call follows the same pattern: it signals
 * onStart, then fails fast with a common error if no service is available. Otherwise it enqueues
 * the Retrofit call, and each callback calls onFinish before passing on session loss, the error
 * message or the response. The latest call of each kind is kept in a field so cancelRequests can
 * cancel it.
 */
package session;

import androidx.annotation.NonNull;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.RemoveAccountRequestDto;
import com.sysabex.melvonia.client.dto.response.AutoLoginForAccountResponseDto;
import com.sysabex.melvonia.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.melvonia.client.dto.response.RemoveAccountResponseDto;

import network.ResponseCallback;
import retrofit2.Call;
import util.DgStrings;

/**
 * Triggers the active sessions server calls and passes their results to the {@link SessionView}.
 *
 * @see SessionPresenter
 */
public class SessionPresenterImpl implements SessionPresenter {
    /**
     * The view this presenter reports to. It is fixed at construction.
     */
    private SessionView view;

    private Call<GetLoginTypeResponseDto> loginCall;
    private Call<AutoLoginForAccountResponseDto> autoLoginCall;
    private Call<RemoveAccountResponseDto> removeCall;

    public SessionPresenterImpl(@NonNull final SessionView v) {
        this.view = v;
        // Registering through onResult is what gives the fragment its presenter, so creating this
        // object is enough to wire the two together.
        view.onResult(this);
    }

    @Override
    public void cancelRequests() {
        // The null checks cover kinds of call that were never started. Only the most recent call
        // of each kind is held, because a new request overwrites the field.
        if (loginCall != null) {
            loginCall.cancel();
        }
        if (autoLoginCall != null) {
            autoLoginCall.cancel();
        }
        if (removeCall != null) {
            removeCall.cancel();
        }
    }

    @Override
    public void autoLogin(AutoLoginForAccountRequestDto requestDto) {
        view.onStart();
        // Without a service no Call is created. The error and onFinish are reported synchronously,
        // and autoLoginCall keeps its previous value.
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.onAutoLoginError(DgStrings.get("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            view.onFinish();
            return;
        }
        autoLoginCall = DGLoginSession.getInstance().getDGService().autoLoginForAccount(requestDto);
        autoLoginCall.enqueue(new ResponseCallback<AutoLoginForAccountResponseDto>() {
            // Each callback calls onFinish first so the view hides its loading state before it
            // reacts to the result.
            @Override
            public void onSessionLost() {
                view.onFinish();
                view.onSessionLost();
            }

            @Override
            public void onError(String message) {
                view.onFinish();
                view.onAutoLoginError(message);
            }

            @Override
            public void onSuccess(AutoLoginForAccountResponseDto response) {
                view.onFinish();
                view.onAutoLoginLoaded(response);
            }
        });
    }

    @Override
    public void getLoginType(GetLoginTypeForAccountRequestDto loginTypeRequest) {
        view.onStart();
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.onLoginTypeError(DgStrings.get("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            view.onFinish();
            return;
        }
        // The call is stored before enqueue so cancelRequests can reach it while it runs.
        loginCall = DGLoginSession.getInstance().getDGService().getLoginTypeForAccount(loginTypeRequest);
        loginCall.enqueue(new ResponseCallback<GetLoginTypeResponseDto>() {
            @Override
            public void onSessionLost() {
                view.onFinish();
                view.onSessionLost();
            }

            @Override
            public void onError(String message) {
                view.onFinish();
                view.onLoginTypeError(message);
            }

            @Override
            public void onSuccess(GetLoginTypeResponseDto response) {
                view.onFinish();
                view.onLoginTypeLoaded(response);
            }
        });
    }

    @Override
    public void removeAccount(RemoveAccountRequestDto requestDto) {
        view.onStart();
        if (DGLoginSession.getInstance().getDGService() == null) {
            // Reported through onRemoveAccountError, which the fragment shows as an error message.
            view.onRemoveAccountError(DgStrings.get("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            view.onFinish();
            return;
        }
        removeCall = DGLoginSession.getInstance().getDGService().removeAccount(requestDto);
        removeCall.enqueue(new ResponseCallback<RemoveAccountResponseDto>() {
            @Override
            public void onSessionLost() {
                view.onFinish();
                view.onSessionLost();
            }

            @Override
            public void onError(String message) {
                view.onFinish();
                view.onRemoveAccountError(message);
            }

            @Override
            public void onSuccess(RemoveAccountResponseDto response) {
                view.onFinish();
                // The fragment's removal handler does not read this response. It uses the account
                // it stored when the user confirmed.
                view.onAccountRemoved(response);
            }
        });
    }
}
