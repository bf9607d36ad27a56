/*
 * Report entry data class whose fields all default to null; only actionKey can be changed after
 * construction.
 */
package com.sysabex.bizce.client.dto.reportlog

import com.sysabex.bizce.client.dto.base.BaseDTO

data class ReportModelDto(
    var actionKey: String? = null,
    val failReason: String? = null,
    val failReasonCode: String? = null,
    val status: ReportStatus? = null,
    val information: String? = null,
    val productId: String? = null
) : BaseDTO()
