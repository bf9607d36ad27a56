/*
 * Callbacks the presenter uses to report results to the screen; extending ResultListener lets the
 * presenter hand itself over through onResult.
 */
package melvonia.changepassword;

import android.graphics.Bitmap;

import com.sysabex.melvonia.ResultListener;
import com.sysabex.melvonia.client.dto.response.ChangePasswordResponseDto;

public interface ChangePasswordView extends ResultListener<ChangePasswordPresenter> {

    void showCaptcha(Bitmap captchaBitmap);

    void showCaptchaError();

    void showChangePasswordResult(ChangePasswordResponseDto responseDto);

    void showMessage(String message);

}
