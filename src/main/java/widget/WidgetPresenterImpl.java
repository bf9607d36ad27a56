/*
 * Runs the widget's network requests through the session's shared service and reports the outcomes
 * to a WidgetView. The constructor registers this presenter with the view through onResult, so the
 * view can issue requests. Each method first checks that the service exists, then enqueues a
 * Retrofit call and keeps it so cancelRequests can reach it. The ResponseCallback's success,
 * failure and lost-session cases are mapped to view methods. Both authorization requests share one
 * field, so only the latest of them can be cancelled.
 */
package widget;

import androidx.annotation.NonNull;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.AuthorizeRequestDto;
import com.sysabex.melvonia.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.melvonia.client.dto.response.AuthorizeResponseDto;
import com.sysabex.melvonia.client.dto.response.GetContextUrlResponseDto;

import network.ResponseCallback;
import retrofit2.Call;
import util.DgStrings;

public class WidgetPresenterImpl implements WidgetPresenter {

    private Call<GetContextUrlResponseDto> contextUrlCall;
    private Call<AuthorizeResponseDto> authorizeCall;

    @NonNull
    private final WidgetView view;

    public WidgetPresenterImpl(@NonNull WidgetView view) {
        this.view = view;
        // Registers this presenter with the view before any request is made, since the view needs
        // it to start one.
        this.view.onResult(this);
    }

    /**
     * Cancels the latest context-url and authorize calls; a cancelled call reports nothing.
     */
    @Override
    public void cancelRequests() {
        if (contextUrlCall != null) {
            contextUrlCall.cancel();
        }
        if (authorizeCall != null) {
            authorizeCall.cancel();
        }
    }

    @Override
    public void authorize(AuthorizeRequestDto authorizeRequestDto) {
        // With no service, the error is reported right away and no call is made. Unlike
        // authorizeResult, this path sends no onFinish.
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.onAuthorizeError(DgStrings.getString("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
        } else {
            // Replaces any earlier authorization call, so cancelRequests only reaches this latest
            // one.
            authorizeCall = DGLoginSession.getInstance().getDGService().authorizeClient(authorizeRequestDto);
            authorizeCall.enqueue(new ResponseCallback<AuthorizeResponseDto>() {
                @Override
                public void onSessionLost() {
                    view.onFinish();
                    view.onSessionLost();
                }

                @Override
                public void onFailure(String message) {
                    view.onAuthorizeError(message);
                    view.onFinish();
                }

                @Override
                public void onSuccess(AuthorizeResponseDto response) {
                    view.onAuthorize(response);
                    view.onFinish();
                }
            });
        }
    }

    @Override
    public void authorizeResult(AuthorizeRequestDto authorizeRequestDto) {
        // onStart is skipped in auto-login-only mode, but onFinish is still sent for every outcome
        // below.
        if (!DGLoginSession.getInstance().getAutoLoginOnly()) {
            view.onStart();
        }
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.onAuthorizeError(DgStrings.getString("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
            view.onFinish();
        } else {
            // Shares authorizeCall with authorize, so whichever starts last becomes the call that
            // can be cancelled.
            authorizeCall = DGLoginSession.getInstance().getDGService().authorizeClientResult(authorizeRequestDto);
            authorizeCall.enqueue(new ResponseCallback<AuthorizeResponseDto>() {
                @Override
                public void onSessionLost() {
                    view.onFinish();
                    view.onSessionLost();
                }

                @Override
                public void onFailure(String message) {
                    view.onAuthorizeError(message);
                    view.onFinish();
                }

                @Override
                public void onSuccess(AuthorizeResponseDto response) {
                    view.onAuthorize(response);
                    view.onFinish();
                }
            });
        }
    }


    @Override
    public void getContextUrl2(GetContextUrlRequestDto getContextUrlRequestDto) {
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.onContextUrlError(DgStrings.getString("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
        } else {
            // getContextUrl takes no arguments, so the request DTO passed in is not used.
            contextUrlCall = DGLoginSession.getInstance().getDGService().getContextUrl();
            contextUrlCall.enqueue(new ResponseCallback<GetContextUrlResponseDto>() {
                // Context-URL outcomes never trigger onStart or onFinish.
                @Override
                public void onSessionLost() {
                    view.onSessionLost();
                }

                @Override
                public void onFailure(String message) {
                    view.onContextUrlError(message);
                }

                @Override
                public void onSuccess(GetContextUrlResponseDto response) {
                    view.onContextUrl(response);
                }
            });
        }
    }


}
