/*
 * Declares, as abstract methods of a Repository subclass, the callback-based calls for menus,
 * privileges, the explore list, package contracts and orders, smile, mirror and flower count
 * updates, and SMS dispatch. Every method returns Unit, so results reach the caller only through
 * onSuccess with a typed response DTO or through onError with an ApiException. onComplete is
 * optional and defaults to null.
 */
package com.sysabex.bizce.data.repository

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
import com.sysabex.bizce.network.ApiException

/**
 * Because onComplete has a default but comes before required parameters such as priviledgeId or
 * packageId, callers that skip it must name the later arguments, for example
 * getPrivilegeDetail(onSuccess = a, onError = b, priviledgeId = id).
 */
abstract class HomeRepository : Repository {
    /**
     * Here onComplete is the last parameter, so a trailing lambda binds to onComplete, not
     * onSuccess.
     */
    abstract fun getMenuList(
        onSuccess: (MenuListResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    abstract fun getPrivilegeDetail(
        onSuccess: (PrivilegeDetailResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, priviledgeId: String
    )

    abstract fun activatePrivilege(
        onSuccess: (PrivilegeActivateResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, priviledgeId: String
    )

    abstract fun getPrivilegeListDetail(
        onSuccess: (PrivilegeListDetailResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, priviledgeName: String
    )

    abstract fun getExploredList(
        onSuccess: (ExploreListResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    abstract fun getContractBuyPackage(
        onSuccess: (ContractListResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, key: String
    )

    /**
     * Neither packageId nor version has a default, so both must be given.
     */
    abstract fun createOrder(
        onSuccess: (AddonPackageResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, packageId: String, version: String
    )

    /**
     * The three count updates share one shape, with a request DTO passed as lastuse and a matching
     * response DTO.
     */
    abstract fun upDateSmileCount(
        onSuccess: (SmileResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, lastuse: SmileRequestDto
    )

    abstract fun upDateMirrorCount(
        onSuccess: (MirrorUpdateResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, lastuse: MirrorUpdateRequestDto
    )

    abstract fun upDateFlowerCount(
        onSuccess: (FlowerUpdateResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, lastuse: FlowerUpdateRequestDto
    )

    abstract fun dispatchSms(
        onSuccess: (DispatchSmsResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, dispatchSms: DispatchSmsRequestDto
    )
}
