package network;

import com.sysabex.melvonia.DGLoginSession;

import java.io.IOException;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the server session: the session's cookies go out in a Cookie header, and every cookie a
 * response sets is stored in the session (which also hands it to the WebView, so the web login
 * page shares the session). Only name=value is kept; a cookie that is already expired is ignored.
 */
public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookieHeader = toCookieHeader(DGLoginSession.getCookieString());
        if (!cookieHeader.isEmpty()) {
            request = request.newBuilder().header("Cookie", cookieHeader).build();
        }

        Response response = chain.proceed(request);

        List<String> setCookies = response.headers("Set-Cookie");
        for (String setCookie : setCookies) {
            Cookie cookie = Cookie.parse(response.request().url(), setCookie);
            if (cookie == null || cookie.expiresAt() < System.currentTimeMillis()) {
                continue;
            }
            DGLoginSession.getInstance().addCookie(cookie.name() + "=" + cookie.value());
        }
        return response;
    }

    /**
     * "a=1;b=2;" becomes "a=1; b=2".
     */
    private static String toCookieHeader(String cookies) {
        StringBuilder sb = new StringBuilder();
        if (cookies == null) {
            return "";
        }
        for (String cookie : cookies.split(";")) {
            String trimmed = cookie.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(trimmed);
        }
        return sb.toString();
    }
}
