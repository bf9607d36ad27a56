/*
 * Declares one call that sends a ReportModelDto and hands a ReportLogResponseDto to onSuccess or
 * an ApiException to onError.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.client.dto.reportlog.ReportLogResponseDto
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.network.ApiException

abstract class ReportRepository : Repository {
    abstract fun reportLog(
        onSuccess: (ReportLogResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
        reportModel: ReportModelDto
    )
}
