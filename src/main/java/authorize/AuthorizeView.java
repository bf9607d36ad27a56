package authorize;

import com.sysabex.melvonia.client.dto.response.AuthorizeResponseDto;
import com.sysabex.melvonia.client.dto.response.GetContextUrlResponseDto;

/**
 * Screen that authorizes the client: it gets the context list, then the authorize answer, or an
 * error, a lost session, or a session error (no service to call).
 */
public interface AuthorizeView {

    /**
     * Called by the presenter's constructor.
     */
    void setPresenter(AuthorizePresenter presenter);

    void showProgress();

    void hideProgress();

    void onGetContextUrl(GetContextUrlResponseDto getContextUrlResponseDto);

    void onGetContextUrlError(String message);

    void onAuthorize(AuthorizeResponseDto authorizeResponseDto);

    void onAuthorizeError(String message);

    /**
     * The server reported that its session is gone.
     */
    void onSessionLost();

    /**
     * No login session is set up on this side (the service was never created), so nothing can be
     * sent.
     */
    void onSessionError();
}
