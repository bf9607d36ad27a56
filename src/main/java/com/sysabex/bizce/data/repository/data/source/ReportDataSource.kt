/*
 * Declares reportLog, which sends a ReportModelDto and delivers a ReportLogResponseDto to
 * onSuccess or an ApiException to onError.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.reportlog.ReportLogResponseDto
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.network.ApiException

interface ReportDataSource : BaseDataSource {
    fun reportLog(
        onSuccess: (ReportLogResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        dto: ReportModelDto
    )
}
