/*
 * Carries a person's name, surname and email as nullable fields that stay null until set,
 * extending BaseDTO.
 */
package com.sysabex.bizce.client.dto.contract

import com.sysabex.bizce.client.dto.base.BaseDTO

data class UserInformationForContract(
        var name: String? = null,
        var surname: String? = null,
        var email: String? = null
) : BaseDTO()
