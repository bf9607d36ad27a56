package mclogin;

import com.sysabex.melvonia.client.dto.request.McLoginResultRequestDto;

/**
 * Sends the Mobile Connect result for the dispatcher; cancel drops a pending call.
 */
public interface CancelableRequest {

    void sendMcLoginResult(McLoginResultRequestDto requestDto);

    void cancel();
}
