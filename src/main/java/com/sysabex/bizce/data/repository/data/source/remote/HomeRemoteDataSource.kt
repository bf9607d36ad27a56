/*
 * Sends home-screen requests to the remote BizceService and hands each reply back through plain
 * Kotlin callbacks. Every public method follows the same path: it wraps a request DTO with
 * RequestFactory.getRequestDto, calls the matching service endpoint, runs that call on the RxJava
 * io scheduler and delivers the outcome on the Android main thread. A CallbackWrapper subclass
 * then routes the outcome to the caller's success, error or optional completed lambda. The only
 * state is the injected service, so calls do not depend on each other and may run in any order.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.contract.ContractListResponseDto
import com.sysabex.bizce.client.dto.contract.GetContractsRequestDto
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsRequestDto
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsResponseDto
import com.sysabex.bizce.client.dto.flower.FlowerUpdateRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerUpdateResponseDto
import com.sysabex.bizce.client.dto.menu.ExploreListRequestDto
import com.sysabex.bizce.client.dto.menu.ExploreListResponseDto
import com.sysabex.bizce.client.dto.menu.MenuListRequestDto
import com.sysabex.bizce.client.dto.menu.MenuListResponseDto
import com.sysabex.bizce.client.dto.menu.PrivilegeActivateRequestDto
import com.sysabex.bizce.client.dto.menu.PrivilegeActivateResponseDto
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailRequestDto
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailResponseDto
import com.sysabex.bizce.client.dto.menu.PrivilegeListDetailRequestDto
import com.sysabex.bizce.client.dto.menu.PrivilegeListDetailResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateResponseDto
import com.sysabex.bizce.client.dto.packageSales.AddonPackageRequestDto
import com.sysabex.bizce.client.dto.packageSales.AddonPackageResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRequestDto
import com.sysabex.bizce.client.dto.smile.SmileResponseDto
import com.sysabex.bizce.data.repository.data.source.HomeDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The service is a public var, so swapping it affects every request started after the change.
 * Requests already subscribed keep the instance they were built with.
 */
class HomeRemoteDataSource(var service: BizceService) : HomeDataSource {

    /**
     * Adds no behaviour of its own and returns whatever the HomeDataSource default produces.
     */
    override fun getGeneralError(): Exception {
        return super.getGeneralError()
    }

    /**
     * The SMS request DTO comes from the caller and is not inspected here. It is only passed
     * through RequestFactory before reaching the service.
     */
    override fun dispatchSms(
        success: (DispatchSmsResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        dispatchSmsRequestDto: DispatchSmsRequestDto
    ) {
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) makes the three callbacks below run on the
        // main thread, so caller lambdas may touch UI. Reordering or dropping either call changes
        // which thread the lambdas run on.
        service
            .dispatchSms(RequestFactory.getRequestDto(dispatchSmsRequestDto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DispatchSmsResponseDto>() {
                // Forwards the typed response unchanged. Any checks on its content are left to the
                // CallbackWrapper base class or the caller.
                override fun onSuccess(t: DispatchSmsResponseDto) {
                    success(t)
                }

                // Failures arrive already converted to ApiException, so callers only handle that
                // one error type.
                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                // completed is optional. The safe call with let runs it only when the caller
                // passed a lambda, and a null value just skips this step.
                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * Takes no request data. A freshly constructed MenuListRequestDto is wrapped on every call, so
     * two calls send equivalent requests.
     */
    override fun getMenuList(
        success: (MenuListResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service
            .getMenuList(RequestFactory.getRequestDto(MenuListRequestDto()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<MenuListResponseDto>() {
                override fun onSuccess(t: MenuListResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * The parameter is named flowerRequestDto but has type MirrorUpdateRequestDto, and it is sent
     * to service.mirrorUpdate, not to any flower endpoint.
     */
    override fun mirrorUpdateCount(
        success: (MirrorUpdateResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        flowerRequestDto: MirrorUpdateRequestDto
    ) {
        service
            .mirrorUpdate(RequestFactory.getRequestDto(flowerRequestDto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<MirrorUpdateResponseDto>() {
                override fun onSuccess(t: MirrorUpdateResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * Structured the same way as mirrorUpdateCount. Only the DTO types and the service endpoint
     * (smileUpdateCount) differ.
     */
    override fun smileUpdateCount(
        success: (SmileResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        smileRequestDto: SmileRequestDto
    ) {
        service
            .smileUpdateCount(RequestFactory.getRequestDto(smileRequestDto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<SmileResponseDto>() {
                override fun onSuccess(t: SmileResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * Sends the caller's FlowerUpdateRequestDto to service.flowerUpdateCount. The response reaches
     * success as a FlowerUpdateResponseDto.
     */
    override fun flowerUpdateCount(
        success: (FlowerUpdateResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        flowerRequestDto: FlowerUpdateRequestDto
    ) {
        service
            .flowerUpdateCount(RequestFactory.getRequestDto(flowerRequestDto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<FlowerUpdateResponseDto>() {
                override fun onSuccess(t: FlowerUpdateResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * urlPostfix is not used to build a URL here. It is only passed to the
     * PrivilegeListDetailRequestDto constructor, and that DTO is wrapped like the others.
     */
    override fun getPrivilegeListDetail(
        success: (PrivilegeListDetailResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        urlPostfix: String
    ) {
        service
            .getPrivilegeListDetail(RequestFactory.getRequestDto(PrivilegeListDetailRequestDto(urlPostfix)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<PrivilegeListDetailResponseDto>() {
                override fun onSuccess(t: PrivilegeListDetailResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * The String privilegeId becomes the single constructor argument of PrivilegeDetailRequestDto.
     * No validation happens here, so an empty id is still sent.
     */
    override fun getPrivilegeDetail(
        success: (PrivilegeDetailResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        privilegeId: String
    ) {
        service
            .getPrivilegeDetail(RequestFactory.getRequestDto(PrivilegeDetailRequestDto(privilegeId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<PrivilegeDetailResponseDto>() {
                override fun onSuccess(t: PrivilegeDetailResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * Activation is identified only by offerId, which is passed to PrivilegeActivateRequestDto.
     * The response is forwarded as a PrivilegeActivateResponseDto.
     */
    override fun activatePrivilege(
        success: (PrivilegeActivateResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        offerId: String
    ) {
        service
            .activatePrivilege(RequestFactory.getRequestDto(PrivilegeActivateRequestDto(offerId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<PrivilegeActivateResponseDto>() {
                override fun onSuccess(t: PrivilegeActivateResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * Calls service.getExploredlist, spelled with a lowercase l unlike this method. Renaming
     * either side means updating this call. Like getMenuList, it sends a new empty
     * ExploreListRequestDto each time.
     */
    override fun getExploredList(
        success: (ExploreListResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        service
            .getExploredlist(RequestFactory.getRequestDto(ExploreListRequestDto()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<ExploreListResponseDto>() {
                override fun onSuccess(t: ExploreListResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * Calls service.getContractBuyPackage with a GetContractsRequestDto built from offerId. The
     * result is a ContractListResponseDto, not a package type.
     */
    override fun contractBuyPackage(
        success: (ContractListResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        offerId: String
    ) {
        service
            .getContractBuyPackage(RequestFactory.getRequestDto(GetContractsRequestDto(offerId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<ContractListResponseDto>() {
                override fun onSuccess(t: ContractListResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }

    /**
     * Takes email before offerId, but the request DTO is built as AddonPackageRequestDto(offerId,
     * email). Changing the parameter order of either this method or the DTO constructor can
     * silently swap the two strings.
     */
    override fun createOrder(
        success: (AddonPackageResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        email: String,
        offerId: String
    ) {
        // This is the same chain as the other methods: wrap with RequestFactory, subscribe on io,
        // observe on main, then forward to success, error or completed. Here the response reaches
        // success as an AddonPackageResponseDto.
        service
            .createOrder(RequestFactory.getRequestDto(AddonPackageRequestDto(offerId, email)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<AddonPackageResponseDto>() {
                override fun onSuccess(t: AddonPackageResponseDto) {
                    success(t)
                }

                override fun onFail(apiException: ApiException) {
                    error(apiException)
                }

                override fun onCompleted() {
                    completed?.let { it() }
                }
            })
    }
}
