/*
 * Carries one contact-us submission with a single chosen subject and a message; unset fields stay
 * null.
 */
package com.sysabex.bizce.client.dto.contactus

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class ContactUsRequestDto(
    var fullName: String? = null,
    var email: String? = null,
    var msisdn: String? = null,
    var subject: String? = null,
    var message: String? = null
) : BaseRequestDTO()
