package login;

import com.sysabex.melvonia.client.dto.response.McLoginResultResponseDto;

/**
 * Login screen driven by a LoginPresenterImpl: it shows loading while the Mobile Connect result
 * is requested and then gets the result, an error or a lost session.
 */
public interface LoginView {

    /**
     * Called by the presenter's constructor.
     */
    void setPresenter(CancelableRequest presenter);

    void onLoadingRequested();

    void hideLoadingDialog();

    void onLoginResult(McLoginResultResponseDto response);

    void onLoginError(String errorMessage);

    void onSessionLost2();
}
