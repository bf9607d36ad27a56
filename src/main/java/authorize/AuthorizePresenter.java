package authorize;

import com.sysabex.melvonia.BasePresenter;
import com.sysabex.melvonia.client.dto.request.AuthorizeRequestDto;
import com.sysabex.melvonia.client.dto.request.GetContextUrlRequestDto;

/**
 * Authorization steps of the dispatcher. destroy cancels whatever is pending.
 */
public interface AuthorizePresenter extends BasePresenter {

    void getContextUrl(GetContextUrlRequestDto requestDto);

    void authorize(AuthorizeRequestDto requestDto);

    /**
     * Asks for the outcome of a web login that has just finished.
     */
    void authorizeAfterWebLogin(AuthorizeRequestDto requestDto);

    void destroy();
}
