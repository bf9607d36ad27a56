/*
 * Response carrying city, brand and category name lists plus category icon entries, each
 * defaulting to an empty list rather than null.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class DiscountFieldtemResponseDto(
        var cityList: List<String> = ArrayList(),
        var brandList: List<String> = ArrayList(),
        var categoryList: List<String> = ArrayList(),
        var categoryIconListDto: List<CategoryIconDto> = ArrayList()
): BaseResponseDTO()
