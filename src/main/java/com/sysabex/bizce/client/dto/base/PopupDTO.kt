/*
 * Describes a popup: its title, description, PopupType and up to two ButtonDTOs.
 */
package com.sysabex.bizce.client.dto.base

data class PopupDTO (
        var title: String? = null,
        var description: String? = null,
        var type: PopupType? = null,
        var button1: ButtonDTO? = null,
        var button2: ButtonDTO? = null
) : BaseDTO()
