package com.sysabex.melvonia.service;

import com.sysabex.melvonia.client.dto.request.AuthorizeRequestDto;
import com.sysabex.melvonia.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.ChangePasswordRequestDto;
import com.sysabex.melvonia.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.LogoutRequestDto;
import com.sysabex.melvonia.client.dto.request.McLoginResultRequestDto;
import com.sysabex.melvonia.client.dto.request.RemoveAccountRequestDto;
import com.sysabex.melvonia.client.dto.response.AuthorizeResponseDto;
import com.sysabex.melvonia.client.dto.response.AutoLoginForAccountResponseDto;
import com.sysabex.melvonia.client.dto.response.ChangePasswordResponseDto;
import com.sysabex.melvonia.client.dto.response.GetAppConfigResponseDto;
import com.sysabex.melvonia.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.melvonia.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.melvonia.client.dto.response.LogoutResponseDto;
import com.sysabex.melvonia.client.dto.response.McLoginResultResponseDto;
import com.sysabex.melvonia.client.dto.response.RemoveAccountResponseDto;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Login server API, created by DGLoginSession against network.DgUrls.getContextUrl(). Bodies are
 * JSON (Jackson); every call is a POST under "dg/".
 */
public interface DGService {

    /**
     * Lists the contexts (app id, app name, context url) known to the server. No body is sent.
     */
    @POST("dg/getContextUrl.json")
    Call<GetContextUrlResponseDto> getContextUrl();

    /**
     * The app's config: regions, the default region, whether the region picker shows, and the
     * texts of the login screens. No body is sent.
     */
    @POST("dg/getAppConfig.json")
    Call<GetAppConfigResponseDto> getAppConfig();

    /**
     * First step of a login: the server answers with the flow type to follow.
     */
    @POST("dg/authorizeClient.json")
    Call<AuthorizeResponseDto> authorizeClient(@Body AuthorizeRequestDto requestDto);

    /**
     * Sent after the web login page has finished, to ask for the outcome of that login.
     */
    @POST("dg/authorizeClientResult.json")
    Call<AuthorizeResponseDto> authorizeClientResult(@Body AuthorizeRequestDto requestDto);

    /**
     * Sent after the Mobile Connect screen returns.
     */
    @POST("dg/mcLoginResult.json")
    Call<McLoginResultResponseDto> mcLoginResult(@Body McLoginResultRequestDto requestDto);

    @POST("dg/logout.json")
    Call<LogoutResponseDto> logout(@Body LogoutRequestDto requestDto);

    @POST("dg/changePassword.json")
    Call<ChangePasswordResponseDto> changePassword(@Body ChangePasswordRequestDto requestDto);

    /**
     * Returns the captcha image bytes. No body is sent.
     */
    @POST("dg/captcha.json")
    Call<ResponseBody> captcha();

    @POST("dg/autoLoginForAccount.json")
    Call<AutoLoginForAccountResponseDto> autoLoginForAccount(@Body AutoLoginForAccountRequestDto requestDto);

    @POST("dg/getLoginTypeForAccount.json")
    Call<GetLoginTypeResponseDto> getLoginTypeForAccount(@Body GetLoginTypeForAccountRequestDto requestDto);

    @POST("dg/removeAccount.json")
    Call<RemoveAccountResponseDto> removeAccount(@Body RemoveAccountRequestDto requestDto);
}
