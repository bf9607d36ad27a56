/*
 * Sends change-password and captcha requests through the session's service and reports back to a
 * ChangePasswordView. Each request begins with view.onStart and ends with view.onFinish. Each
 * keeps its Call in a field so cancelRequests can stop it, and a newer request replaces the stored
 * Call. The constructor hands this instance to the view through onResult.
 */
package melvonia.changepassword;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.ChangePasswordRequestDto;
import com.sysabex.melvonia.client.dto.response.ChangePasswordResponseDto;

import util.DgStrings;
import network.ResponseCallback;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    @NonNull private final ChangePasswordView view;

    // Calls ///////////////////////////////////////////////////////////////////////////////////////
    private Call<ResponseBody> captchaCall;
    private Call<ChangePasswordResponseDto> changePasswordCall;

    public ChangePasswordPresenterImpl(@NonNull ChangePasswordView view) {
        this.view = view;
        // This is how the fragment gets its presenter, so the view must be able to accept it while
        // the presenter is still being constructed.
        this.view.onResult(this);
    }

    @Override
    public void cancelRequests() {
        if (changePasswordCall != null) {
            changePasswordCall.cancel();
        }

        if (captchaCall != null) {
            captchaCall.cancel();
        }
    }

    @Override
    public void submitChangePassword(ChangePasswordRequestDto requestDto) {
        view.onStart();
        // With no service, no request is made; the view gets the common.error text or its
        // fallback, and loading is ended.
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.showMessage(DgStrings.getOrDefault("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
            view.onFinish();
            return;
        }
        changePasswordCall = DGLoginSession.getInstance().getDGService().changePassword(requestDto);
        // Each callback ends loading first, then forwards the session loss, the error message or
        // the response to the view.
        changePasswordCall.enqueue(new ResponseCallback<ChangePasswordResponseDto>() {

            @Override
            public void onSessionLost() {
                view.onFinish();
                view.onSessionLost();
            }

            @Override
            public void onError(String message) {
                view.onFinish();
                view.showMessage(message);
            }

            @Override
            public void onSuccess(ChangePasswordResponseDto responseDto) {
                view.onFinish();
                view.showChangePasswordResult(responseDto);
            }
        });
    }

    /**
     * Despite its name, this loads a new captcha image: it calls the service's captcha method and
     * decodes the response body into a Bitmap.
     */
    @Override
    public void cancelCaptchaRequest() {
        view.onStart();
        if (DGLoginSession.getInstance().getDGService() == null) {
            view.showCaptchaError();
            view.onFinish();
            return;
        }
        captchaCall = DGLoginSession.getInstance().getDGService().captcha();
        captchaCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, and that null goes to showCaptcha unchanged; the body is closed after
                    // decoding.
                    Bitmap captchaBitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    response.body().close();
                    view.showCaptcha(captchaBitmap);
                    view.onFinish();
                } else {
                    view.onFinish();
                    view.showCaptchaError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onFinish();
                view.showCaptchaError();
            }
        });
    }
}
