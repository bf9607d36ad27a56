package session;

import com.sysabex.melvonia.BasePresenter;
import com.sysabex.melvonia.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.RemoveAccountRequestDto;

/**
 * Presenter of the active sessions screen. It triggers the login type, auto login
 * and account removal server calls.
 */
public interface SessionPresenter extends BasePresenter {

    /**
     * The result arrives on SessionView through onLoginTypeLoaded or onLoginTypeError.
     */
    void getLoginType(GetLoginTypeForAccountRequestDto request);

    void autoLogin(AutoLoginForAccountRequestDto request);

    /**
     * The view drops the account from its list only after onAccountRemoved.
     */
    void removeAccount(RemoveAccountRequestDto request);
}
