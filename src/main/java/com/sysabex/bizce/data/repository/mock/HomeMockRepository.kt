/*
 * Serves the home screen's repository calls from bundled JSON instead of the network. Most
 * overrides pass a fixed asset name and a DTO class to MockHelper.getRestMockResponse, which waits
 * briefly, parses the asset, and reports through the caller's own success, fail and completed
 * callbacks. Request arguments such as offer ids, emails, request DTOs and URL postfixes only
 * satisfy the HomeRepository signatures and never reach the lookup. So each method returns the
 * same canned payload on every call, delivered on a background coroutine thread.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.client.dto.contract.ContractListResponseDto
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsRequestDto
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsResponseDto
import com.sysabex.bizce.client.dto.flower.FlowerUpdateRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerUpdateResponseDto
import com.sysabex.bizce.client.dto.menu.ExploreListResponseDto
import com.sysabex.bizce.client.dto.menu.MenuListResponseDto
import com.sysabex.bizce.client.dto.menu.PrivilegeActivateResponseDto
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailResponseDto
import com.sysabex.bizce.client.dto.menu.PrivilegeListDetailResponseDto
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateResponseDto
import com.sysabex.bizce.client.dto.packageSales.AddonPackageResponseDto
import com.sysabex.bizce.client.dto.smile.SmileRequestDto
import com.sysabex.bizce.client.dto.smile.SmileResponseDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.network.ApiException

/**
 * Used as the Context through which MockHelper opens assets; being a var, reassigning it changes
 * the context used by later calls.
 */
class HomeMockRepository(var app: BizceApp) : HomeRepository() {
    /**
     * Asset base names that MockHelper prefixes with response/, so FILENAME_MENU_LIST is read from
     * the asset path response/getMenuList.
     */
    companion object {
        const val FILENAME_BUY_PACKAGE = "getContratsBuyPackage"
        const val FILENAME_CREATE_ORDER = "createOrder"
        const val FILENAME_SMILE_UPDATE_COUNT = "smileUpdateCount"
        const val FILENAME_MENU_LIST = "getMenuList"
        const val FILENAME_EXPLORED = "explored"
        const val FILENAME_PRIVILEGE_LIST_DETAIL = "getPrivilegeListDetail"
        const val FILENAME_PRIVILEGE_DETAIL = "getPrivilegeDetail"
        const val FILENAME_PRIVILEGE_ACTIVATE = "activatePrivilege"
    }

    /**
     * offerId is ignored, so every offer gets whatever response/getContratsBuyPackage holds; if
     * parsing yields no object, fail receives a JsonException before completed runs.
     */
    override fun getContractBuyPackage(
        success: (ContractListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        offerId: String
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_BUY_PACKAGE, ContractListResponseDto::class.java, success, fail, completed)
    }

    /**
     * Both email and offerId are ignored, so every order produces the same
     * AddonPackageResponseDto.
     */
    override fun createOrder(
        success: (AddonPackageResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        email: String,
        offerId: String
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_CREATE_ORDER, AddonPackageResponseDto::class.java, success, fail, completed)
    }

    override fun dispatchSms(
        success: (DispatchSmsResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        finish: (() -> Unit)?,
        dispatchSmsRequestDto: DispatchSmsRequestDto
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_CREATE_ORDER, DispatchSmsResponseDto::class.java, success, fail, finish)
    }

    /**
     * The request DTO is not read, and the count in the reply is whatever the asset stores, so
     * repeated calls never change it.
     */
    override fun upDateSmileCount(
        success: (SmileResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        smileRequestDto: SmileRequestDto
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_SMILE_UPDATE_COUNT, SmileResponseDto::class.java, success, fail, completed)
    }

    override fun upDateFlowerCount(
        success: (FlowerUpdateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        flowerRequestDto: FlowerUpdateRequestDto
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_SMILE_UPDATE_COUNT, FlowerUpdateResponseDto::class.java, success, fail, completed)
    }

    override fun upDateMirrorCount(
        success: (MirrorUpdateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        flowerRequestDto: MirrorUpdateRequestDto
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Takes no request data, so the menu depends only on the asset contents; edit that JSON to
     * change what the mocked screen shows.
     */
    override fun getMenuList(
        success: (MenuListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_MENU_LIST, MenuListResponseDto::class.java, success, fail, completed)
    }

    override fun getExploredList(
        success: (ExploreListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_EXPLORED, ExploreListResponseDto::class.java, success, fail, completed)
    }

    /**
     * urlPostFix plays no part in the lookup, so every postfix returns the one list stored in
     * response/getPrivilegeListDetail.
     */
    override fun getPrivilegeListDetail(
        success: (PrivilegeListDetailResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        urlPostFix: String
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_PRIVILEGE_LIST_DETAIL, PrivilegeListDetailResponseDto::class.java, success, fail, completed)
    }

    /**
     * privilegeId is ignored, so every privilege shows the same detail.
     */
    override fun getPrivilegeDetail(
        success: (PrivilegeDetailResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        privilegeId: String
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_PRIVILEGE_DETAIL, PrivilegeDetailResponseDto::class.java, success, fail, completed)
    }

    /**
     * The outcome depends only on whether the asset parses, never on offerId.
     */
    override fun activatePrivilege(
        success: (PrivilegeActivateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        offerId: String
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_PRIVILEGE_ACTIVATE, PrivilegeActivateResponseDto::class.java, success, fail, completed)
    }
}
