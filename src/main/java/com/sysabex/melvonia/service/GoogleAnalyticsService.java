/*
 * Retrofit interface for two analytics reports, a screen view and an event, each posted as a
 * URL-encoded form and answered with a raw body that the interface does not parse. Both carry the
 * same device and app fields; the event adds a label, error, status, category, action and result
 * label.
 */
package com.sysabex.melvonia.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Analytics reports, posted as forms to network.DgUrls.getGaBaseUrl(). A null argument leaves its
 * field out of the form.
 */
public interface GoogleAnalyticsService {

    @FormUrlEncoded
    @POST("ga/screenView.json")
    Call<ResponseBody> sendScreenView(@Field("uniqueId") String uniqueId,
                                      @Field("clientId") String clientId,
                                      @Field("platform") String platform,
                                      @Field("deviceId") String deviceId,
                                      @Field("osInfo") String osInfo,
                                      @Field("deviceInfo") String deviceInfo,
                                      @Field("userAgent") String userAgent,
                                      @Field("appVersion") String appVersion,
                                      @Field("appId") String appId,
                                      @Field("screenName") String screenName);

    /**
     * Event report: the shared device and app fields plus the event's own fields. OkHttp holds the
     * connection until whoever reads the returned ResponseBody closes it.
     */
    @FormUrlEncoded
    @POST("ga/event.json")
    Call<ResponseBody> sendGaEvent(@Field("uniqueId") String uniqueId,
                                   @Field("clientId") String clientId,
                                   @Field("label") String label,
                                   @Field("error") String error,
                                   @Field("status") String status,
                                   @Field("platform") String platform,
                                   @Field("deviceId") String deviceId,
                                   @Field("osInfo") String osInfo,
                                   @Field("deviceInfo") String deviceInfo,
                                   @Field("userAgent") String userAgent,
                                   @Field("appVersion") String appVersion,
                                   @Field("appId") String appId,
                                   @Field("category") String category,
                                   @Field("action") String action,
                                   @Field("resultLabel") String resultLabel);
}
