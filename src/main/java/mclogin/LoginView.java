package mclogin;

import com.sysabex.melvonia.client.dto.response.McLoginResultResponseDto;

/**
 * The dispatcher's side of the Mobile Connect result: loading, the result, an error or a lost
 * session.
 */
public interface LoginView {

    /**
     * Called by the presenter's constructor.
     */
    void setMcLoginPresenter(CancelableRequest presenter);

    void showLoading();

    void dismissDialog();

    void onMcResult(McLoginResultResponseDto result);

    void onMcResultError(String message);

    void onSessionLost();
}
