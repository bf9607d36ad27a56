/*
 * One onboarding entry whose fields, including the nullable itemOrder Int, default to null and
 * stay mutable.
 */
package com.sysabex.bizce.client.dto.startup

import com.sysabex.bizce.client.dto.base.BaseDTO

data class OnboardingListItem(
    var title: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var itemOrder: Int? = null
) : BaseDTO()
