/*
 * Bundles the city, category and brand option lists, each with their selection flags, plus one
 * shared-options flag.
 */
package com.sysabex.bizce.model

import java.util.ArrayList

data class DiscountFilterSavedModel (
    val savedCityList: ArrayList<DiscountFilterModel>,
    val savedCategoryList: ArrayList<DiscountFilterModel>,
    val savedBrandList: ArrayList<DiscountFilterModel>,
    val savedSharedOptions: Boolean
)
