/*
 * Provides the shared base for login screens. Subclasses supply the layout, screen name, view
 * setup and accessibility hookup, and this class inflates the view, reports a screen view to
 * analytics, and offers error, info and loading dialogs. It also serves as the LoginView for a
 * presenter: a login result is routed through the dispatcher into a child activity, and when that
 * child returns RESULT_OK the host activity finishes with the same data. Token, application-error
 * and session-lost outcomes are each sent back as a DGResult under the "bundle.key.item" extra,
 * and the presenter held here is cancelled when the fragment is destroyed.
 */
package com.sysabex.melvonia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sysabex.melvonia.client.dto.request.McLoginResultRequestDto;
import com.sysabex.melvonia.client.dto.response.McLoginResultResponseDto;
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity;
import com.sysabex.melvonia.model.result.DGResult;
import com.sysabex.melvonia.model.result.DGResultType;

import login.CancelableRequest;
import login.LoginPresenterImpl;
import login.LoginView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.DgLogger;
import util.DgUtils;
import util.ViewAccessibility;

public abstract class BaseLoginFragment extends Fragment implements LoginView {
    /**
     * Request handle supplied through setPresenter. It is cancelled in onDestroy and used to
     * request a login result when a child activity returns code 100.
     */
    private CancelableRequest presenter;
    protected Dialog dialog;
    /**
     * Only one loading dialog is kept. showLoadingDialog dismisses any current one before showing
     * a new one, and hideLoadingDialog2 clears the reference after dismissing.
     */
    protected Dialog progressDialog;

    public Dialog showErrorDialog(String errorMessage, View.OnClickListener yesClickListener) {
        return createDialog(translate("popup.error.title"), errorMessage, translate("common.ok"), yesClickListener);
    }

    public Dialog createDialog(String title, String message, String buttonText, View.OnClickListener yesClickListener) {
        return dialogs.DgDialogs.createDialog(getContext(), title, message, buttonText, yesClickListener);
    }

    public Dialog createDialogWithSecondary(String title, String message, String buttonText, View.OnClickListener yesClickListener, String secondaryButtonText, View.OnClickListener secondaryClickListener) {
        return dialogs.DgDialogs.createTwoButtonDialog(getContext(), title, message, buttonText, yesClickListener, secondaryButtonText, secondaryClickListener);
    }

    /**
     * The finish helpers do nothing once the fragment is detached and getActivity returns null.
     */
    protected void finishWithCode(int code) {
        finishActivityWithCode(getActivity(), code);
    }

    protected void finishWithResult(int resultCode, Intent intent) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, intent);
            getActivity().finish();
        }
    }

    protected void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    protected void finishActivityWithCode(Activity activity, int code) {
        if (activity != null) {
            activity.setResult(code);
            activity.finish();
        }
    }

    /**
     * Always reports RESULT_OK, so success and error outcomes differ only in the DGResult carried
     * by the intent.
     */
    protected void finishActivityWithResult(Activity activity, Intent intent) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    protected void finishWithIntent(Intent intent) {
        finishActivityWithResult(getActivity(), intent);
    }

    protected abstract void initViews(View view);

    /**
     * The client secret is stored only when it is non-empty, so a null or empty value keeps any
     * saved one. The token is returned as a SUCCESS_LOGIN result.
     */
    protected void returnLoginToken(String loginToken, String cliendSecret) {
        DgLogger.log("DG_LOG: returnLoginToken putClientSecret");
        if (!TextUtils.isEmpty(cliendSecret)) {
            DgUtils.saveClientSecret(getContext(), cliendSecret);
        }
        Intent intent = new Intent();
        intent.putExtra("bundle.key.item", new DGResult(loginToken, DGResultType.SUCCESS_LOGIN));
        finishWithIntent(intent);
    }

    protected abstract void attachViewHelper(ViewAccessibility viewAccessibility);

    public Dialog showCommonError() {
        return showErrorDialog(translate("common.error"), null);
    }

    public Dialog showInfoDialog(String message, View.OnClickListener yesClickListener) {
        return dialogs.DgDialogs.createInfoDialog(getContext(), translate("popup.info.title"), message, translate("common.ok"), yesClickListener);
    }

    protected abstract String getScreenName();

    /**
     * Returns the default when there are no arguments. Bundle.getString also returns it when the
     * key is missing or mapped to null.
     */
    protected String getArgumentString(String s, String defaultValue) {
        if (getArguments() == null) {
            return defaultValue;
        }
        return this.getArguments().getString(s, defaultValue);
    }

    public Dialog showErrorMessage(String errorMessage) {
        return showErrorDialog(errorMessage, null);
    }

    protected String translate(String key) {
        return util.DgStrings.getString(key);
    }

    public Dialog showInfoMessage(String infoMessage) {
        return dialogs.DgDialogs.createInfoDialog(getContext(), translate("popup.info.title"), infoMessage, translate("common.ok"), null);
    }

    protected Object getArgument(String item) {
        if (getArguments() == null) {
            return null;
        }
        return getArguments().get(item);
    }

    /**
     * Still finishes with RESULT_OK, so callers must read the DGResult type to tell this apart
     * from a login.
     */
    public void returnApplicationError() {
        Intent intent = new Intent();
        intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, DGResultType.ERROR_APPLICATON.getResultMessage()));
        finishWithIntent(intent);
    }

    protected void closeScreen() {
        finishActivity(getActivity());
    }

    public void showLoadingDialog() {
        hideLoadingDialog2();
        progressDialog = new dialogs.DgProgressDialog(getContext());
        progressDialog.show();
    }

    @Override
    public void setPresenter(CancelableRequest presenter) {
        this.presenter = presenter;
    }

    public void hideLoadingDialog2() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Reports a lost session as an ERROR_SESSION_LOST result, finished with RESULT_OK like the
     * other outcomes.
     */
    public void onSessionLost() {
        Intent intent = new Intent();
        intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_SESSION_LOST));
        finishWithIntent(intent);
    }

    @Override
    public void onLoginResult(McLoginResultResponseDto response) {
        // Logs the result and asks the dispatcher for the activity matching the response's flow
        // type. It starts that activity with request code 666 so its RESULT_OK reply finishes this
        // screen in onActivityResult. When no intent matches, nothing is started and the screen
        // stays open.
        DgUtils.logLoginResult(getActivity(), response, "H\u0131zl\u0131 Giri\u015f");
        Intent intent = DGDispatcherActivity.getIntentForFlowTypeWithBundle(getActivity(), response.getResultStatus().getFlowType(), DgUtils.createResultBundle(response));
        if (intent != null) {
            startActivityForResult(intent, 666, DgUtils.createResultBundle(response));
        }
    }

    @Override
    public void onLoginError(String errorMessage) {
        // Logs the error under the same fixed label as successful results, then shows the message
        // in an error dialog that has no action.
        DgUtils.logLoginError(getActivity(), errorMessage, "H\u0131zl\u0131 Giri\u015f");
        showErrorMessage(errorMessage);
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadingDialog2();
    }

    @Override
    public void onSessionLost2() {
        onSessionLost();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 666: {
                    finishWithResult(resultCode, data);
                    return;
                }
                case 555: {
                    finishWithResult(resultCode, data);
                    return;
                }
                case 444: {
                    finishWithResult(resultCode, data);
                    return;
                }
            }
        } else if (resultCode == 100) {
            if (presenter == null) {
                new LoginPresenterImpl(this);
            }
            presenter.requestMcLoginResult(new McLoginResultRequestDto());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager itself adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);

        // The screen view is reported asynchronously and both callbacks are empty, so a failed
        // report never affects the screen.
        DGLoginSession.getInstance().sendFastLoginScreenView(getContext(), getScreenName()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

        // Subclasses set up their views before they receive the accessibility helper bound to this
        // fragment.
        initViews(view);
        attachViewHelper(new ViewAccessibility(this));
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancels the pending presenter request, if a presenter was ever set, before the fragment
        // is destroyed.
        if (presenter!=null){
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadingRequested() {
        showLoadingDialog();
    }

}
