/*
 * Callbacks the widget presenter uses to report context-URL and authorization outcomes, next to
 * the start, finish and session-lost events inherited from ResultListener.
 */
package widget;

import com.sysabex.melvonia.ResultListener;
import com.sysabex.melvonia.client.dto.response.AuthorizeResponseDto;
import com.sysabex.melvonia.client.dto.response.GetContextUrlResponseDto;

public interface WidgetView extends ResultListener<WidgetPresenter> {

    void onContextUrlError(String message);

    void onAuthorizeError(String message);

    void onContextUrl(GetContextUrlResponseDto getContextUrlResponseDto);

    void onAuthorize(AuthorizeResponseDto authorizeResponseDto);

}
