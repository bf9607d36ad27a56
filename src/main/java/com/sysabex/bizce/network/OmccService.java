/*
 * Posts a caller-built RequestBody to the token path and returns the raw, unparsed ResponseBody
 * inside a Response.
 */
package com.sysabex.bizce.network;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OmccService {

    @POST("/paymentmanagement/rest/token")
    Observable<Response<ResponseBody>> getStringRequestBody(
            @Body RequestBody token);
}
