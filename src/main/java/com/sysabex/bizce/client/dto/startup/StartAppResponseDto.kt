/*
 * Startup response where onboardingList defaults to an empty list, while cmsBulk and propertyMap
 * default to null.
 */
package com.sysabex.bizce.client.dto.startup

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class StartAppResponseDto (
        var onboardingList: List<OnboardingListItem> = ArrayList(),
        var cmsBulk: Map<String, Any>? = null,
        var propertyMap: Map<String, Any>? = null
) : BaseResponseDTO()
