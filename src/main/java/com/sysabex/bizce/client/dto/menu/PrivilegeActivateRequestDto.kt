/*
 * Request naming the offer to activate by offerId, null by default.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class PrivilegeActivateRequestDto(
        var offerId: String? = null) : BaseRequestDTO()
