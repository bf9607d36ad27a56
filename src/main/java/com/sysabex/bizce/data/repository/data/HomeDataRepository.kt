/*
 * Implements HomeRepository as a thin layer over a HomeDataSource: each override forwards its
 * callbacks and arguments in the same order to one data source method and returns nothing. Unlike
 * the discount repository, every signature here takes the callbacks first and the request values
 * last. Results and errors reach callers only through success and fail, and complete is nullable
 * and handed over as given. Some overrides call data source methods with different names, as noted
 * where they occur.
 */
package com.sysabex.bizce.data.repository.data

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
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.data.repository.data.source.HomeDataSource
import com.sysabex.bizce.network.ApiException

/**
 * dataSource is a var, so swapping it redirects every later call made through this repository.
 */
class HomeDataRepository(var dataSource: HomeDataSource) : HomeRepository() {

    override fun activatePrivilege(
        success: (PrivilegeActivateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        offerId: String
    ) {
        dataSource.activatePrivilege(success, fail, complete, offerId)
    }

    /**
     * email and offerId are both Strings and are passed in that order, so swapping them at a call
     * site would still compile.
     */
    override fun createOrder(
        success: (AddonPackageResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        email: String,
        offerId: String
    ) {
        dataSource.createOrder(success, fail, complete, email, offerId)
    }

    /**
     * The SMS request DTO is passed as is; any validation of its contents happens past this layer.
     */
    override fun dispatchSms(
        success: (DispatchSmsResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        dispatchSmsRequestDto: DispatchSmsRequestDto
    ) {
        dataSource.dispatchSms(success, fail, complete, dispatchSmsRequestDto)
    }

    /**
     * The contract purchase lookup maps to the data source's contractBuyPackage and answers with a
     * ContractListResponseDto.
     */
    override fun getContractBuyPackage(
        success: (ContractListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        offerId: String
    ) {
        dataSource.contractBuyPackage(success, fail, complete, offerId)
    }

    override fun getExploredList(
        success: (ExploreListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.getExploredList(success, fail, complete)
    }

    override fun getMenuList(
        success: (MenuListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.getMenuList(success, fail, complete)
    }

    override fun getPrivilegeDetail(
        success: (PrivilegeDetailResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        privilegeId: String
    ) {
        dataSource.getPrivilegeDetail(success, fail, complete, privilegeId)
    }

    /**
     * urlPostFix is passed on unchanged, and this layer adds no separator or encoding before the
     * data source uses it.
     */
    override fun getPrivilegeListDetail(
        success: (PrivilegeListDetailResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        urlPostFix: String
    ) {
        dataSource.getPrivilegeListDetail(success, fail, complete, urlPostFix)
    }

    /**
     * The flower, mirror and smile updates map to flowerUpdateCount, mirrorUpdateCount and
     * smileUpdateCount, each with its own request and response DTO pair.
     */
    override fun upDateFlowerCount(
        success: (FlowerUpdateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        flowerRequestDto: FlowerUpdateRequestDto
    ) {
        dataSource.flowerUpdateCount(success, fail, complete, flowerRequestDto)
    }

    override fun upDateMirrorCount(
        success: (MirrorUpdateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        mirrorRequestDto: MirrorUpdateRequestDto
    ) {
        dataSource.mirrorUpdateCount(success, fail, complete, mirrorRequestDto)
    }

    override fun upDateSmileCount(
        success: (SmileResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        smileRequestDto: SmileRequestDto
    ) {
        dataSource.smileUpdateCount(success, fail, complete, smileRequestDto)
    }
}
