/*
 * Screen for changing a password: the user enters a phone number or email, the current password
 * and a new password twice, with an optional region picker and a captcha added when the server
 * asks for one. initViews binds views, applies translated texts, pre-fills fields from the
 * arguments set by newInstance, and wires the submit and refresh handlers. Submit runs
 * validateInputs, builds a ChangePasswordRequestDto and hands it to the presenter, which answers
 * through the ChangePasswordView methods. The presenter arrives only through onResult, so it must
 * be set before any button is pressed.
 */
package melvonia.changepassword;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.melvonia.BaseLoginFragment;
import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.R;
import com.sysabex.melvonia.client.dto.request.ChangePasswordRequestDto;
import com.sysabex.melvonia.client.dto.response.ChangePasswordResponseDto;
import com.sysabex.melvonia.client.model.RegionCode;
import com.sysabex.melvonia.flow.regionSelect.DGRegionSelectActivity;
import com.sysabex.melvonia.view.DGButton;
import com.sysabex.melvonia.view.DGEditText;
import com.sysabex.melvonia.view.DGTextView;

import util.DgUtils;
import util.ViewAccessibility;

public class ChangePasswordFragment extends BaseLoginFragment implements ChangePasswordView {

    // Views ///////////////////////////////////////////////////////////////////////////////////////
    private DGButton submitButton;
    private DGEditText emailInput;
    private DGEditText gsmInput;
    private DGEditText passwordInput;
    private DGEditText currentPasswordInput;
    private DGEditText passwordRepeatInput;
    private ImageView captchaImage;
    private ImageView captchaRefreshButton;
    private TextInputLayout gsmWrapper;
    private TextInputLayout currentPasswordWrapper;
    private TextInputLayout passwordWrapper;
    private TextInputLayout passwordRepeatWrapper;
    private DGEditText captchaInput;
    private DGTextView titleView;
    private DGTextView orTextView;
    private DGTextView regionTextView;
    private TextInputLayout emailWrapper;
    private TextInputLayout captchaWrapper;
    private RelativeLayout captchaLayout;

    // Data ////////////////////////////////////////////////////////////////////////////////////////
    private RegionCode selectedRegion;
    private ChangePasswordPresenter presenter;
    /**
     * Set to true once a response demands a captcha and never reset here; from then on validation
     * needs captcha text and the request carries it.
     */
    private boolean captchaRequired;

    /**
     * Keys: bundle.key.item is whether the screen was opened from login, three and five pre-fill
     * email and msisdn, and four is the region that goes with the msisdn.
     */
    public static ChangePasswordFragment newInstance(boolean show, String title, String email, RegionCode regionCode, String msisdn) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle.key.item", show);
        bundle.putString("bundle.key.item.two", title);
        bundle.putString("bundle.key.item.three", email);
        bundle.putSerializable("bundle.key.item.four", regionCode);
        bundle.putString("bundle.key.item.five", msisdn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dg_fragment_changepassword;
    }

    @Override
    protected void initViews(View view) {
        captchaImage = view.findViewById(R.id.imageViewCaptcha);
        captchaRefreshButton = view.findViewById(R.id.imageViewCaptchaRefresh);
        submitButton = view.findViewById(R.id.buttonBottom);
        titleView = view.findViewById(R.id.textViewTitle);
        orTextView = view.findViewById(R.id.textViewOr);
        regionTextView = view.findViewById(R.id.textViewGsmRegion);
        gsmWrapper = view.findViewById(R.id.textInputLayoutGsmWrapper);
        emailWrapper = view.findViewById(R.id.textInputLayoutEmailWrapper);
        currentPasswordWrapper = view.findViewById(R.id.textInputLayoutCurrentPasswordWrapper);
        passwordWrapper = view.findViewById(R.id.textInputLayoutPasswordWrapper);
        passwordRepeatWrapper = view.findViewById(R.id.textInputLayoutPasswordRepeatWrapper);

        emailInput = view.findViewById(R.id.editTextEmail);
        gsmInput = view.findViewById(R.id.editTextGsm);
        currentPasswordInput = view.findViewById(R.id.editTextCurrentPassword);
        passwordInput = view.findViewById(R.id.editTextPassword);
        passwordRepeatInput = view.findViewById(R.id.editTextPasswordRepeat);

        captchaLayout = view.findViewById(R.id.relativeLayoutCaptcha);
        captchaWrapper = view.findViewById(R.id.textInputLayoutCaptcha);
        captchaInput = view.findViewById(R.id.editTextCaptcha);

        // With region display on, the session default region is preselected, and tapping the label
        // opens the region picker with request code 777, which onActivityResult checks.
        if (DGLoginSession.getInstance().getAppConfig().isShowRegion()) {
            selectedRegion = DGLoginSession.getInstance().getDefaultRegionCode();
            regionTextView.setVisibility(View.VISIBLE);
            regionTextView.setText(selectedRegion.getRegionCode());
            regionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(DGRegionSelectActivity.createIntent(getContext(), selectedRegion.getId()), 777);
                }
            });
        } else {
            regionTextView.setVisibility(View.GONE);
        }


        // getString may return null for a missing key; TextUtils.isEmpty below treats null and
        // empty alike, so either case skips pre-filling.
        String msisdnFromBundle = "";
        String emailFromBundle = "";
        if (getArguments() != null) {
            emailFromBundle = getArguments().getString("bundle.key.item.three");
        }

        if (getArguments() != null) {
            msisdnFromBundle = getArguments().getString("bundle.key.item.five");
        }

        // A region from the arguments applies only when an msisdn is also present, and it replaces
        // the default chosen above.
        if (!TextUtils.isEmpty(msisdnFromBundle)) {
            RegionCode regionCodeFromBundle = null;
            if (getArguments() != null) {
                regionCodeFromBundle = (RegionCode) getArguments().get("bundle.key.item.four");
            }
            if (regionCodeFromBundle != null) {
                selectedRegion = regionCodeFromBundle;
            }
            // selectedRegion can still be null here when region display is off and no region was
            // passed.
            if (selectedRegion != null) {
                regionTextView.setText(selectedRegion.getRegionCode());
            }
            gsmInput.setText(msisdnFromBundle);
        }

        if (!TextUtils.isEmpty(emailFromBundle)) {
            emailInput.setText(emailFromBundle);
        }

        titleView.setText(translate("changepassword.title"));
        orTextView.setText(translate("changepassword.or.text"));
        submitButton.setText(translate("changepassword.buttontitle"));

        gsmWrapper.setHint(translate("changepassword.gsm.hint"));
        emailWrapper.setHint(translate("changepassword.email.hint"));
        currentPasswordWrapper.setHint(translate("changepassword.currentpassword.hint"));
        passwordWrapper.setHint(translate("changepassword.newpassword.hint"));
        passwordRepeatWrapper.setHint(translate("changepassword.newrepeatpassword.hint"));
        captchaWrapper.setHint(translate("changepassword.captcha.hint"));

        // The refresh button loads a new captcha image through the same presenter call that
        // showCaptchaStep uses.
        captchaRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.cancelCaptchaRequest();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless validation passes; validateInputs has already shown any
                // error, except for an empty captcha, where it returns false with no message.
                if (validateInputs()) {

                    ChangePasswordRequestDto requestDto = new ChangePasswordRequestDto();
                    String gsm = gsmInput.getText().toString();
                    String email = emailInput.getText().toString();
                    String currentPassword = currentPasswordInput.getText().toString();
                    String newPassword = passwordInput.getText().toString();

                    // Both msisdn and email are sent as typed even when one is empty; validation
                    // only needs one of them filled.
                    requestDto.setMsisdn(gsm);
                    requestDto.setEmail(email);

                    if (selectedRegion != null) {
                        requestDto.setRegionCodeId(selectedRegion.getId());
                    }

                    // The captcha field is read only after a server response has set
                    // captchaRequired.
                    if (captchaRequired) {
                        requestDto.setCaptcha(captchaInput.getText().toString());
                    }

                    requestDto.setOldPassword(currentPassword);
                    requestDto.setNewPassword(newPassword);

                    presenter.submitChangePassword(requestDto);
                }
            }
        });

        boolean showedFromLogin = false;
        if (getArguments() != null) {
            showedFromLogin = getArguments().getBoolean("bundle.key.item");
        }

        // When the screen is opened from login, an explanatory info message appears as soon as the
        // views are ready.
        if (showedFromLogin) {
            showInfoMessage(translate("changepassword.dialog.description"));
        }
    }

    @Override
    protected void attachViewHelper(ViewAccessibility accessibility) {
        accessibility.addHeading(titleView);
        accessibility.addLabel(orTextView);
        accessibility.addField(gsmWrapper);
        accessibility.addField(emailWrapper);
        accessibility.addField(currentPasswordWrapper);
        accessibility.addField(passwordRepeatWrapper);
        accessibility.addField(passwordWrapper);
        accessibility.addButton(submitButton);
    }

    /**
     * Checks run in a fixed order and the first failure wins: empty captcha when required, missing
     * fields, password mismatch, malformed email, then length. Error strings are translation keys
     * for translate. Example: msisdn empty, a valid email, and new password and repeat both
     * "abc12" pass the first three checks and fail the length check, since 5 < 6, with
     * password.format.error.
     */
    private boolean validateInputs() {
        if (captchaRequired) {
            String captcha = captchaInput.getText().toString();
            if (TextUtils.isEmpty(captcha)) {
                return false;
            }
        }

        String msisdn = gsmInput.getText().toString();
        String email = emailInput.getText().toString();
        String currentPassword = currentPasswordInput.getText().toString();
        String newPassword = passwordInput.getText().toString();
        String passwordRepeat = passwordRepeatInput.getText().toString();

        String error = "";

        // Either msisdn or email is enough, but the current password, new password and repeat must
        // all be non-empty.
        if ((TextUtils.isEmpty(msisdn) && TextUtils.isEmpty(email)) ||
                TextUtils.isEmpty(currentPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(passwordRepeat)) {
            error = "fields.are.empty";
        } else if (!newPassword.equals(passwordRepeat)) {
            error = "password.fields.are.not.same";
        } else if (!TextUtils.isEmpty(email) && !DgUtils.isValidEmail(email)) {
            error = "email.is.not.valid";
        } else if (passwordRepeat.length() < 6) {
            error = "password.format.error";
        }

        if (TextUtils.isEmpty(error)) {
            return true;
        } else {
            showErrorMessage(translate(error));
            return false;
        }
    }

    /**
     * Shows the captcha area and at once asks the presenter to load an image, which arrives in
     * showCaptcha.
     */
    private void showCaptchaStep() {
        captchaLayout.setVisibility(View.VISIBLE);
        presenter.cancelCaptchaRequest();
    }

    @Override
    protected String getScreenName() {
        return "Şifre değiştirme ekranı";
    }

    @Override
    public void onResult(ChangePasswordPresenter result) {
        presenter = result;
    }

    @Override
    public void onFinish() {
        hideLoadingDialog();
    }

    @Override
    public void showCaptcha(Bitmap captchaBitmap) {
        captchaImage.setImageBitmap(captchaBitmap);
    }

    @Override
    public void showCaptchaError() {
    }

    /**
     * The current and new password fields are cleared on every result, while the repeat field
     * keeps its text. A captcha demand switches the screen into captcha mode so the user can
     * resubmit. Otherwise the server's result message is shown, and dismissing it closes the
     * screen.
     */
    @Override
    public void showChangePasswordResult(ChangePasswordResponseDto responseDto) {
        currentPasswordInput.clearText();
        passwordInput.clearText();

        if (responseDto.getShowCaptcha()) {
            captchaRequired = true;
            showCaptchaStep();
        } else {
            showInfoDialog(responseDto.getResultStatus().getResultMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeScreen();
                }
            });
        }
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 matches the request code used to open the region picker; the chosen region comes
        // back in the bundle.key.item extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            selectedRegion = (RegionCode) data.getExtras().get("bundle.key.item");
            // A missing extra leaves selectedRegion null, so the label keeps its old text and
            // later requests carry no region id.
            if (selectedRegion != null) {
                regionTextView.setText(selectedRegion.getRegionCode());
            }
        }
    }

    @Override
    public void onDestroy() {
        // presenter is null if onResult never ran; otherwise both stored network calls are
        // cancelled before the base teardown.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
