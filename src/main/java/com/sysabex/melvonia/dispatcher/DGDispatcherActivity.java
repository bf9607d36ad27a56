/*
 * Android activity that runs the login handshake and returns a DGResult to its caller. onCreate
 * reads the extras written by createLoginIntent, restores and then clears the shared
 * DGLoginSession, installs an AuthorizePresenterImpl and requests context URLs; onGetContextUrl,
 * or its error callback, then calls authorizeClient, which builds the authorize request from the
 * session, stored preferences and the intent flags. onAuthorize and onMcResult map the returned
 * flow type through getIntentForFlowTypeWithBundle, which either finishes this activity with a
 * result or yields a WebLoginActivity intent launched with request code 666. onActivityResult
 * either re-authorizes after a web login or passes the child's result on and finishes.
 */
package com.sysabex.melvonia.dispatcher;

import authorize.AuthorizePresenter;
import authorize.AuthorizePresenterImpl;
import authorize.AuthorizeView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.AuthorizeRequestDto;
import com.sysabex.melvonia.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.melvonia.client.dto.request.McLoginResultRequestDto;
import com.sysabex.melvonia.client.dto.response.AuthorizeResponseDto;
import com.sysabex.melvonia.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.melvonia.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.melvonia.client.dto.response.McLoginResultResponseDto;
import com.sysabex.melvonia.client.model.ActionType;
import com.sysabex.melvonia.client.model.FlowType;
import com.sysabex.melvonia.client.model.NativeType;
import com.sysabex.melvonia.flow.weblogin.WebLoginActivity;
import com.sysabex.melvonia.model.result.DGResult;
import com.sysabex.melvonia.model.result.DGResultType;

import java.util.List;

import mclogin.CancelableRequest;
import mclogin.LoginPresenterImpl;
import mclogin.LoginView;

import dialogs.DgProgressDialog;

import util.DgLogger;
import util.DgUtils;

public class DGDispatcherActivity extends AppCompatActivity implements AuthorizeView, LoginView {

    /**
     * Current progress dialog, or null; showProgress replaces it and dismissDialog clears it, so
     * at most one is referenced at a time.
     */
    protected Dialog dialog;
    private AuthorizePresenter authorizePresenter;
    private ActionType actionType;
    private String demoFlow;
    private boolean disableCellLogin;
    private boolean disableAutoLogin;
    private boolean autoLoginOnly;
    private String transferToken;
    /**
     * Assigned only through setMcLoginPresenter and read when request code 100 returns with result
     * code 100.
     */
    private CancelableRequest mcLoginPresenter;
    private boolean closeDisabled;

    /**
     * With an empty bundle, the default branch passes a null url, and CONTINUE_LOGIN saves a null
     * secret and returns a null token.
     */
    public static Intent getIntentForFlowType(Activity activity, FlowType flowType) {
        return getIntentForFlowTypeWithBundle(activity, flowType, new Bundle());
    }

    /**
     * Returns a non-null intent only for flow types other than EXIT, NONE and CONTINUE_LOGIN; EXIT
     * and CONTINUE_LOGIN instead set RESULT_OK with a DGResult on the given activity and finish
     * it, and any exception is logged and yields null. For example, a CONTINUE_LOGIN bundle
     * holding clientSecret and loginToken saves the secret, sets a SUCCESS_LOGIN result carrying
     * that token, finishes the activity and returns null, so callers launch nothing.
     */
    public static Intent getIntentForFlowTypeWithBundle(Activity activity, FlowType flowType, Bundle bundle) {

        Intent intentForFlowType = null;
        try {
            switch (flowType) {
                // Failure is still reported with RESULT_OK; callers tell outcomes apart by the
                // DGResult type, not the result code.
                case EXIT:
                    DgLogger.log("DG_LOG: DGDispatcherActivity getIntentForFlowType EXIT  keep clientSecret");
                    Intent continueActivityResult = new Intent();
                    continueActivityResult.putExtra("bundle.key.item",
                            new DGResult(DGResultType.ERROR_APPLICATON, DGResultType.ERROR_APPLICATON.getResultMessage()));
                    activity.setResult(RESULT_OK, continueActivityResult);
                    activity.finish();
                    break;
                case NONE:
                    DgLogger.log("DG_LOG: DGDispatcherActivity getIntentForFlowType NONE ");
                    break;
                case CONTINUE_LOGIN:
                    Intent continueActivityResultFinal = new Intent();
                    // Only whether a secret exists is logged, shown as *** or an empty string.
                    DgLogger.logWithValue("DG_LOG: DGDispatcherActivity getIntentForFlowType CONTINUE_LOGIN putClientSecret", bundle.getString("clientSecret") != null ? "***" : "");
                    // Stored before finishing so the next authorizeClient call reads it back from
                    // preferences and sends it with the request.
                    DgUtils.saveClientSecret(activity, bundle.getString("clientSecret"));
                    continueActivityResultFinal.putExtra("bundle.key.item", new DGResult(bundle.getString("loginToken"), DGResultType.SUCCESS_LOGIN));
                    activity.setResult(RESULT_OK, continueActivityResultFinal);
                    activity.finish();
                    break;
                default:
                    DgLogger.log("DG_LOG: DGDispatcherActivity getIntentForFlowType DEFAULT if not continue, exit or none start WebLogin Activity flowType :" + flowType.toString());
                    // The url comes from the bundle that DgUtils.toBundle built from the server
                    // response.
                    intentForFlowType = WebLoginActivity.createIntent(activity, bundle.getString("url"));
                    break;
            }
        } catch (Exception e) {
            DgLogger.logError(e.getMessage());
        }

        return intentForFlowType;

    }

    /**
     * Builds the launch intent whose extras onCreate reads back under the same keys; demoFlow and
     * transferToken are added only when non-null, so the activity's fields stay null otherwise,
     * while the four booleans are always written.
     */
    public static Intent createLoginIntent(Context context, boolean disableCellLogin, boolean autoLoginOnly, boolean disableAutoLogin, boolean closeDisabled, String demoFlow, String transferToken) {
        Intent intent = new Intent(context, DGDispatcherActivity.class);
        intent.putExtra("bundle.key.item", ActionType.LOGIN);
        intent.putExtra("bundle.key.item.two", disableCellLogin);
        intent.putExtra("bundle.key.item.three", autoLoginOnly);
        intent.putExtra("bundle.key.item.four", disableAutoLogin);
        if (demoFlow != null)
            intent.putExtra("bundle.key.item.five", demoFlow);
        if (transferToken != null)
            intent.putExtra("bundle.key.item.six", transferToken);
        intent.putExtra("bundle.key.item.seven", closeDisabled);
        return intent;
    }

    /**
     * Passing true sends the request through authorizeAfterWebLogin, which is used when a web
     * login has just returned; false uses authorize, which is used after the context lookup.
     */
    private void authorizeClient(boolean isItAuthorizeClientResult) {
        DgLogger.log("DG_LOG: DGDispatcherActivity authorizeClient isItAuthorizeClientResult: " + isItAuthorizeClientResult);
        AuthorizeRequestDto authorizeRequestDto = new AuthorizeRequestDto();
        authorizeRequestDto.setAppId(DGLoginSession.getInstance().getAppId());
        authorizeRequestDto.setLanguage(DGLoginSession.getInstance().getLanguage());
        authorizeRequestDto.setSysabexSim(DgUtils.getSysabexSim(getApplicationContext()));
        authorizeRequestDto.setDarkMode(DGLoginSession.getInstance().isDarkMode());
        authorizeRequestDto.setClientVersion("2.0.15");
        authorizeRequestDto.setDeviceId(DgUtils.getDeviceId(DGDispatcherActivity.this));
        authorizeRequestDto.setNativeType(NativeType.ANDROID);
        // Left unset when null, so the request keeps its own default.
        if (demoFlow != null) {
            authorizeRequestDto.setDemoFlow(demoFlow);
        }
        authorizeRequestDto.setAutoLoginOnly(autoLoginOnly);
        authorizeRequestDto.setDisableAutoLogin(disableAutoLogin);
        authorizeRequestDto.setDisableCellLogin(disableCellLogin);
        DgLogger.logWithValue("DG_LOG: DGDispatcherActivity authorizeClient  DGUtil.getClientSecret: ", DgUtils.getClientSecret(getApplicationContext()) != null ? "***" : "");
        DgLogger.log("DG_LOG: DGDispatcherActivity authorizeClient  read another value from sharedpref appName : " + DgUtils.getAppName(getApplicationContext()));

        // Read from preferences, where the CONTINUE_LOGIN branch of getIntentForFlowTypeWithBundle
        // stores it; the null checks around this call allow it to be absent.
        authorizeRequestDto.setClientSecret(DgUtils.getClientSecret(getApplicationContext()));
        authorizeRequestDto.setTransferToken(transferToken);

        if (isItAuthorizeClientResult) {
            authorizePresenter.authorizeAfterWebLogin(authorizeRequestDto);
        } else {
            authorizePresenter.authorize(authorizeRequestDto);
        }
    }

    @Override
    public void setPresenter(AuthorizePresenter presenter) {
        authorizePresenter = presenter;
    }

    /**
     * A failed context lookup does not stop the flow: authorization proceeds without
     * selectContext, initDGService or saving an app name.
     */
    @Override
    public void onGetContextUrlError(String message) {
        DgLogger.logError("onErrorGetContextUrl" + message);
        authorizeClient(false);
    }

    @Override
    public void showProgress() {
        // Dismissed first so the earlier dialog is not left on screen once the field points to the
        // new one.
        dismissDialog();
        dialog = new DgProgressDialog(DGDispatcherActivity.this);
        dialog.show();
    }

    /**
     * The label chosen for the error message depends on whether a non-empty client secret is
     * stored: the first text when one is, the second otherwise. The activity then finishes with
     * ERROR_APPLICATON and the server message, still under RESULT_OK.
     */
    @Override
    public void onAuthorizeError(String message) {
        DgLogger.log("DG_LOG: DGDispatcherActivity onErrorAuthorizeClient  DGUtil.getClientSecret: " + (DgUtils.getClientSecret(this) != null ? "***" : ""));

        DgUtils.showErrorMessage(DGDispatcherActivity.this, message, DgUtils.getClientSecret(this) != null && !DgUtils.getClientSecret(this).isEmpty() ? "Beni hatırla ile giriş" : "Header Enrichment (cellular) ile giriş");
        DgLogger.logError("DG_LOG: DGDispatcherActivity onErrorAuthorizeClient" + message);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, message));
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    @Override
    public void onGetContextUrl(GetContextUrlResponseDto getContextUrlResponseDto) {
        DgLogger.log("DG_LOG: DGDispatcherActivity onGetContextUrl");
        List<ContextUrlAppIdContext> contextUrlAppIdContextList = getContextUrlResponseDto.getContextUrlAppIdContextList();
        // selectContext runs before initDGService, and authorizeClient runs only after both.
        DGLoginSession.getInstance().selectContext(getContextUrlResponseDto.getContextUrlAppIdContextList());
        DGLoginSession.getInstance().initDGService(DGDispatcherActivity.this);
        int appId = DGLoginSession.getInstance().getAppId();
        if (contextUrlAppIdContextList != null) {
            // Stops at the first entry whose appId matches; with no match or a null list, the
            // previously saved app name stays. Comparing the Integer from getAppId with the int
            // unboxes it, so an entry with a null appId throws here.
            for (ContextUrlAppIdContext c : contextUrlAppIdContextList) {
                if (c.getAppId() == appId) {
                    DgUtils.saveAppName(DGDispatcherActivity.this, c.getAppName());
                    break;
                }
            }
        }

        authorizeClient(false);
    }

    /**
     * Sets a result but does not finish, so the activity stays open after the error is shown.
     */
    @Override
    public void onMcResultError(String message) {
        DgLogger.logError("DG_LOG: DGDispatcherActivity onErrorMcResult: " + message);
        DgUtils.showErrorMessage(DGDispatcherActivity.this, message, "Hızlı Giriş");
        Intent intent = new Intent();

        setResult(RESULT_OK, intent);
    }

    @Override
    public void onSessionLost() {


        // Ends the flow with ERROR_SESSION_LOST; onSessionError delegates here, so both callbacks
        // finish the same way.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_SESSION_LOST));
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    @Override
    public void onAuthorize(AuthorizeResponseDto authorizeResponseDto) {


        DgLogger.log("DG_LOG: DGDispatcherActivity onAuthorizeClient  DGUtil.getClientSecret: " + (DgUtils.getClientSecret(this) != null ? "***" : ""));
        // Passes the response to showResultError with the same label choice as onAuthorizeError.
        DgUtils.showResultError(DGDispatcherActivity.this, authorizeResponseDto, DgUtils.getClientSecret(this) != null && !DgUtils.getClientSecret(this).isEmpty() ? "Beni hatırla ile giriş" : "Header Enrichment (cellular) ile giriş");
        Intent nextIntent = DGDispatcherActivity.getIntentForFlowTypeWithBundle(DGDispatcherActivity.this, authorizeResponseDto.getResultStatus().getFlowType(), DgUtils.toBundle(authorizeResponseDto));
        // Null means the mapping finished this activity, saw NONE or failed, so nothing is
        // started.
        if (nextIntent != null) {
            nextIntent.putExtra("bundle.key.item.is.first.screen", true);
            if (closeDisabled) {
                // Added only when closeDisabled is set, so the child sees no such extra otherwise.
                nextIntent.putExtra("bundle.key.item.is.close.disabled", true);
            }
            // Request code 666 is what onActivityResult checks for both the web re-authorize
            // branch and the plain finish branch.
            startActivityForResult(nextIntent, 666);

        }

    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void onSessionError() {
        this.onSessionLost();
    }

    /**
     * The branches are ordered: a 666 result flagged via.web must be caught before the general
     * RESULT_OK branch, which would otherwise finish the activity. For example, 666 with RESULT_OK
     * and via.web true calls authorizeClient(true), while the same result without the flag is
     * forwarded to this activity's caller and ends it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DgLogger.log("DG_LOG: DGDispatcherActivity onActivityResult: requestCode: " + requestCode + " resultCode: " + resultCode);
        if (resultCode == RESULT_OK && requestCode == 666 && data != null && data.getBooleanExtra("bundle.key.item.via.web", false)) {
            DgLogger.log(
                    "DG_LOG: DGDispatcherActivity onActivityResult continiue with  autorizeClientResult BUNDLE_KEY_ITEM_VIA_WEB_URL:" + data.getBooleanExtra("bundle.key.item.via.web", false));
            authorizeClient(true);
        } else if (resultCode == RESULT_OK

                && (requestCode == 666
                || requestCode == 555
                || requestCode == 444)) {
            DgLogger.log("DG_LOG: DGDispatcherActivity onActivityResult finish() ");
            setResult(RESULT_OK, data);

            finish();


        } else if (requestCode == 100) {
            // For request code 100, result code 100 sends an empty McLoginResultRequestDto through
            // mcLoginPresenter, RESULT_CANCELED finishes as canceled, and any other result code
            // does nothing.
            DgLogger.log("DG_LOG: DGDispatcherActivity onActivityResult MC_LOGIN_RESULT  requested, resultCode: " + resultCode);
            if (resultCode == 100) {
                DgLogger.log("DG_LOG: DGDispatcherActivity onActivityResult MC_LOGIN_RESULT ");
                if (mcLoginPresenter == null) {
                    new LoginPresenterImpl(DGDispatcherActivity.this);
                }
                McLoginResultRequestDto mcLoginResultRequestDto = new McLoginResultRequestDto();
                mcLoginPresenter.sendMcLoginResult(mcLoginResultRequestDto);
            } else if (resultCode == RESULT_CANCELED) {
                DgLogger.log("DG_LOG: DGDispatcherActivity onActivityResult Activity.RESULT_CANCELED");
                setResult(Activity.RESULT_CANCELED);
                finish();

            }
        }

    }

    /**
     * Session state is restored before the extras are read, and then the session is cleared and
     * autoLoginOnly is copied into it. setPresenter must come before getContextUrl, because that
     * call is made on the presenter and its callbacks lead to authorizeClient, which uses the
     * presenter again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DgLogger.log("DG_LOG:DGDispatcherActivity onCreate");
        DGLoginSession.getInstance().restoreState(savedInstanceState, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("bundle.key.item")) {
                this.actionType = (ActionType) bundle.get("bundle.key.item");
            }
            if (bundle.containsKey("bundle.key.item.five")) {
                this.demoFlow = (String) bundle.get("bundle.key.item.five");
            }
            if (bundle.containsKey("bundle.key.item.six")) {
                this.transferToken = (String) bundle.get("bundle.key.item.six");
            }
        }

        // Missing boolean extras default to false.
        this.disableCellLogin = getIntent().getBooleanExtra("bundle.key.item.two", false);
        this.autoLoginOnly = getIntent().getBooleanExtra("bundle.key.item.three", false);
        this.disableAutoLogin = getIntent().getBooleanExtra("bundle.key.item.four", false);
        this.closeDisabled = getIntent().getBooleanExtra("bundle.key.item.seven", false);
        setPresenter(new AuthorizePresenterImpl(DGDispatcherActivity.this));
        DGLoginSession.getInstance().clearSession(DGDispatcherActivity.this);
        DGLoginSession.getInstance().setAutoLoginOnly(autoLoginOnly);
        authorizePresenter.getContextUrl(new GetContextUrlRequestDto());
    }

    @Override
    protected void onDestroy() {
        DgLogger.log("DG_LOG: DGDispatcherActivity onDestroy");
        // Releases the presenter before the activity's own teardown.
        authorizePresenter.destroy();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        DgLogger.log("DG_LOG: DGDispatcherActivity onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Saves session state into the bundle that restoreState reads back in onCreate.
        DGLoginSession.getInstance().saveState(outState);
    }

    @Override
    protected void onStop() {
        DgLogger.log("DG_LOG: DGDispatcherActivity onStop");
        super.onStop();
    }

    @Override
    public void setMcLoginPresenter(CancelableRequest presenter) {

        this.mcLoginPresenter = presenter;

    }

    @Override
    public void dismissDialog() {
        // Nulling the field makes repeated calls no-ops.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    @Override
    public void showLoading() {
        showProgress();

    }

    /**
     * Same mapping as onAuthorize, but the launched intent gets no first-screen or close-disabled
     * extras.
     */
    @Override
    public void onMcResult(McLoginResultResponseDto result) {

        DgLogger.log("DG_LOG: DGDispatcherActivity onMCResult");
        DgUtils.showResultError(DGDispatcherActivity.this, result, "Hızlı Giriş");

        Intent nextIntent = DGDispatcherActivity.getIntentForFlowTypeWithBundle(DGDispatcherActivity.this, result.getResultStatus().getFlowType(), DgUtils.toBundle(result));
        if (nextIntent != null) {
            startActivityForResult(nextIntent, 666);

        }
    }

}
