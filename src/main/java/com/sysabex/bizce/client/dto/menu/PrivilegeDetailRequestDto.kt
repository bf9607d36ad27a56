/*
 * Request DTO carrying an optional urlPostfix; open, so it can be subclassed.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class PrivilegeDetailRequestDto constructor(
    var urlPostfix: String? = null
) : BaseRequestDTO()
