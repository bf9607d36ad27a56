package authorize;

import androidx.annotation.NonNull;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.AuthorizeRequestDto;
import com.sysabex.melvonia.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.melvonia.client.dto.response.AuthorizeResponseDto;
import com.sysabex.melvonia.client.dto.response.GetAppConfigResponseDto;
import com.sysabex.melvonia.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.melvonia.service.DGService;

import network.ResponseCallback;
import retrofit2.Call;
import util.DgStrings;

/**
 * Calls getContextUrl (then getAppConfig), authorizeClient and authorizeClientResult for an
 * AuthorizeView. Each call shows progress first and hides it before its outcome is reported.
 * Without a DGService the view gets onSessionError instead (for getContextUrl, an error, so that
 * authorization is still tried).
 */
public class AuthorizePresenterImpl implements AuthorizePresenter {

    @NonNull
    private final AuthorizeView view;

    private Call<GetContextUrlResponseDto> contextUrlCall;
    private Call<GetAppConfigResponseDto> appConfigCall;
    private Call<AuthorizeResponseDto> authorizeCall;

    public AuthorizePresenterImpl(@NonNull AuthorizeView view) {
        this.view = view;
        // Hands itself to the view at construction, like the other presenters.
        this.view.setPresenter(this);
    }

    @Override
    public void getContextUrl(GetContextUrlRequestDto requestDto) {
        DGService service = DGLoginSession.getInstance().getDGService();
        if (service == null) {
            view.onGetContextUrlError(DgStrings.get("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            return;
        }
        view.showProgress();
        // The request DTO carries nothing; the call has no body.
        contextUrlCall = service.getContextUrl();
        contextUrlCall.enqueue(new ResponseCallback<GetContextUrlResponseDto>() {
            @Override
            public void onSessionLost() {
                view.hideProgress();
                view.onSessionLost();
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.onGetContextUrlError(message);
            }

            @Override
            public void onSuccess(GetContextUrlResponseDto response) {
                loadAppConfig(service, response);
            }
        });
    }

    /**
     * The app config goes onto the session before the view gets the contexts; without it the flow
     * goes on as before.
     */
    private void loadAppConfig(DGService service, final GetContextUrlResponseDto contextUrl) {
        appConfigCall = service.getAppConfig();
        appConfigCall.enqueue(new ResponseCallback<GetAppConfigResponseDto>() {
            @Override
            public void onSuccess(GetAppConfigResponseDto response) {
                DGLoginSession.getInstance().setAppConfig(response);
                goOn();
            }

            @Override
            public void onSessionLost() {
                goOn();
            }

            @Override
            public void onFailure(String message) {
                goOn();
            }

            private void goOn() {
                view.hideProgress();
                view.onGetContextUrl(contextUrl);
            }
        });
    }

    @Override
    public void authorize(AuthorizeRequestDto requestDto) {
        DGService service = DGLoginSession.getInstance().getDGService();
        if (service == null) {
            view.onSessionError();
            return;
        }
        enqueueAuthorize(service.authorizeClient(requestDto));
    }

    @Override
    public void authorizeAfterWebLogin(AuthorizeRequestDto requestDto) {
        DGService service = DGLoginSession.getInstance().getDGService();
        if (service == null) {
            view.onSessionError();
            return;
        }
        enqueueAuthorize(service.authorizeClientResult(requestDto));
    }

    /**
     * A newer authorize call replaces the reference to an older one, so cancelRequests cancels
     * only the newest.
     */
    private void enqueueAuthorize(Call<AuthorizeResponseDto> call) {
        view.showProgress();
        authorizeCall = call;
        authorizeCall.enqueue(new ResponseCallback<AuthorizeResponseDto>() {
            @Override
            public void onSessionLost() {
                view.hideProgress();
                view.onSessionLost();
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.onAuthorizeError(message);
            }

            @Override
            public void onSuccess(AuthorizeResponseDto response) {
                view.hideProgress();
                view.onAuthorize(response);
            }
        });
    }

    /**
     * Cancelled calls report nothing to the view.
     */
    @Override
    public void cancelRequests() {
        if (contextUrlCall != null) {
            contextUrlCall.cancel();
        }
        if (appConfigCall != null) {
            appConfigCall.cancel();
        }
        if (authorizeCall != null) {
            authorizeCall.cancel();
        }
    }

    /**
     * Cancels pending calls and removes a progress dialog still on screen.
     */
    @Override
    public void destroy() {
        cancelRequests();
        view.hideProgress();
    }
}
