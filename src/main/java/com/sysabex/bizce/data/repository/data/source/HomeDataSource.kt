/*
 * Declares the data source calls for menus, privileges, the explore list, package contracts and
 * orders, smile, flower and mirror count updates, and SMS dispatch. Every call takes a typed
 * success callback, a fail callback receiving an ApiException and an optional onComplete
 * defaulting to null. Request data comes after the callbacks, which affects how the default can be
 * used.
 */
package com.sysabex.bizce.data.repository.data.source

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

interface HomeDataSource : BaseDataSource {
    /**
     * Calls without request data, like this one and getExploredList, can be invoked with only
     * success and fail.
     */
    fun getMenuList(
        success: (MenuListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
    )

    /**
     * onComplete has a default but sits before the required privilegeId, so a caller that wants to
     * skip it must pass privilegeId by name; a positional call has to supply onComplete
     * explicitly, even as null.
     */
    fun getPrivilegeListDetail(
        success: (PrivilegeListDetailResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        privilegeId: String
    )

    fun getPrivilegeDetail(
        success: (PrivilegeDetailResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        privilegeId: String
    )

    fun activatePrivilege(
        success: (PrivilegeActivateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        privilegeId: String
    )

    fun getExploredList(
        success: (ExploreListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
    )

    fun contractBuyPackage(
        success: (ContractListResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        packageId: String
    )

    /**
     * packageId and number are both Strings, so swapping them in a positional call still compiles;
     * naming the arguments keeps them apart.
     */
    fun createOrder(
        success: (AddonPackageResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        packageId: String,
        number: String
    )

    /**
     * The smile, flower and mirror count updates share one shape: a request DTO after the
     * callbacks, answered by the matching response type.
     */
    fun smileUpdateCount(
        success: (SmileResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        request: SmileRequestDto
    )

    fun flowerUpdateCount(
        success: (FlowerUpdateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        dto: FlowerUpdateRequestDto
    )

    fun mirrorUpdateCount(
        success: (MirrorUpdateResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        dto: MirrorUpdateRequestDto
    )

    fun dispatchSms(
        success: (DispatchSmsResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        request: DispatchSmsRequestDto
    )
}
