package login;

import com.sysabex.melvonia.client.dto.request.McLoginResultRequestDto;

/**
 * Request side of a LoginView: asks for the Mobile Connect result, and cancels it when the view
 * goes away.
 */
public interface CancelableRequest {

    void requestMcLoginResult(McLoginResultRequestDto requestDto);

    void cancel();
}
