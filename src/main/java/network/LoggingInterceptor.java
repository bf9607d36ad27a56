package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import util.DgLogger;

/**
 * Logs each call's method, URL, status and duration through DgLogger. Headers and bodies are not
 * logged, as they carry cookies, secrets and tokens.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        DgLogger.log("DG_HTTP: --> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            DgLogger.logError("DG_HTTP: <-- FAILED " + request.url() + ": " + e.getMessage());
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        DgLogger.log("DG_HTTP: <-- " + response.code() + " " + request.url() + " (" + tookMs + " ms)");
        return response;
    }
}
