package network;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.dto.response.ContextUrlAppIdContext;

import okhttp3.HttpUrl;

/**
 * Addresses and timeouts of the login server. The base URL is the Java system property
 * "dg.baseUrl" (default "http://localhost:8081/"), read on every call so that it can be changed
 * before a session starts. A trailing "/" is added when missing.
 */
public final class DgUrls {

    public static final String BASE_URL_PROPERTY = "dg.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8081/";

    /**
     * Timeouts in seconds for every client the session builds.
     */
    public static int connectTimeout = 30;
    public static int readTimeout = 30;
    public static int writeTimeout = 30;

    private DgUrls() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return withSlash(url.trim());
    }

    /**
     * Base of DGService. Once getContextUrl has selected the session's context, its contextUrl is
     * used, resolved against the base URL (so it may be absolute or relative); a missing, empty or
     * unusable contextUrl keeps the base URL.
     */
    public static String getContextUrl() {
        String base = getBaseUrl();
        ContextUrlAppIdContext context = DGLoginSession.getInstance().getContextUrlAppId();
        if (context == null || context.getContextUrl() == null || context.getContextUrl().trim().isEmpty()) {
            return base;
        }
        HttpUrl baseUrl = HttpUrl.parse(base);
        HttpUrl resolved = baseUrl == null ? null : baseUrl.resolve(context.getContextUrl().trim());
        return resolved == null ? base : withSlash(resolved.toString());
    }

    /**
     * Host of the web login pages (their cookies are cleared with the session's).
     */
    public static String getFastLoginUrl() {
        return getBaseUrl();
    }

    /**
     * Base of GoogleAnalyticsService.
     */
    public static String getGaBaseUrl() {
        return getBaseUrl();
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
