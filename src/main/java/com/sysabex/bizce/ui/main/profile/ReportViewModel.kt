/*
 * Sends a report log through the repository and exposes the outcome: reportLog posts loading true,
 * then on success posts the response and a true success flag, on failure posts the error to
 * apiExceptionLiveData, and clears loading in the third callback.
 */
package com.sysabex.bizce.ui.main.profile

import androidx.lifecycle.MutableLiveData

import com.sysabex.bizce.client.dto.reportlog.ReportLogResponseDto
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.data.repository.ReportRepository
import com.sysabex.bizce.ui.BaseViewModel

class ReportViewModel (private val reportRepository: ReportRepository) : BaseViewModel() {

    val reportSuccess = MutableLiveData<Boolean>()
    val reportResponseDto = MutableLiveData<ReportLogResponseDto>()

    fun reportLog(reportModel: ReportModelDto) {

        loading.postValue(true)
        reportRepository.reportLog(
            {
                reportResponseDto.postValue(it)
                reportSuccess.postValue(true)
            },
            {
                apiExceptionLiveData.postValue(it)
            }, {
                loading.postValue(false)
            }, reportModel

        )

    }

}
