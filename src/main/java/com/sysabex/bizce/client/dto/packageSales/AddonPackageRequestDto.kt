/*
 * Open, so subclasses may extend it; offerId and email both default to null.
 */
package com.sysabex.bizce.client.dto.packageSales

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class AddonPackageRequestDto(var offerId: String? = null,
                                  var email: String? = null) : BaseRequestDTO()
