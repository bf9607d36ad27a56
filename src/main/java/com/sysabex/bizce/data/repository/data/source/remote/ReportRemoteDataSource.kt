/*
 * Sends one report log entry to the server through BizceService.writeReportLog and reports the
 * outcome through callbacks. The ReportModelDto is wrapped in a ReportLogRequestDto and passed
 * through RequestFactory.getRequestDto. The call runs on the RxJava IO scheduler and is observed
 * on the Android main thread, where a CallbackWrapper forwards success, failure and completion to
 * the caller's lambdas.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.reportlog.ReportLogRequestDto
import com.sysabex.bizce.client.dto.reportlog.ReportLogResponseDto
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.data.repository.data.source.ReportDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportRemoteDataSource(var service: BizceService) : ReportDataSource {

    /**
     * Each call starts its own request, so logging the same model twice sends it twice. A null
     * completed lambda is skipped by the safe call in onCompleted.
     */
    override fun reportLog(success: (ReportLogResponseDto) -> Unit, error: (ApiException) -> Unit, completed: (() -> Unit)?, reportModel: ReportModelDto) {

        val requestDto = ReportLogRequestDto(reportModel)
        // The IO scheduler keeps the write off the calling thread, and observeOn makes sure the
        // caller's lambdas run on the main thread.
        this.service.writeReportLog(RequestFactory.getRequestDto(requestDto = requestDto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<ReportLogResponseDto>() {
                    override fun onSuccess(t: ReportLogResponseDto) {
                        success.invoke(t)
                    }

                    override fun onFail(apiException: ApiException) {
                        error.invoke(apiException)
                    }
                    override fun onCompleted() {
                        completed?.invoke()
                    }
                })

    }
}
