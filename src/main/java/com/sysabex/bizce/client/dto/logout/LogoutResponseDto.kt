/*
 * Response telling whether logout happened; isLoggedOut defaults to false rather than null.
 */
package com.sysabex.bizce.client.dto.logout

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

open class LogoutResponseDto(var isLoggedOut: Boolean? = false) : BaseResponseDTO()
