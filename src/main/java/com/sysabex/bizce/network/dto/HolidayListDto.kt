/*
 * Holds the holiday strings Gson reads from the "holidaylist" key.
 */
package com.sysabex.bizce.network.dto

import com.google.gson.annotations.SerializedName

data class HolidayListDto (
    @SerializedName("holidaylist")
    val holidayList: List<String>? = null,
)
