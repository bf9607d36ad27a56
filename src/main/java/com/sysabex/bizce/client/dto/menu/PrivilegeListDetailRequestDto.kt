/*
 * Open request type carrying one nullable urlPostfix, so subclasses can add their own fields.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class PrivilegeListDetailRequestDto(
    var urlPostfix: String? = null
) : BaseRequestDTO()
