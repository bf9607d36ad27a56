package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the User-Agent of every request to the one DGLoginSession builds (system agent, app name,
 * version, app id and unique id).
 */
public class HeaderInterceptor implements Interceptor {

    private final String userAgent;

    public HeaderInterceptor(String userAgent) {
        this.userAgent = sanitize(userAgent);
    }

    /**
     * OkHttp rejects header values outside printable ASCII, so anything else becomes "?".
     */
    private static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(c == '\t' || (c >= 0x20 && c < 0x7f) ? c : '?');
        }
        return sb.toString().trim();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (!userAgent.isEmpty()) {
            builder.header("User-Agent", userAgent);
        }
        return chain.proceed(builder.build());
    }
}
