/*
 * Loads an image URL for Glide as an InputStream. It builds an OkHttp request from the GlideUrl
 * and its headers, sends it asynchronously, and passes the response body's stream to Glide's
 * callback. loadData stores the callback and the live Call. OkHttp later calls onResponse or
 * onFailure, and both report back through that callback. cancel may run on another thread, which
 * is why the Call is volatile. cleanup closes the stream and body that onResponse captured and
 * drops the callback, so it belongs after the data has been consumed.
 */
package fetcher;

import com.bumptech.glide.load.HttpException;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

/**
 * {@link com.bumptech.glide.load.data.DataFetcher} implementation that uses an
 * OkHttp {@link Call} to execute an {@link Request}.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    /**
     * Both this and responseBody are set only in onResponse, and cleanup closes both of them.
     */
    private InputStream stream;
    private ResponseBody responseBody;
    private DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel can run on a different thread from the one that assigns the Call in
     * loadData.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(@NonNull com.bumptech.glide.Priority priority,
                  @NonNull final DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        // Each header from the GlideUrl is added with addHeader, which appends to any header of
        // the same name already on the builder instead of replacing it.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before the request is enqueued, so it is already in place when OkHttp delivers
        // the response.
        this.callback = callback;

        call = callFactory.newCall(request);

        // Enqueued through Firebase Performance so the request is traced
        FirebasePerfOkHttpClient.enqueue(call, this);

    }

    @Override
    public void cleanup() {
        // Closes the wrapped stream first and then the body; a failure to close the stream is
        // swallowed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Reads the field once into a local, so the null check and the cancel act on the same Call
        // even if loadData replaces it at the same moment.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        // Network-level failures such as timeouts or refused connections come here, while HTTP
        // error statuses go through onResponse.
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        responseBody = response.body();
        // isSuccessful means a 2xx status. Any other status, for example 404, becomes an
        // HttpException that carries the response message and code.
        if (response.isSuccessful()) {
            // checkNotNull throws if the response has no body. The declared length travels with
            // the wrapped byte stream.
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
