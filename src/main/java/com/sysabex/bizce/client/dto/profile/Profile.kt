/*
 * Data class holding profile fields, and the profile edit request and response each wrap one.
 * Every field defaults to null except isCorporate, which defaults to false. birthDateStr and
 * createDate stay plain strings, with no parsing or format check here. The generated equals and
 * copy use only these constructor properties.
 */
package com.sysabex.bizce.client.dto.profile

import com.sysabex.bizce.client.dto.base.BaseDTO

data class Profile(var msisdn: String? = null,
                        var ncst: String? = null,
                        var nprd: String? = null,
                        var gender: String? = null,
                        var imageUrl: String? = null,
                        var email: String? = null,
                        var birthDateStr: String? = null,
                        var createDate: String? = null,
                        var firstName: String? = null,
                        var lastName: String? = null,
                        var customerType: String? = null,
                        var accountId: String? = null,
                        var isCorporate: Boolean? = false,
                        var paymentType: String? = null,
                        var version: String? = null) : BaseDTO()
