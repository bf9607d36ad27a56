/*
 * Configures the shared login session from a Builder and launches the login flow from an Activity
 * or Fragment, then turns the returned Intent into a DGResult. The constructor writes theme, app
 * id, language, dark mode and environment into DGLoginSession, clears the session, and stores
 * itself as the static instance. Every public start method funnels into one private method that
 * validates the app id and host, initialises the service and starts the dispatcher activity with
 * DG_REQUEST_CODE; callers then pass the result Intent to getDGResult. The static logout overloads
 * build a request, enqueue it, clear cookies at once, and clear the session when the call ends
 * either way.
 */
package com.sysabex.melvonia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sysabex.melvonia.client.dto.request.LogoutRequestDto;
import com.sysabex.melvonia.client.dto.response.LogoutResponseDto;
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity;
import com.sysabex.melvonia.model.DGEnv;
import com.sysabex.melvonia.model.exception.DGException;
import com.sysabex.melvonia.model.exception.DGExceptionType;
import com.sysabex.melvonia.model.result.DGResult;
import com.sysabex.melvonia.model.result.DGResultType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.DgLogger;
import util.DgUtils;

import widget.WidgetPresenterImpl;
import widget.WidgetViewImpl;

public class DGLoginCoordinator {

    /**
     * Action string exposed for a widget result broadcast; nothing in this class sends or receives
     * it.
     */
    public static final String DG_WIDGET_BROADCAST_RESULT = "com.sysabex.digitalgate.WIDGET_RESULT";

    /**
     * Request code used in both the Activity and Fragment paths; match it in the host's
     * onActivityResult before calling getDGResult.
     */
    public static final int DG_REQUEST_CODE = 888;

    /**
     * Assigned only by the constructor, so getInstance returns null until build() has run, and
     * each later build replaces it.
     */
    private static DGLoginCoordinator instance;

    /**
     * Copies every builder setting into the session singleton before clearInstances runs and
     * before this object becomes the static instance.
     */
    private DGLoginCoordinator(final Builder builder) {
        DGLoginSession.getInstance().setTheme(builder.getDGTheme());
        DGLoginSession.getInstance().setAppId(builder.appId);
        DGLoginSession.getInstance().setLanguage(builder.language);
        DGLoginSession.getInstance().setDarkMode(builder.darkMode);
        DGLoginSession.getInstance().setEnv(builder.dgEnv);
        clearInstances();

        instance = this;
    }

    private void checkParameters(final Activity activity, final Fragment fragment) throws DGException {
        if (DGLoginSession.getInstance().getAppId() == null) {
            throw new DGException(DGExceptionType.ERROR_NO_APP_ID_FOUND);
        }

        if (activity == null && fragment == null) {
            throw new DGException(DGExceptionType.ERROR_NO_FRAGMENT_ACTIVITY_FOUND);
        }
    }

    /**
     * Reads the DGResult stored under "bundle.key.item"; data must not be null.
     */
    public static DGResult getDGResult(final Intent data) {
        if (data.hasExtra("bundle.key.item")) {
            return (DGResult) data.getSerializableExtra("bundle.key.item");
        } else {
            // A missing extra yields a generic application error with a fixed Turkish message
            // instead of null.
            return new DGResult(DGResultType.ERROR_APPLICATON, "İşleminizi şu anda gerçekleştiremiyoruz.");
        }
    }

    public static DGLoginCoordinator getInstance() {
        return instance;
    }

    /**
     * Matches the Context overload except for the extra log line, which prints "<hidden>" or an
     * empty string so the client secret itself never reaches the log.
     */
    public static void logout(final Activity activity, final Integer appId) {
        LogoutRequestDto requestDto = new LogoutRequestDto();
        requestDto.setAppId(appId);
        DgLogger.log("DG_LOG: DGLoginCoordinator LOGOUT requestDto.setClientSecret: " + (DgUtils.getClientSecret(activity) != null ? "<hidden>" : ""));
        requestDto.setClientSecret(DgUtils.getClientSecret(activity));
        // The client version is a fixed literal repeated in all three overloads, so changing it
        // means editing each one.
        requestDto.setClientVersion("2.0.15");
        requestDto.setDeviceId(DgUtils.getDeviceId(activity));
        logoutFromApplication(activity, requestDto);
    }

    public static void logout(final Context context, final Integer appId) {
        LogoutRequestDto requestDto = new LogoutRequestDto();
        requestDto.setAppId(appId);
        requestDto.setClientSecret(DgUtils.getClientSecret(context));
        requestDto.setClientVersion("2.0.15");
        requestDto.setDeviceId(DgUtils.getDeviceId(context));
        logoutFromApplication(context, requestDto);
    }

    /**
     * The fragment must be attached, because its activity supplies the secret, the device id and
     * the context for the request.
     */
    public static void logout(final Fragment fragment, final Integer appId) {
        LogoutRequestDto requestDto = new LogoutRequestDto();
        requestDto.setAppId(appId);
        requestDto.setClientSecret(DgUtils.getClientSecret(fragment.getActivity()));
        requestDto.setClientVersion("2.0.15");
        requestDto.setDeviceId(DgUtils.getDeviceId(fragment.getActivity()));
        logoutFromApplication(fragment.getActivity(), requestDto);
    }

    /**
     * Enqueues the request asynchronously; the session is cleared in both callbacks, so a network
     * failure still ends the local session.
     */
    private static void logoutFromApplication(final Context context, final LogoutRequestDto requestDto) {
        DGLoginSession.getInstance().getDGServiceOrInit(context).logout(requestDto).enqueue(new Callback<LogoutResponseDto>() {
            @Override
            public void onFailure(@NonNull final Call<LogoutResponseDto> call, @NonNull final Throwable t) {
                DgLogger.log("DG_COOKIE: clearing onFailure logoutFromApplication");
                DGLoginSession.getInstance().clearSession(context);
            }

            @Override
            public void onResponse(@NonNull final Call<LogoutResponseDto> call, @NonNull final Response<LogoutResponseDto> response) {
                DgLogger.log("DG_COOKIE: clearing onResponselogoutFromApplication");
                DGLoginSession.getInstance().clearSession(context);
            }
        });

        // Runs right after enqueue rather than in a callback, so cookies are gone while the
        // request is still in flight.
        DgUtils.clearCookies(context);
    }

    /**
     * Shared body of all eight public start methods, each of which passes null for one host. If
     * both hosts were given, the fragment branch would win. Parameter checks come first, so a
     * missing app id throws before any service is initialised.
     */
    private void startForLogin(final Activity activity, final Fragment fragment, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled,final String actionType, final String transferToken) throws DGException {
        checkParameters(activity, fragment);

        if (fragment != null) {
            // The fragment path uses getContext both to initialise the service and to build the
            // intent.
            DGLoginSession.getInstance().initDGService(fragment.getContext());
            fragment.startActivityForResult(DGDispatcherActivity.createLoginIntent(fragment.getContext(), demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, actionType, transferToken), DG_REQUEST_CODE);
        } else if (activity != null) {
            DGLoginSession.getInstance().initDGService(activity);
            activity.startActivityForResult(DGDispatcherActivity.createLoginIntent(activity, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, actionType, transferToken), DG_REQUEST_CODE);
        }
    }

    /**
     * Passes a null context to clearSession; the constructor calls this on every build.
     */
    public void clearInstances() {
        DgLogger.log("DG_COOKIE: clearing DGLOGINCOORDINATOR clearInstances");
        DGLoginSession.getInstance().clearSession(null);
    }

    /**
     * These overloads differ only in host type and in whether actionType and transferToken are
     * forwarded; omitted ones go through as null.
     */
    public void startForLogin(final Activity activity, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled) throws DGException {
        startForLogin(activity, null, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, null, null);
    }

    public void startForLogin(final Activity activity, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled, final String actionType) throws DGException {
        startForLogin(activity, null, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, actionType, null);
    }

    public void startForLogin(final Fragment fragment, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled) throws DGException {
        startForLogin(null, fragment, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, null, null);
    }

    public void startForLogin(final Fragment fragment, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled , final String actionType) throws DGException {
        startForLogin(null, fragment, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, actionType, null);
    }

    public void startForLoginWithTransferToken(final Activity activity, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled, final String transferToken) throws DGException {
        startForLogin(activity, null, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, null, transferToken);
    }

    public void startForLoginWithTransferToken(final Activity activity, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled, final String actionType, final String transferToken) throws DGException {
        startForLogin(activity, null, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, actionType, transferToken);
    }

    public void startForLoginWithTransferToken(final Fragment fragment, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled, final String transferToken) throws DGException {
        startForLogin(null, fragment, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, null, transferToken);
    }

    public void startForLoginWithTransferToken(final Fragment fragment, final boolean demoFlow, final boolean disableCellLogin, final boolean autoLoginOnly, final boolean closeDisabled, final String actionType, final String transferToken) throws DGException {
        startForLogin(null, fragment, demoFlow, disableCellLogin, autoLoginOnly, closeDisabled, actionType, transferToken);
    }

    /**
     * Needs only a Context, so the host check is skipped while the app id is still required; the
     * presenter is set on the view before start is called.
     */
    public void startForWidgetLogin(final Context context) throws DGException {
        if (DGLoginSession.getInstance().getAppId() == null) {
            throw new DGException(DGExceptionType.ERROR_NO_APP_ID_FOUND);
        }

        DGLoginSession.getInstance().initDGService(context);
        WidgetViewImpl dgWidgetView = new WidgetViewImpl();
        dgWidgetView.setPresenter(new WidgetPresenterImpl(dgWidgetView));
        dgWidgetView.start(context);
    }

    /**
     * Collects settings for the constructor: language defaults to "TR", darkMode to false and
     * environment to PROD, while appId stays null unless set, and a null app id in the session
     * makes every login start throw.
     */
    public static class Builder {
        private DGTheme theme;
        private Integer appId;
        private String language = "TR";
        private Boolean darkMode = false;
        private DGEnv dgEnv = DGEnv.PROD;

        public Builder appId(final Integer appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Building has side effects: it configures the shared session and replaces the static
         * instance.
         */
        public DGLoginCoordinator build() {
            return new DGLoginCoordinator(this);
        }

        public Builder darkMode(final Boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public Builder environment(final DGEnv dgEnv) {
            this.dgEnv = dgEnv;
            return this;
        }

        /**
         * While no theme is set, each call returns a new default theme that is not stored.
         */
        public DGTheme getDGTheme() {
            if (theme == null) {
                return new DGTheme.Builder().build();
            }

            return theme;
        }

        public Builder language(final String language) {
            this.language = language;
            return this;
        }

        public Builder theme(final DGTheme theme) {
            this.theme = theme;
            return this;
        }
    }
}
