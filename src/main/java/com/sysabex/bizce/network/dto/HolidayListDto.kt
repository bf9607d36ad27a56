package com.sysabex.bizce.network.dto

import n5.c_2

/**
 * Defaults to null, so a payload without "holidaylist" yields no list.
 */
data class HolidayListDto (
    @c_2("holidaylist")
    val holidayList: List<String>? = null,
)
