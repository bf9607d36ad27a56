package session;

import com.sysabex.melvonia.ResultListener;
import com.sysabex.melvonia.client.dto.response.AutoLoginForAccountResponseDto;
import com.sysabex.melvonia.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.melvonia.client.dto.response.RemoveAccountResponseDto;

/**
 * View of the active sessions screen which receives the results of the
 * {@link SessionPresenter} server calls.
 */
public interface SessionView extends ResultListener<SessionPresenter> {

    /**
     * Each request ends in its own loaded or error callback, or in onSessionLost instead.
     */
    void onLoginTypeLoaded(GetLoginTypeResponseDto response);

    /**
     * msg is shown to the user as is. With no service available it is a common error text.
     */
    void onLoginTypeError(String msg);

    void onAutoLoginLoaded(AutoLoginForAccountResponseDto response);

    void onAutoLoginError(String msg);

    /**
     * Called only on success. The view then removes the account it stored when the removal was
     * confirmed.
     */
    void onAccountRemoved(RemoveAccountResponseDto response);

    void onRemoveAccountError(String msg);
}
