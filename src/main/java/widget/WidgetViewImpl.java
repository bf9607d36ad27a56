/*
 * Drives the widget's silent login and reports each outcome as a broadcast carrying a DGResult.
 * start clears the session and asks for context URLs. onContextUrl selects a context, initializes
 * the service, saves the name of the session's app, then requests authorization. onAuthorize
 * stores or clears the client secret depending on the flow type and broadcasts success, no-login
 * or an error. The presenter must be set through onResult or setPresenter, and start must run
 * first so context is set for the other callbacks.
 */
package widget;

import android.content.Context;
import android.content.Intent;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.request.AuthorizeRequestDto;
import com.sysabex.melvonia.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.melvonia.client.dto.response.AuthorizeResponseDto;
import com.sysabex.melvonia.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.melvonia.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.melvonia.client.model.NativeType;
import com.sysabex.melvonia.model.result.DGResult;
import com.sysabex.melvonia.model.result.DGResultType;

import java.util.List;

import util.DgLogger;
import util.DgUtils;

public class WidgetViewImpl implements WidgetView {

    private Context context;

    private WidgetPresenter presenter;

    /**
     * Builds an auto-login-only request from session values and device data. The flag picks
     * authorizeResult or authorize, and this class only ever passes false.
     */
    private void requestAuthorization(boolean isResult) {
        AuthorizeRequestDto authorizeRequestDto = new AuthorizeRequestDto();
        authorizeRequestDto.setAppId(DGLoginSession.getInstance().getAppId());
        authorizeRequestDto.setLanguage(DGLoginSession.getInstance().getLanguage());
        authorizeRequestDto.setSysabexSim(DgUtils.getSysabexSim(context));
        authorizeRequestDto.setAutoLoginOnly(true);
        authorizeRequestDto.setClientVersion("2.0.15");
        authorizeRequestDto.setDeviceId(DgUtils.getDeviceId(context));
        authorizeRequestDto.setNativeType(NativeType.ANDROID_WIDGET);

        // Only whether a client secret is stored is logged, never its value
        DgLogger.log("DG_LOG: " + "DGWidgetView authorizeClient  " + "DGUtil.getClientSecret: " + ((DgUtils.getClientSecret(context) != null) ? "***" : ""));
        authorizeRequestDto.setClientSecret(DgUtils.getClientSecret(context));
        if (isResult) {
            presenter.authorizeResult(authorizeRequestDto);
        } else {
            presenter.authorize(authorizeRequestDto);
        }
    }

    private void broadcastError(String errorMessage) {
        Intent broadcastIntent = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
        // Every error path uses ERROR_APPLICATON with the given message, under the extra key
        // shared by all broadcasts in this class.
        broadcastIntent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, errorMessage));
        context.sendBroadcast(broadcastIntent);
    }

    @Override
    public void onContextUrlError(String errorMessage) {
        broadcastError(errorMessage);
    }

    /**
     * Start and finish events produce no broadcast here.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onAuthorizeError(String errorMessage) {
        broadcastError(errorMessage);
    }

    @Override
    public void onContextUrl(GetContextUrlResponseDto getContextUrlResponseDto) {
        List<ContextUrlAppIdContext> contextUrlAppIdContextList = getContextUrlResponseDto.getContextUrlAppIdContextList();
        // selectContext receives the raw list, even when it is null; the null check below guards
        // only the app-name lookup.
        DGLoginSession.getInstance().selectContext(getContextUrlResponseDto.getContextUrlAppIdContextList());

        // Runs after selectContext and before requestAuthorization, whose request reaches this
        // service through the presenter.
        DGLoginSession.getInstance().initDGService(context);

        int appId = DGLoginSession.getInstance().getAppId();

        if (contextUrlAppIdContextList != null) {
            // The first entry whose app id matches the session's wins. With ids 3, 7, 7 and appId
            // 7, the first 7's name is saved. If no id matches, nothing is saved.
            for (ContextUrlAppIdContext appIdContext : contextUrlAppIdContextList) {
                if (appIdContext.getAppId() == appId) {
                    DgUtils.saveAppName(context, appIdContext.getAppName());
                    break;
                }
            }
        }

        requestAuthorization(false);
    }

    @Override
    public void onSessionLost() {
        Intent broadcastIntent = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
        // A lost session always reports ERROR_SESSION_LOST with the fixed fallback text, not a
        // server message.
        broadcastIntent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_SESSION_LOST, "İşleminizi şu anda gerçekleştiremiyoruz."));
        context.sendBroadcast(broadcastIntent);
    }

    @Override
    public void onAuthorize(AuthorizeResponseDto authorizeResponseDto) {
        DgLogger.log("DG_LOG: " + "DGWidgetView onAuthorizeClient response from backend" + ((authorizeResponseDto.getClientSecret() != null) ? "***" : ""));

        switch (authorizeResponseDto.getResultStatus().getFlowType()) {
            case CONTINUE_LOGIN:
                // The returned secret is stored for later requests, and the login-token broadcast
                // is limited to this app's package.
                DgUtils.saveClientSecret(context, authorizeResponseDto.getClientSecret());
                Intent broadcastIntent = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
                broadcastIntent.setPackage(context.getPackageName());
                broadcastIntent.putExtra("bundle.key.item", new DGResult(authorizeResponseDto.getLoginToken(), DGResultType.SUCCESS_LOGIN));
                context.sendBroadcast(broadcastIntent);
                break;

            case EXIT:
                // The stored secret is removed and success is reported without a login token.
                DgUtils.clearClientSecret(context);
                Intent broadcastIntent2 = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
                broadcastIntent2.putExtra("bundle.key.item", new DGResult(DGResultType.SUCCESS_NO_LOGIN));
                context.sendBroadcast(broadcastIntent2);
                break;

            default:
                // Any other flow type is reported as an error
                broadcastError("İşleminizi şu anda gerçekleştiremiyoruz.");
                break;
        }
    }

    public void start(Context context) {
        this.context = context;
        DgLogger.log("DG_COOKIE: " + "clearing DGWidgetView init");
        // Each start clears earlier session state first. The presenter must already be set, or the
        // next line throws NullPointerException.
        DGLoginSession.getInstance().clearSession(context);
        presenter.getContextUrl2(new GetContextUrlRequestDto());
    }

    @Override
    public void onResult(WidgetPresenter object) {
        // Called by WidgetPresenterImpl's constructor to register itself.
        presenter = object;
    }

    /**
     * Same as onResult; DGLoginCoordinator sets the presenter through this before start.
     */
    public void setPresenter(WidgetPresenter presenter) {
        this.presenter = presenter;
    }
}
