/*
 * Sort and match modes Asc, Desc and Like, with a lookup by value that ignores case.
 */
package com.sysabex.bizce.client.dto.base

import java.util.Locale

enum class OrderType {

    ASC("Asc"),
    DESC("Desc"),
    LIKE("Like")
    ;

    companion object {
        /**
         * Lowercases both sides with Locale.ROOT so the match does not depend on the default
         * locale: "asc" and "ASC" both give ASC, and an unknown value gives null.
         */
        fun getTypeFromValue(value: String): OrderType? {
            for (type in values()){
                if (type.value.lowercase(Locale.ROOT).equals(value.lowercase(Locale.ROOT))){
                    return type
                }
            }
            return null;
        }

    }

    var value: String
    constructor(typeValue: String) {
        this.value  = typeValue
    }


}
