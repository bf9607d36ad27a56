/*
 * Open request wrapper around one optional ReportModelDto, which stays null unless supplied.
 */
package com.sysabex.bizce.client.dto.reportlog

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class ReportLogRequestDto(
    var reportLogModel: ReportModelDto? = null
) : BaseRequestDTO()
