package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.DGTheme;
import com.sysabex.melvonia.client.dto.base.BaseResponseDto;
import com.sysabex.melvonia.client.dto.base.ResultStatus;
import com.sysabex.melvonia.client.dto.response.BaseLoginResponseDto;
import com.sysabex.melvonia.client.model.FlowType;

import java.util.Locale;
import java.util.UUID;

import network.DgUrls;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers of the login library: values kept in SharedPreferences (client secret, device id, app
 * name, theme), device facts, result bundles, cookie clean-up and login analytics. Every method
 * accepts a null context and then stores nothing and returns null (or a default).
 */
public final class DgUtils {

    /**
     * Keys of the bundle built by toBundle; DGDispatcherActivity reads clientSecret, loginToken
     * and url.
     */
    public static final String KEY_LOGIN_TOKEN = "loginToken";
    public static final String KEY_CLIENT_SECRET = "clientSecret";
    public static final String KEY_URL = "url";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MSISDN = "msisdn";
    public static final String KEY_REGION_CODE_ID = "regionCodeId";
    public static final String KEY_RESULT_MESSAGE = "resultMessage";

    private static final String PREFS_NAME = "com.sysabex.melvonia.prefs";
    private static final String PREF_CLIENT_SECRET = "dg.client.secret";
    private static final String PREF_DEVICE_ID = "dg.device.id";
    private static final String PREF_APP_NAME = "dg.app.name";
    private static final String PREF_THEME_BACKGROUND_COLOR = "dg.theme.background.color";

    private DgUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Stored values ///////////////////////////////////////////////////////////////////////////////

    public static void saveClientSecret(Context context, String clientSecret) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(PREF_CLIENT_SECRET, clientSecret).apply();
    }

    public static String getClientSecret(Context context) {
        if (context == null) {
            return null;
        }
        return prefs(context).getString(PREF_CLIENT_SECRET, null);
    }

    public static void clearClientSecret(Context context) {
        if (context == null) {
            return;
        }
        prefs(context).edit().remove(PREF_CLIENT_SECRET).apply();
    }

    public static void saveAppName(Context context, String appName) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(PREF_APP_NAME, appName).apply();
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        return prefs(context).getString(PREF_APP_NAME, null);
    }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public static synchronized String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = prefs(context);
        String deviceId = prefs.getString(PREF_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString(PREF_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * The platform's ANDROID_ID, or the device id when there is none. The value is cached in the
     * session, whose checks require it.
     */
    public static String getDeviceUniqueId(Context context) {
        String uniqueId = DGLoginSession.getInstance().getUniqueId();
        if (uniqueId != null || context == null) {
            return uniqueId;
        }
        uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = getDeviceId(context);
        }
        DGLoginSession.getInstance().setUniqueId(uniqueId);
        return uniqueId;
    }

    /**
     * For example "Android 14 (API 34); Google Pixel 7".
     */
    public static String getDeviceInfo(Context context) {
        return String.format(Locale.ENGLISH, "Android %s (API %d); %s %s",
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL);
    }

    /**
     * The SIM operator code (MCC and MNC, for example "28601"), or "" without a readable SIM. The
     * server decides from it whether the SIM is one of its own operator's.
     */
    public static String getSysabexSim(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "";
        }
        String operator = telephonyManager.getSimOperator();
        return operator == null ? "" : operator;
    }

    /**
     * Stores the theme so that loadTheme returns it, also after the process is recreated.
     */
    public static void applyTheme(Context context, DGTheme theme) {
        if (context == null || theme == null) {
            return;
        }
        prefs(context).edit().putInt(PREF_THEME_BACKGROUND_COLOR, theme.getBackgroundColor()).apply();
    }

    /**
     * The theme stored by applyTheme, or the default theme when none is stored.
     */
    public static DGTheme loadTheme(Context context) {
        DGTheme.Builder builder = new DGTheme.Builder();
        if (context != null) {
            SharedPreferences prefs = prefs(context);
            if (prefs.contains(PREF_THEME_BACKGROUND_COLOR)) {
                builder.setBackgroundColor(prefs.getInt(PREF_THEME_BACKGROUND_COLOR, 0));
            }
        }
        return builder.build();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // Cookies /////////////////////////////////////////////////////////////////////////////////////

    /**
     * Expires every WebView cookie of the login hosts (context url and fast login url). Cookies of
     * other hosts are left alone.
     */
    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        expireCookies(cookieManager, DgUrls.getContextUrl());
        expireCookies(cookieManager, DgUrls.getFastLoginUrl());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else if (context != null) {
            CookieSyncManager.createInstance(context).sync();
        }
        DgLogger.log("DG_COOKIE: DgUtils clearCookies done");
    }

    private static void expireCookies(CookieManager cookieManager, String url) {
        String cookies = cookieManager.getCookie(url);
        if (TextUtils.isEmpty(cookies)) {
            return;
        }
        for (String cookie : cookies.split(";")) {
            int separator = cookie.indexOf('=');
            String name = (separator >= 0 ? cookie.substring(0, separator) : cookie).trim();
            if (!name.isEmpty()) {
                cookieManager.setCookie(url, name + "=; Max-Age=0");
            }
        }
    }

    // Result bundles //////////////////////////////////////////////////////////////////////////////

    /**
     * The values a next screen needs: login token, client secret, page url, email, msisdn,
     * region id and result message. A null response gives an empty bundle.
     */
    public static Bundle toBundle(BaseLoginResponseDto response) {
        Bundle bundle = new Bundle();
        if (response == null) {
            return bundle;
        }
        bundle.putString(KEY_LOGIN_TOKEN, response.getLoginToken());
        bundle.putString(KEY_CLIENT_SECRET, response.getClientSecret());
        bundle.putString(KEY_URL, response.getUrl());
        bundle.putString(KEY_EMAIL, response.getEmail());
        bundle.putString(KEY_MSISDN, response.getMsisdn());
        bundle.putInt(KEY_REGION_CODE_ID, response.getRegionCodeId());
        if (response.getResultStatus() != null) {
            bundle.putString(KEY_RESULT_MESSAGE, response.getResultStatus().getResultMessage());
        }
        return bundle;
    }

    /**
     * Same content as toBundle; used by the login screens for the result of a login step.
     */
    public static Bundle createResultBundle(BaseLoginResponseDto response) {
        return toBundle(response);
    }

    // Messages and analytics //////////////////////////////////////////////////////////////////////

    /**
     * A response is an error when its flow type is EXIT; its message is then the reason.
     */
    private static boolean isErrorResult(BaseResponseDto response) {
        return response != null && response.getResultStatus() != null
                && response.getResultStatus().getFlowType() == FlowType.EXIT;
    }

    /**
     * Reports a failed login step for the given label (the login method).
     */
    public static void logLoginError(Activity activity, String errorMessage, String label) {
        sendLoginEvent(activity, errorMessage == null ? "" : errorMessage, label);
    }

    /**
     * Reports the outcome of a login step: a failure with its message for an error result,
     * otherwise a success.
     */
    public static void logLoginResult(Activity activity, BaseResponseDto response, String label) {
        if (isErrorResult(response)) {
            String message = response.getResultStatus().getResultMessage();
            sendLoginEvent(activity, message == null ? "" : message, label);
        } else {
            sendLoginEvent(activity, null, label);
        }
    }

    /**
     * Reports the failure and shows the message as a toast, which outlives the screen that
     * finishes right after.
     */
    public static void showErrorMessage(Activity activity, String message, String label) {
        logLoginError(activity, message, label);
        if (activity != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows and reports the message of an error result (see showErrorMessage). Any other result
     * is left to the caller's routing.
     */
    public static void showResultError(Activity activity, BaseResponseDto response, String label) {
        if (isErrorResult(response)) {
            ResultStatus status = response.getResultStatus();
            showErrorMessage(activity, status.getResultMessage(), label);
        }
    }

    /**
     * Fire and forget: a failed report never affects the flow.
     */
    private static void sendLoginEvent(Activity activity, String error, String label) {
        if (activity == null) {
            return;
        }
        try {
            Call<ResponseBody> call = DGLoginSession.getInstance().sendLoginEvent(activity, error, label);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    DgLogger.log("DG_LOG: login event not sent: " + t.getMessage());
                }
            });
        } catch (RuntimeException e) {
            DgLogger.logError("DG_LOG: login event not sent: " + e.getMessage());
        }
    }
}
