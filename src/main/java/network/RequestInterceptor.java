/*
 * Copies each outgoing request with JSON as the default Accept value and the session's current
 * language as Accept-Language, then passes the copy down the chain.
 */
package network;

import com.sysabex.melvonia.DGLoginSession;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every request as a JSON call in the session's language (Accept and Accept-Language).
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header("Accept") == null) {
            builder.header("Accept", "application/json");
        }
        // header() replaces any Accept-Language the caller set; lower-casing with the English
        // locale keeps an "I" from becoming a dotless "ı" on Turkish devices.
        builder.header("Accept-Language", DGLoginSession.getInstance().getLanguage().toLowerCase(Locale.ENGLISH));
        return chain.proceed(builder.build());
    }
}
