/*
 * Actions the change-password screen asks of its presenter: submit a change request and load a
 * captcha image.
 */
package melvonia.changepassword;

import com.sysabex.melvonia.BasePresenter;
import com.sysabex.melvonia.client.dto.request.ChangePasswordRequestDto;

public interface ChangePasswordPresenter extends BasePresenter {

    void submitChangePassword(ChangePasswordRequestDto requestDto);

    void cancelCaptchaRequest();

}
