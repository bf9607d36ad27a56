/*
 * Lets each request override the connect, read and write timeouts through the CONNECT_TIMEOUT,
 * READ_TIMEOUT and WRITE_TIMEOUT headers, given in seconds. Each value starts from the chain's
 * current setting. A header that is present replaces that value, converted to milliseconds. The
 * request then proceeds on a chain set up with all three values.
 */
package com.sysabex.bizce.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeOutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // The request is forwarded without being rebuilt, so the timeout headers are also sent to
        // the server.
        var request = chain.request()

        // default values; in case they were set by setters;
        var connectTimeout = chain.connectTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()


        // load specific value for each request;
        //---------- CONNECT TIMEOUT --------
        val connectTimeoutHeader = request.header("CONNECT_TIMEOUT")

        // The header must parse as a Long, or toLong throws NumberFormatException; for example,
        // "30" becomes 30000 ms.
        if (connectTimeoutHeader != null)
            connectTimeout =
                TimeUnit.MILLISECONDS.convert(connectTimeoutHeader.toLong(), TimeUnit.SECONDS)
                    .toInt()

        //---------- READ TIMEOUT --------
        val readTimeoutHeader = request.header("READ_TIMEOUT")

        if (readTimeoutHeader != null)
            readTimeout =
                TimeUnit.MILLISECONDS.convert(readTimeoutHeader.toLong(), TimeUnit.SECONDS).toInt()

        //----------- WRITE TIMEOUT --------
        val writeTimeoutHeader = request.header("WRITE_TIMEOUT")

        if (writeTimeoutHeader != null)
            writeTimeout =
                TimeUnit.MILLISECONDS.convert(writeTimeoutHeader.toLong(), TimeUnit.SECONDS).toInt()

        // build if new timeout values to request;
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(request)
    }
}
