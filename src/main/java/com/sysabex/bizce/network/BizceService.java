/*
 * Declares the Retrofit endpoints of the app's backend. Every method is a POST to a fixed path
 * under /bizce, except control, whose path is supplied at call time. Each call returns an RxJava
 * Observable that emits the retrofit2 Response, so status code and headers stay readable, and an
 * HTTP error status arrives as a normal emission rather than onError. Bodies are converted by
 * whatever converter the Retrofit instance is built with. Most replies are a RestResponse wrapping
 * the endpoint's DTO. Fixed paths begin with "/", so they resolve from the host root and any path
 * in the base URL is dropped.
 */
package com.sysabex.bizce.network;

import com.sysabex.bizce.client.dto.base.RestResponse;
import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto;
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto;
import com.sysabex.bizce.client.dto.contract.ContractListResponseDto;
import com.sysabex.bizce.client.dto.contract.GetContractsRequestDto;
import com.sysabex.bizce.client.dto.deeplink.DeepLinkRequestDto;
import com.sysabex.bizce.client.dto.deeplink.DeepLinkResponseDto;
import com.sysabex.bizce.client.dto.discount.DiscountAddItemResponseDto;
import com.sysabex.bizce.client.dto.discount.DiscountDeleteItemRequestDto;
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemRequestDto;
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto;
import com.sysabex.bizce.client.dto.discount.DiscountFieldRequestDto;
import com.sysabex.bizce.client.dto.discount.DiscountFieldtemResponseDto;
import com.sysabex.bizce.client.dto.discount.DiscountItemDeleteResponseDto;
import com.sysabex.bizce.client.dto.discount.DiscountItemResponseDto;
import com.sysabex.bizce.client.dto.discount.DiscountLikeRequestDto;
import com.sysabex.bizce.client.dto.discount.DiscountListItemRequestDto;
import com.sysabex.bizce.client.dto.discount.DiscountListItemResponseDto;
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsRequestDto;
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsResponseDto;
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto;
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto;
import com.sysabex.bizce.client.dto.flower.FlowerUpdateRequestDto;
import com.sysabex.bizce.client.dto.flower.FlowerUpdateResponseDto;
import com.sysabex.bizce.client.dto.login.LoginRequestDto;
import com.sysabex.bizce.client.dto.login.LoginResponseDto;
import com.sysabex.bizce.client.dto.logout.LogoutRequestDto;
import com.sysabex.bizce.client.dto.logout.LogoutResponseDto;
import com.sysabex.bizce.client.dto.menu.ExploreListRequestDto;
import com.sysabex.bizce.client.dto.menu.ExploreListResponseDto;
import com.sysabex.bizce.client.dto.menu.MenuListRequestDto;
import com.sysabex.bizce.client.dto.menu.MenuListResponseDto;
import com.sysabex.bizce.client.dto.menu.PrivilegeActivateRequestDto;
import com.sysabex.bizce.client.dto.menu.PrivilegeActivateResponseDto;
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailRequestDto;
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailResponseDto;
import com.sysabex.bizce.client.dto.menu.PrivilegeListDetailRequestDto;
import com.sysabex.bizce.client.dto.menu.PrivilegeListDetailResponseDto;
import com.sysabex.bizce.client.dto.menu.ProfileRequestDto;
import com.sysabex.bizce.client.dto.menu.ProfileResponseDto;
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto;
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto;
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateRequestDto;
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateResponseDto;
import com.sysabex.bizce.client.dto.packageSales.AddonPackageRequestDto;
import com.sysabex.bizce.client.dto.packageSales.AddonPackageResponseDto;
import com.sysabex.bizce.client.dto.permission.GetETKPermissionRequestDto;
import com.sysabex.bizce.client.dto.permission.GetETKPermissionResponseDto;
import com.sysabex.bizce.client.dto.permission.GetETKTKodListRequestDto;
import com.sysabex.bizce.client.dto.permission.GetETKTKodListResponsetDto;
import com.sysabex.bizce.client.dto.permission.ShowLightingTextRequestDto;
import com.sysabex.bizce.client.dto.permission.ShowLightingTextResponseDto;
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionRequestDto;
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionResponeDto;
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementRequestDto;
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementResponseDto;
import com.sysabex.bizce.client.dto.profile.ProfileEditRequestDto;
import com.sysabex.bizce.client.dto.profile.ProfileEditResponseDto;
import com.sysabex.bizce.client.dto.reportlog.ReportLogRequestDto;
import com.sysabex.bizce.client.dto.reportlog.ReportLogResponseDto;
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto;
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto;
import com.sysabex.bizce.client.dto.smile.SmileRequestDto;
import com.sysabex.bizce.client.dto.smile.SmileResponseDto;
import com.sysabex.bizce.client.dto.startup.StartAppRequestDto;
import com.sysabex.bizce.client.dto.startup.StartAppResponseDto;
import com.sysabex.bizce.network.response.GetControlJsonResponseDto;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface BizceService {

    /**
     * A multipart request with two kinds of part: the "requestDto" part carries the String data,
     * and each element of pictureList is added as its own part exactly as built by the caller. An
     * empty list sends only the requestDto part. Retrofit and OkHttp give these three header names
     * no meaning of their own. They reach the client's interceptor chain as ordinary headers,
     * where something must read them to apply the 90 values as timeouts.
     */
    @Headers({
            "CONNECT_TIMEOUT:90",
            "READ_TIMEOUT:90",
            "WRITE_TIMEOUT:90"
    })
    @Multipart
    @POST("/bizce/discount/saveDiscount.json")
    Observable<Response<RestResponse<DiscountAddItemResponseDto>>> sendDiscountItem(
            @Part("requestDto") String data,
            @Part List<MultipartBody.Part> pictureList);

    /**
     * The method name differs from the path; the request goes to permission/showlightingText.json.
     */
    @POST("/bizce/permission/showlightingText.json")
    Observable<Response<RestResponse<ShowLightingTextResponseDto>>> acceptClarificationText(
            @Body ShowLightingTextRequestDto toServer);

    /**
     * The login DTO is sent as the request body and the reply is parsed into LoginResponseDto
     * inside RestResponse.
     */
    @POST("/bizce/api/login.json")
    Observable<Response<RestResponse<LoginResponseDto>>> login(
            @Body LoginRequestDto toServer);

    /**
     * Posts to getETKTKodList.json. Its request and response types both live in the permission
     * package.
     */
    @POST("/bizce/permission/getETKTKodList.json")
    Observable<Response<RestResponse<GetETKTKodListResponsetDto>>> getETKKodList(
            @Body GetETKTKodListRequestDto toServer);

    /**
     * Posts to startapp/startApp.json, with StartAppRequestDto as the body.
     */
    @POST("/bizce/startapp/startApp.json")
    Observable<Response<RestResponse<StartAppResponseDto>>> startApp(
            @Body StartAppRequestDto toServer);

    /**
     * Posts the user agreement DTO to permission/writeUserAgreement.json.
     */
    @POST("/bizce/permission/writeUserAgreement.json")
    Observable<Response<RestResponse<WriteUserAgreementResponseDto>>> writeUserAgreement(
            @Body WriteUserAgreementRequestDto toServer);

    /**
     * Writes the permission settings through writeETKPermission.json. getSettingsPermission below
     * reads them back through getETKPermission.json.
     */
    @POST("/bizce/permission/writeETKPermission.json")
    Observable<Response<RestResponse<WriteETKPermissionResponeDto>>> activeSettingsPermission(
            @Body WriteETKPermissionRequestDto toServer);

    @POST("/bizce/permission/getETKPermission.json")
    Observable<Response<RestResponse<GetETKPermissionResponseDto>>> getSettingsPermission(
            @Body GetETKPermissionRequestDto toServer);

    /**
     * Posts to privilege/activate.json. The two privilege methods that follow read a list detail
     * and a single detail from the same privilege path.
     */
    @POST("/bizce/privilege/activate.json")
    Observable<Response<RestResponse<PrivilegeActivateResponseDto>>> activatePrivilege(
            @Body PrivilegeActivateRequestDto toServer);

    @POST("/bizce/privilege/getPrivilegeListDetail.json")
    Observable<Response<RestResponse<PrivilegeListDetailResponseDto>>> getPrivilegeListDetail(
            @Body PrivilegeListDetailRequestDto toServer);

    @POST("/bizce/privilege/getPrivilegeDetail.json")
    Observable<Response<RestResponse<PrivilegeDetailResponseDto>>> getPrivilegeDetail(
            @Body PrivilegeDetailRequestDto toServer);

    /**
     * Fetches discount data: getDiscountList returns a list, and getDiscountItem below returns one
     * item from discountDetail.json.
     */
    @POST("/bizce/discount/getDiscountList.json")
    Observable<Response<RestResponse<DiscountListItemResponseDto>>> getDiscountList(
            @Body DiscountListItemRequestDto toServer);

    @POST("/bizce/discount/discountDetail.json")
    Observable<Response<RestResponse<DiscountDetailItemResponseDto>>> getDiscountItem(
            @Body DiscountDetailItemRequestDto toServer);

    /**
     * Posts to deleteDiscount.json with a DiscountDeleteItemRequestDto.
     */
    @POST("/bizce/discount/deleteDiscount.json")
    Observable<Response<RestResponse<DiscountItemDeleteResponseDto>>> deleteDiscountItem(
            @Body DiscountDeleteItemRequestDto toServer);

    /**
     * Posts to fillDiscountField.json.
     */
    @POST("/bizce/discount/fillDiscountField.json")
    Observable<Response<RestResponse<DiscountFieldtemResponseDto>>> getDiscountListField(
            @Body DiscountFieldRequestDto toServer);

    /**
     * Adding and removing a like share the same request and response types and differ only in
     * path: addLikeDiscount.json here, deleteDiscountLike.json in the next method.
     */
    @POST("/bizce/discount/addLikeDiscount.json")
    Observable<Response<RestResponse<DiscountItemResponseDto>>> sendLikeDiscount(
            @Body DiscountLikeRequestDto toServer);

    @POST("/bizce/discount/deleteDiscountLike.json")
    Observable<Response<RestResponse<DiscountItemResponseDto>>> sendDeleteDiscountLike(
            @Body DiscountLikeRequestDto toServer);

    /**
     * Posts the logout DTO to logout/logout.json.
     */
    @POST("/bizce/logout/logout.json")
    Observable<Response<RestResponse<LogoutResponseDto>>> logout(
            @Body LogoutRequestDto toServer);

    /**
     * Posts to menu/getMenuList.json.
     */
    @POST("/bizce/menu/getMenuList.json")
    Observable<Response<RestResponse<MenuListResponseDto>>> getMenuList(
            @Body MenuListRequestDto toServer);

    /**
     * The path is under /explore/, while its DTOs come from the menu package.
     */
    @POST("/bizce/explore/getExploreList.json")
    Observable<Response<RestResponse<ExploreListResponseDto>>> getExploredlist(
            @Body ExploreListRequestDto toServer);

    /**
     * Fetches the contract list from contract/getContracts.json.
     */
    @POST("/bizce/contract/getContracts.json")
    Observable<Response<RestResponse<ContractListResponseDto>>> getContractBuyPackage(
            @Body GetContractsRequestDto toServer);

    /**
     * Creating and editing a profile send the same ProfileEditRequestDto and share a response
     * type. Only the path differs: createUser.json here, editProfile.json in the next method.
     */
    @POST("/bizce/profile/createUser.json")
    Observable<Response<RestResponse<ProfileEditResponseDto>>> createUserProfile(
            @Body ProfileEditRequestDto toServer);

    @POST("/bizce/profile/editProfile.json")
    Observable<Response<RestResponse<ProfileEditResponseDto>>> updateProfileUserInfo(
            @Body ProfileEditRequestDto toServer);

    /**
     * createOrder posts to package/addonPackageSales.json.
     */
    @POST("/bizce/package/addonPackageSales.json")
    Observable<Response<RestResponse<AddonPackageResponseDto>>> createOrder(
            @Body AddonPackageRequestDto toServer);

    /**
     * Posts to contactus/sendMail.json.
     */
    @POST("/bizce/contactus/sendMail.json")
    Observable<Response<RestResponse<ContactUsResponseDto>>> sendContactUsMessage(
            @Body ContactUsRequestDto toServer);

    /**
     * The path is under /content/, not under a dispatch path.
     */
    @POST("/bizce/content/dispatchSms.json")
    Observable<Response<RestResponse<DispatchSmsResponseDto>>> dispatchSms(
            @Body DispatchSmsRequestDto toServer);

    /**
     * The two mirror calls post to mirrorUpdate.json and mirrorRecognize.json respectively.
     */
    @POST("/bizce/mirror/mirrorUpdate.json")
    Observable<Response<RestResponse<MirrorUpdateResponseDto>>> mirrorUpdate(
            @Body MirrorUpdateRequestDto toServer);

    @POST("/bizce/mirror/mirrorRecognize.json")
    Observable<Response<RestResponse<MirrorRecognizeResponseDto>>> mirrorRecognize(
            @Body MirrorRecognizeRequestDto toServer);

    /**
     * Posts to profile/getProfileList.json, while its DTO types come from the menu package.
     */
    @POST("/bizce/profile/getProfileList.json")
    Observable<Response<RestResponse<ProfileResponseDto>>> getProfile(
            @Body ProfileRequestDto toServer);

    /**
     * photoRecognization posts to smile/smileRecognize.json.
     */
    @POST("/bizce/smile/smileRecognize.json")
    Observable<Response<RestResponse<SmileRecognizeResponseDto>>> photoRecognization(
            @Body SmileRecognizeRequestDto toServer);

    /**
     * The smile and flower count updates use parallel paths, updateSmileCount.json and
     * updateFlowerCount.json, each with its own DTO pair.
     */
    @POST("/bizce/smile/updateSmileCount.json")
    Observable<Response<RestResponse<SmileResponseDto>>> smileUpdateCount(
            @Body SmileRequestDto toServer);

    @POST("/bizce/flower/updateFlowerCount.json")
    Observable<Response<RestResponse<FlowerUpdateResponseDto>>> flowerUpdateCount(
            @Body FlowerUpdateRequestDto toServer);

    /**
     * Posts to flower/flowerRecognize.json.
     */
    @POST("/bizce/flower/flowerRecognize.json")
    Observable<Response<RestResponse<FlowerRecognizeResponseDto>>> flowerRecognize(
            @Body FlowerRecognizeRequestDto toServer);

    /**
     * Posts to report/writeReportLog.json.
     */
    @POST("/bizce/report/writeReportLog.json")
    Observable<Response<RestResponse<ReportLogResponseDto>>> writeReportLog(
            @Body ReportLogRequestDto toServer);

    /**
     * Posts to deepLink/getDeepLink.json.
     */
    @POST("/bizce/deepLink/getDeepLink.json")
    Observable<Response<RestResponse<DeepLinkResponseDto>>> getDeepLink(
            @Body DeepLinkRequestDto toServer);

    @POST("{fullUrl}")
    Observable<Response<GetControlJsonResponseDto>> control(@Path(value = "fullUrl", encoded = true) String fullUrl);
}
