/*
 * Holds a button's title and URL, both optional and null by default.
 */
package com.sysabex.bizce.client.dto.base

data class ButtonDTO (
        var title: String? = null,
        var url: String? = null
) : BaseDTO()
