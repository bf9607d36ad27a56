/*
 * Forwards clarification text acceptance and user agreement writing to a PermissionDataSource and
 * hands the callbacks over unchanged.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.client.dto.permission.ShowLightingTextResponseDto
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementResponseDto
import com.sysabex.bizce.data.repository.PermissionRepository
import com.sysabex.bizce.data.repository.data.source.PermissionDataSource
import com.sysabex.bizce.network.ApiException

class PermissionDataRepository(var dataSource: PermissionDataSource) : PermissionRepository() {

    /**
     * Here the failure callback is named error rather than fail, but it has the same ApiException
     * type and is passed in the same position.
     */
    override fun acceptClarificationText(
        success: (ShowLightingTextResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.acceptClarificationText(success, error, complete)
    }

    /**
     * This maps to the data source's writeUserPermission, and agreementData may be null and is
     * passed on as given.
     */
    override fun writeUserAgreement(
        success: (WriteUserAgreementResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        agreementData: String?
    ) {
        dataSource.writeUserPermission(success, fail, complete, agreementData)
    }

}
