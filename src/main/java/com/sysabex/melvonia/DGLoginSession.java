/*
 * Holds process-wide login state in one lazily created instance: app config, language, theme, app
 * id, environment, selected context, stored session cookies and the Retrofit services built from
 * them. initDGService builds the main DGService against the context URL with request, cookie,
 * header and logging interceptors. A separate analytics service is built on first use with only
 * the header interceptor. Cookies are kept both in an in-memory set and in the WebView
 * CookieManager, and clearSession empties selected cookie values and resets the context. saveState
 * and restoreState carry the state across recreation; the service itself is not saved, only a flag
 * that makes restore rebuild it.
 */
package com.sysabex.melvonia;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sysabex.melvonia.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.melvonia.client.dto.response.GetAppConfigResponseDto;
import com.sysabex.melvonia.client.model.DGLanguage;
import com.sysabex.melvonia.client.model.RegionCode;
import com.sysabex.melvonia.model.DGEnv;
import com.sysabex.melvonia.service.DGService;
import com.sysabex.melvonia.service.GoogleAnalyticsService;

import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import network.CookieInterceptor;
import network.DgUrls;
import network.HeaderInterceptor;
import network.LoggingInterceptor;
import network.RequestInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import util.DgLogger;
import util.DgUtils;

public class DGLoginSession {
    /**
     * The single shared instance, created on the first getInstance call; every field below belongs
     * to it.
     */
    private static DGLoginSession instance;
    private DGService dgService;
    /**
     * Raw cookie strings stored by addCookie and joined by getCookieString. At most one entry
     * containing DGSession is kept, because addCookie drops older ones before adding a new one.
     */
    private HashSet<String> cookies = new HashSet<>();
    private GetAppConfigResponseDto appConfig;
    private String language;
    private DGTheme theme;
    private Integer appId;
    /**
     * Starts as an empty context and is replaced by selectContext or restoreState. It becomes null
     * after clearSession.
     */
    private ContextUrlAppIdContext contextUrlAppId = new ContextUrlAppIdContext();
    private DGEnv env;
    private String uniqueId;
    private Boolean autoLoginOnly;
    /**
     * Starts false, and isDarkMode also reads a null set through setDarkMode as false.
     */
    private Boolean darkMode = false;
    private GoogleAnalyticsService gaService;

    /**
     * Builds the User-Agent from the system http.agent property, adding " Mobile " only when the
     * agent does not already contain "mobile" in any letter case. It then appends the app label,
     * the app id and the device unique id. For example, an agent without that word and app id 7
     * gives "<agent> Mobile  ;App=Digital Gate (2.0.15), AppID(7); UniqueId=(<id>); ", and an
     * unset app id is appended as "null".
     */
    private static String buildUserAgent(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.getProperty("http.agent"));
        if (!sb.toString().toLowerCase(Locale.ENGLISH).contains("mobile")) {
            sb.append(" Mobile ");
        }
        sb.append(" ;App=Digital Gate (");
        sb.append("2.0.15");
        sb.append("), ");
        sb.append("AppID(");
        sb.append(DGLoginSession.getInstance().getAppId());
        sb.append("); ");
        sb.append("UniqueId=(");
        sb.append(DgUtils.getDeviceUniqueId(context));
        sb.append("); ");
        return sb.toString();
    }

    /**
     * Empties the in-memory cookie set, then reads and logs the WebView cookies for the context,
     * fast-login and web-login URLs. Only the context and fast-login values are passed to
     * clearCookieValues, so the whole cookie store is never wiped.
     */
    private void clearCookies(Context context) {
        // Recreates the set if it is null so the clear and later adds do not fail.
        if (cookies == null) {
            cookies = new HashSet<>();
        }
        cookies.clear();
        String contextUrlCookies = CookieManager.getInstance().getCookie(DgUrls.getContextUrl());
        String fastLoginCookies = CookieManager.getInstance().getCookie(DgUrls.getFastLoginUrl());
        String webLoginCookies = CookieManager.getInstance().getCookie(DgUrls.getFastLoginUrl() + "weblogin");
        DgLogger.log("DG_COOKIE: clearCookies: WILL NOT REMOVE ALL COOKIES contextURL:" + DgUrls.getContextUrl() + " current cookies:" + contextUrlCookies);
        DgLogger.log("DG_COOKIE: clearCookies: WILL NOT REMOVE ALL COOKIES fastLoginURL:" + DgUrls.getFastLoginUrl() + " current cookies:" + fastLoginCookies);
        DgLogger.log("DG_COOKIE: clearCookies: WILL NOT REMOVE ALL COOKIES webLoginURL:" + DgUrls.getFastLoginUrl() + "weblogin" + " current cookies:" + webLoginCookies);

        CookieManager cookieManager = CookieManager.getInstance();

        // From API 22, CookieManager.flush persists the edits. Older releases need a
        // CookieSyncManager created for this context and synced after the edits.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            clearCookieValues(cookieManager, contextUrlCookies, DgUrls.getContextUrl());
            clearCookieValues(cookieManager, fastLoginCookies, DgUrls.getFastLoginUrl());
            cookieManager.flush();
            DgLogger.log("DG_COOKIE: clearCookies: FASTLOGIN EMPTIED OWN COOKIES:");
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            clearCookieValues(cookieManager, contextUrlCookies, DgUrls.getContextUrl());
            clearCookieValues(cookieManager, fastLoginCookies, DgUrls.getFastLoginUrl());
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * Builds the analytics client with the same timeouts and User-Agent header as the main
     * service, but without the request, cookie and logging interceptors, and against the analytics
     * base URL.
     */
    private void createGaService(Context context) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(DgUrls.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(DgUrls.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(DgUrls.writeTimeout, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(new HeaderInterceptor(buildUserAgent(context)));
        JacksonConverterFactory jacksonFactory = createJacksonFactory();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DgUrls.getGaBaseUrl())
                .client(okHttpClientBuilder.build())
                .addConverterFactory(jacksonFactory)
                .build();
        gaService = retrofit.create(GoogleAnalyticsService.class);
    }

    /**
     * Lazily creates the instance and gives it a default theme from DGTheme.Builder. As a result,
     * getTheme falls back to DgUtils.loadTheme only after the theme has been set or restored as
     * null.
     */
    public static DGLoginSession getInstance() {
        if (instance == null) {
            instance = new DGLoginSession();
            instance.theme = new DGTheme.Builder().build();
        }
        return instance;
    }

    @NonNull
    private JacksonConverterFactory createJacksonFactory() {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return JacksonConverterFactory.create(objectMapper);
    }

    // Empties the own cookie values only when a DGSession cookie is present
    private void clearCookieValues(CookieManager cookieManager, String contextUrlCookies, String url) {
        // A null string, or one with no semicolon, is replaced by ";", which yields no DGSession
        // part, so nothing is cleared. For example, "DGSession=1; mcrm=2" finds the DGSession part
        // and blanks mcrm, while "DGSession=1" alone leaves every value as it is.
        contextUrlCookies = contextUrlCookies != null && contextUrlCookies.contains(";") ? contextUrlCookies : ";";
        String[] cookies = contextUrlCookies.split(";");
        String cookie = null;
        for (String s : cookies) {
            if (s.contains("DGSession")) {
                cookie = s;
                break;
            }
        }
        if (cookie != null) {
            // The checks look for each name anywhere in the whole string. Setting a name to an
            // empty value overwrites its value rather than removing the cookie.
            if (contextUrlCookies.contains("mcrm")) {
                cookieManager.setCookie(url, "mcrm=");
            }
            if (contextUrlCookies.contains("openTab")) {
                cookieManager.setCookie(url, "openTab=");
            }
            if (contextUrlCookies.contains("email")) {
                cookieManager.setCookie(url, "email=");
            }
        }
    }

    private HashSet<String> getCookies() {
        return cookies;
    }

    /**
     * Joins every stored cookie with a trailing semicolon in HashSet iteration order. For example,
     * {"a=1","b=2"} gives "a=1;b=2;", and an empty set gives an empty string.
     */
    public static String getCookieString() {
        StringBuilder cookies = new StringBuilder();
        HashSet<String> cookieSet = DGLoginSession.getInstance().getCookies();

        for (String cookie : cookieSet) {
            cookies.append(cookie).append(";");
        }
        return cookies.toString();

    }

    public Boolean isDarkMode() {
        return darkMode == null ? false : darkMode;
    }

    public GetAppConfigResponseDto getAppConfig() {
        return appConfig;
    }

    /**
     * The login screens' texts are read again from the new config.
     */
    public void setAppConfig(GetAppConfigResponseDto appConfig) {
        this.appConfig = appConfig;
        util.DgStrings.clear();
    }

    public ContextUrlAppIdContext getContextUrlAppId() {
        return contextUrlAppId;
    }

    /**
     * Expects appConfig to be set, because it is dereferenced without a null check.
     */
    public List<RegionCode> getRegionCodes() {
        return appConfig.getRegionCodeList();
    }

    /**
     * Returns the region whose id matches the config's default region. When none matches, it
     * returns a newly built region with code +90 and ISO code TR.
     */
    public RegionCode getDefaultRegionCode() {
        List<RegionCode> regionCodeList = getRegionCodes();
        for (RegionCode regionCode : regionCodeList) {
            if (regionCode.getId() == appConfig.getDefaultRegion()) {
                return regionCode;
            }
        }
        RegionCode regionCode = new RegionCode();
        regionCode.setRegionCode("+90");
        regionCode.setCountryName("T\u00fcrkiye");
        regionCode.setCountryIsoCode("TR");

        return regionCode;
    }

    public DGService getDGService() {
        return dgService;
    }

    public Integer getAppId() {
        return appId;
    }

    /**
     * Returns a new empty map when no config is loaded; otherwise it returns whatever map the
     * config holds.
     */
    public Map<String, String> getConfigMap() {
        if (appConfig == null) {
            return new HashMap<>();
        } else {
            return appConfig.getConfigMap();
        }
    }

    public DGTheme getTheme(Context context) {
        if (this.theme == null) {
            this.theme = DgUtils.loadTheme(context);
        }
        return this.theme;
    }

    /**
     * Falls back to getDefaultRegionCode when no region has the given id.
     */
    public RegionCode getRegionCodeById(int id) {
        List<RegionCode> regionCodeList = getRegionCodes();
        for (RegionCode regionCode : regionCodeList) {
            if (regionCode.getId() == id) {
                return regionCode;
            }
        }
        return getDefaultRegionCode();
    }

    /**
     * Builds the screen-view hit with fixed platform, agent, version and package values. The
     * client id reuses the device unique id, and the OS and device fields both come from
     * getDeviceInfo. The returned call is not yet sent; BaseLoginFragment enqueues it.
     */
    Call<ResponseBody> sendFastLoginScreenView(Context context, String paramScreenName) {
        String platform = "Android";
        String userAgent = "FastLogin";
        String appVersion = "2.0.15";
        String appId = "com.sysabex.fastlogin";
        String screenName = paramScreenName;
        String uniqueId = DgUtils.getDeviceUniqueId(context);
        String clientId = uniqueId;
        String deviceId = DgUtils.getDeviceId(context);
        String osInfo = DgUtils.getDeviceInfo(context);
        String deviceInfo = DgUtils.getDeviceInfo(context);
        return getGaService(context).sendScreenView(uniqueId, clientId, platform, deviceId, osInfo, deviceInfo, userAgent, appVersion, appId, screenName);
    }

    /**
     * A null error marks the event as a success in both status and result label. A non-null error
     * marks both as failure and is sent unchanged next to the label.
     */
    public Call<ResponseBody> sendLoginEvent(Context context, String error, String label) {
        String platform = "Android";
        String userAgent = "FastLogin";
        String appVersion = "2.0.15";
        String appId = "com.sysabex.fastlogin";
        String category = "Function";
        String action = "Login";
        String status = error == null ? "Success" : "Failure";
        String resultLabel = error == null ? "Success" : "Failure";
        String uniqueId = DgUtils.getDeviceUniqueId(context);
        String clientId = uniqueId;
        String deviceId = DgUtils.getDeviceId(context);
        String osInfo = DgUtils.getDeviceInfo(context);
        String deviceInfo = DgUtils.getDeviceInfo(context);
        return getGaService(context).sendGaEvent(uniqueId, clientId, label, error, status, platform, deviceId, osInfo, deviceInfo, userAgent, appVersion, appId, category, action, resultLabel);
    }

    /**
     * The DGService is not stored, only a flag recording whether one existed. App id and
     * auto-login-only are written only when non-null, so a later restore keeps the current values
     * for those keys.
     */
    public void saveState(Bundle outState) {
        outState.putSerializable("bundle.key.login.app.config", appConfig);
        outState.putString("bundle.key.login.app.lang", language);
        outState.putSerializable("bundle.key.login.cookies", cookies);
        outState.putParcelable("bundle.key.login.theme", theme);
        if (appId != null) outState.putInt("bundle.key.login.app.id", appId);
        outState.putBoolean("bundle.key.login.dgservice.flag", dgService != null);
        outState.putSerializable("bundle.key.login.context.list", contextUrlAppId);
        outState.putSerializable("bundle.key.login.env", env);
        outState.putString("bundle.key.login.unique.id", uniqueId);
        if (autoLoginOnly != null) outState.putBoolean("bundle.key.login.auto.login.only", autoLoginOnly);
        outState.putBoolean("bundle.key.login.dark.mode", darkMode);
    }

    /**
     * Does nothing for a null bundle. Each value is read only when its key is present, so missing
     * keys keep the current values.
     */
    public void restoreState(Bundle savedInstanceState, Context context) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("bundle.key.login.app.config")) {
            appConfig = (GetAppConfigResponseDto) savedInstanceState.getSerializable("bundle.key.login.app.config");
        }

        if (savedInstanceState.containsKey("bundle.key.login.app.lang")) {
            language = savedInstanceState.getString("bundle.key.login.app.lang");
        }
        if (savedInstanceState.containsKey("bundle.key.login.cookies")) {
            cookies = (HashSet<String>) savedInstanceState.getSerializable("bundle.key.login.cookies");
        }
        if (savedInstanceState.containsKey("bundle.key.login.theme")) {
            theme = savedInstanceState.getParcelable("bundle.key.login.theme");
        }
        if (savedInstanceState.containsKey("bundle.key.login.app.id")) {
            appId = savedInstanceState.getInt("bundle.key.login.app.id");
        }
        if (savedInstanceState.containsKey("bundle.key.login.dark.mode")) {
            darkMode = savedInstanceState.getBoolean("bundle.key.login.dark.mode", false);
        }
        // Runs after the theme and app id are restored, because initDGService applies the theme
        // and its User-Agent includes the instance's app id.
        if (savedInstanceState.getBoolean("bundle.key.login.dgservice.flag", false)) {
            initDGService(context);
        }
        if (savedInstanceState.containsKey("bundle.key.login.context.list")) {
            contextUrlAppId = (ContextUrlAppIdContext) savedInstanceState.getSerializable("bundle.key.login.context.list");
        }
        if (savedInstanceState.containsKey("bundle.key.login.env")) {
            env = (DGEnv) savedInstanceState.getSerializable("bundle.key.login.env");
        }
        if (savedInstanceState.containsKey("bundle.key.login.unique.id")) {
            uniqueId = savedInstanceState.getString("bundle.key.login.unique.id");
        }
        if (savedInstanceState.containsKey("bundle.key.login.auto.login.only")) {
            autoLoginOnly = savedInstanceState.getBoolean("bundle.key.login.auto.login.only");
        }
    }

    public void setTheme(DGTheme theme) {
        this.theme = theme;
    }

    public void setEnv(DGEnv env) {
        this.env = env;
    }

    public void setAutoLoginOnly(Boolean autoLoginOnly) {
        this.autoLoginOnly = autoLoginOnly;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Picks the first context whose app id equals the session's app id, and keeps the previous
     * selection when none matches. Each context must carry a non-null app id, since equals is
     * called on it.
     */
    public void selectContext(List<ContextUrlAppIdContext> contextList) {
        for (ContextUrlAppIdContext context : contextList) {
            if (context.getAppId().equals(DGLoginSession.getInstance().getAppId())) {
                contextUrlAppId = context;
                break;
            }
        }
    }

    /**
     * Builds the analytics service on first use under a class lock, checking again inside the lock
     * so concurrent callers build it only once. Returns null when the service is not yet built and
     * no context is given.
     */
    public GoogleAnalyticsService getGaService(Context context) {
        if (this.gaService == null) {
            synchronized (DGLoginSession.class) {
                if (this.gaService == null) {
                    if (context == null) {
                        return null;
                    }
                    createGaService(context);
                }
            }
        }
        return gaService;
    }

    public void setDarkMode(Boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Applies the current theme, then replaces dgService with a new Retrofit service based at the
     * context URL. Interceptors run in the order they are added (request, cookie, header with the
     * User-Agent, then logging), so logging sees the request after the others have changed it.
     */
    public void initDGService(Context context) {
        DgUtils.applyTheme(context, DGLoginSession.getInstance().getTheme(context));
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(DgUrls.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(DgUrls.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(DgUrls.writeTimeout, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(new RequestInterceptor());
        okHttpClientBuilder.addInterceptor(new CookieInterceptor());
        okHttpClientBuilder.addInterceptor(new HeaderInterceptor(buildUserAgent(context)));
        okHttpClientBuilder.addInterceptor(new LoggingInterceptor());

        java.net.CookieManager cookieManager = new java.net.CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // Before API 22, the CookieSyncManager must already exist when addCookie calls
        // CookieSyncManager.getInstance, which throws otherwise.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
            CookieSyncManager.createInstance(context);

        JacksonConverterFactory jacksonFactory = createJacksonFactory();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DgUrls.getContextUrl())
                .client(okHttpClientBuilder.build())
                .addConverterFactory(jacksonFactory)
                .build();

        this.dgService = retrofit.create(DGService.class);
    }

    /**
     * A cookie containing DGSession replaces every stored one that contains it, and the set is
     * iterated through a copy so entries can be removed during the loop. All stored cookies, not
     * only the new one, are then written to the WebView CookieManager for the context URL. They
     * are persisted with flush or, before API 22, with a sync.
     */
    public void addCookie(String cookie) {
        List<String> cookies = new ArrayList<>(this.cookies);

        if (cookie.contains("DGSession")) {
            for (String savedCookie : cookies) {
                if (savedCookie != null && savedCookie.contains("DGSession")) {
                    this.cookies.remove(savedCookie);
                }
            }
        }
        this.cookies.add(cookie);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();

        List<String> cookies2 = new ArrayList<>(this.cookies);
        for (String savedCookie : cookies2) {
            if (savedCookie != null) {
                cookieManager.setCookie(DgUrls.getContextUrl(), savedCookie);
                CookieManager.getInstance().getCookie(DgUrls.getContextUrl());
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Builds the service only when none exists; calling initDGService directly forces a rebuild.
     */
    public DGService getDGServiceOrInit(Context context) {
        if (dgService == null) {
            initDGService(context);
        }
        return dgService;
    }

    public Boolean getAutoLoginOnly() {
        return autoLoginOnly;
    }

    /**
     * Defaults to PROD when no environment has been set or restored.
     */
    public DGEnv getEnv() {
        return env == null ? DGEnv.PROD : env;
    }

    /**
     * Cookies are cleared only when a context is given. The selected context becomes null rather
     * than empty, and the cached strings are dropped in either case.
     */
    public void clearSession(Context context) {
        if (context != null) {
            getInstance().clearCookies(context);
        }
        contextUrlAppId = null;
        util.DgStrings.clear();
    }

    /**
     * Defaults to the TR language when none is set or the stored value is empty.
     */
    public String getLanguage() {
        return language == null || language.isEmpty() ? DGLanguage.TR.toString() : language;
    }
}
