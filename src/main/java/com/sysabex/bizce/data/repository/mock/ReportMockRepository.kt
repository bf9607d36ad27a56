/*
 * Answers ReportRepository.reportLog from a stored mock response named by FILENAME_REPORT_LOG
 * rather than sending the report model. The caller's callbacks are passed straight through.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.client.dto.reportlog.ReportLogResponseDto
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.ReportRepository
import com.sysabex.bizce.network.ApiException

class ReportMockRepository(
    app: BizceApp
) : ReportRepository() {
    var app: BizceApp

    init {
        this.app = app
    }

    companion object {
        const val FILENAME_REPORT_LOG = "reportLog"
    }

    override fun reportLog(
        success: (Response: ReportLogResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?,
        reportModel: ReportModelDto
    ) {
        // Goes through MockHelper.getMockResponse, not the getRestMockResponse used by the other
        // mock repositories, so its loading follows that helper's rules.
        MockHelper.getMockResponse<ReportLogResponseDto>(
            app,
            FILENAME_REPORT_LOG,
            ReportLogResponseDto::class.java,
            success,
            fail,
            complete
        )
    }
}
