/*
 * Pairs one filter option's label with a mutable selected flag.
 */
package com.sysabex.bizce.model

data class DiscountFilterModel(
    var itemName: String,
    var isSelected: Boolean = false
)
