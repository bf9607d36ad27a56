/*
 * Wraps each profile-related BizceService call behind the ProfileDataSource callback interface.
 * Every method builds or receives a request DTO and passes it through
 * RequestFactory.getRequestDto. It then runs the service call on the RxJava IO scheduler and
 * observes the result on the Android main thread. A CallbackWrapper subclass per call forwards its
 * success, failure and completion hooks to the caller's lambdas, so callers deal only with plain
 * functions and never with RxJava types. The methods share no state beyond the injected service,
 * and the shown code imposes no order between calls.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto
import com.sysabex.bizce.client.dto.menu.ProfileRequestDto
import com.sysabex.bizce.client.dto.menu.ProfileResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKPermissionRequestDto
import com.sysabex.bizce.client.dto.permission.GetETKPermissionResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKTKodListRequestDto
import com.sysabex.bizce.client.dto.permission.GetETKTKodListResponsetDto
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionRequestDto
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionResponeDto
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.client.dto.profile.ProfileEditRequestDto
import com.sysabex.bizce.client.dto.profile.ProfileEditResponseDto
import com.sysabex.bizce.data.repository.data.source.ProfileDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The service is a var, so assigning a new instance affects every later call, while requests
 * already started keep using the instance they were created from.
 */
class ProfileRemoteDataSource(var service: BizceService) : ProfileDataSource {
    /**
     * Wraps the boolean status in a WriteETKPermissionRequestDto and sends it to
     * activeSettingsPermission on the service.
     */
    override fun activeSettingsPermission(success: (WriteETKPermissionResponeDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?, status: Boolean, version: String) {
        val requestDto = WriteETKPermissionRequestDto(status)
        // subscribeOn puts the network work on the IO thread pool, and observeOn moves the
        // callbacks to the main thread so success and error can touch UI directly. Dropping either
        // step would run the request or the callbacks on whatever thread the stream happened to
        // use.
        this.service.activeSettingsPermission(RequestFactory.getRequestDto(requestDto = requestDto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<WriteETKPermissionResponeDto>() {
                    // Each override only forwards to the matching lambda, so all result handling
                    // lives with the caller.
                    override fun onSuccess(t: WriteETKPermissionResponeDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        // The ApiException from CallbackWrapper is handed to the caller unchanged.
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        // completed is optional, and the safe call means a null completion lambda
                        // is simply skipped instead of throwing.
                        completed?.invoke()
                    }
                })



    }
    /**
     * Wraps the whole Profile in a ProfileEditRequestDto for createUserProfile. getProfileUserInfo
     * builds the same request type, and the two methods differ only in the service endpoint they
     * call.
     */
    override fun createProfile(success: (ProfileEditResponseDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?, profileInfo: Profile) {
        val requestDto = ProfileEditRequestDto(profileInfo)
        this.service.createUserProfile(RequestFactory.getRequestDto(requestDto = requestDto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<ProfileEditResponseDto>() {
                    override fun onSuccess(t: ProfileEditResponseDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        completed?.invoke()
                    }
                })
    }

    /**
     * Takes no input from the caller, because the GetETKTKodListRequestDto is built with no
     * arguments. The success lambda gets the GetETKTKodListResponsetDto as delivered by the
     * wrapper.
     */
    override fun getETKKodList(success: (GetETKTKodListResponsetDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?){
        val requestDto = GetETKTKodListRequestDto()
        this.service.getETKKodList(RequestFactory.getRequestDto(requestDto = requestDto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<GetETKTKodListResponsetDto>() {
                    override fun onSuccess(t: GetETKTKodListResponsetDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        completed?.invoke()
                    }
                })
    }

    /**
     * Builds a ProfileRequestDto with no arguments and calls service.getProfile. The
     * ProfileResponseDto is passed to success without any mapping.
     */
    override fun getProfileList(success: (ProfileResponseDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?) {
        val requestDto = ProfileRequestDto()
        this.service.getProfile(RequestFactory.getRequestDto(requestDto = requestDto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<ProfileResponseDto>() {
                    override fun onSuccess(t: ProfileResponseDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        completed?.invoke()
                    }
                })
    }

    /**
     * Sends the given profile to updateProfileUserInfo, so despite its name this method writes
     * data to the server. It uses the same ProfileEditRequestDto shape that createProfile sends to
     * createUserProfile.
     */
    override fun getProfileUserInfo(success: (ProfileEditResponseDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?, profile: Profile) {
        val requestDto = ProfileEditRequestDto(profile)
        this.service.updateProfileUserInfo(RequestFactory.getRequestDto(requestDto = requestDto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<ProfileEditResponseDto>() {
                    override fun onSuccess(t: ProfileEditResponseDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        completed?.invoke()
                    }
                })
    }

    /**
     * Takes no input; the GetETKPermissionRequestDto is created inline at the call instead of in a
     * local.
     */
    override fun getSettingsPermission(success: (GetETKPermissionResponseDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?) {
        // Like the other calls in this class, the DTO passes through RequestFactory.getRequestDto.
        this.service.getSettingsPermission(RequestFactory.getRequestDto(requestDto = GetETKPermissionRequestDto()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<GetETKPermissionResponseDto>() {
                    override fun onSuccess(t: GetETKPermissionResponseDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        completed?.invoke()
                    }
                })
    }

    /**
     * Unlike the other methods, this one takes a finished ContactUsRequestDto from the caller. It
     * goes straight to RequestFactory.getRequestDto without being wrapped in another DTO.
     */
    override fun sendContactUsMessage(success: (ContactUsResponseDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?, contactUsRequestDto: ContactUsRequestDto) {
        this.service.sendContactUsMessage(RequestFactory.getRequestDto(requestDto = contactUsRequestDto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<ContactUsResponseDto>() {
                    override fun onSuccess(t: ContactUsResponseDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        completed?.invoke()
                    }
                })
    }
}
