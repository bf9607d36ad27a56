/*
 * Implements the report repository by handing the log request and its success, fail and optional
 * onComplete callbacks straight to the ReportDataSource in dataSource.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.client.dto.reportlog.ReportLogResponseDto
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.data.repository.ReportRepository
import com.sysabex.bizce.data.repository.data.source.ReportDataSource
import com.sysabex.bizce.network.ApiException

class ReportDataRepository(var dataSource: ReportDataSource) : ReportRepository() {

    override fun reportLog(
        success: (ReportLogResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        reportModel: ReportModelDto
    ) {
        // The ReportModelDto is passed on as is; nothing is checked or changed here.
        dataSource.reportLog(success, fail, onComplete, reportModel)
    }
}
