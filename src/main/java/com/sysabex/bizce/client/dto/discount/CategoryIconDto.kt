/*
 * Pairs a category with an icon string; both are nullable and extend BaseRequestDTO.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class CategoryIconDto(
        var category: String? = null,
        var icon: String? = null
) : BaseRequestDTO()
