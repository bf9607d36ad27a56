/*
 * Presenter contract for the widget login: fetching context URLs, starting authorization, and
 * completing it with a result request.
 */
package widget;

import com.sysabex.melvonia.client.dto.request.AuthorizeRequestDto;
import com.sysabex.melvonia.client.dto.request.GetContextUrlRequestDto;

public interface WidgetPresenter extends com.sysabex.melvonia.BasePresenter {

    void getContextUrl2(GetContextUrlRequestDto getContextUrlRequestDto);

    void authorize(AuthorizeRequestDto authorizeRequestDto);

    void authorizeResult(AuthorizeRequestDto authorizeRequestDto);

}
