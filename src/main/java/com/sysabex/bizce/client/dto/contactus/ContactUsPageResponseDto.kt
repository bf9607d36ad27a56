/*
 * Carries contact-us page data: fullName, email, msisdn, a subjects list, and label, description
 * and button texts; every field defaults to null.
 */
package com.sysabex.bizce.client.dto.contactus

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class ContactUsPageResponseDto(
    var fullName: String? = null,
    var email: String? = null,
    var msisdn: String? = null,
    var subjects: List<String>? = null,
    var subjectsTextMessage: String? = null,
    var description: String? = null,
    var messageTextDescription: String? = null,
    var contactUsButtonText: String? = null
) : BaseResponseDTO()
