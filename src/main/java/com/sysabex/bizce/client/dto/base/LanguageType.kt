/*
 * Pairs each supported language with a lowercase code and finds a language by that code.
 */
package com.sysabex.bizce.client.dto.base

enum class LanguageType {

    TURKCE("tr"),
    ENGLISH("en")
    ;

    companion object {
        /**
         * Scans the constants with case-sensitive equals, so "tr" returns TURKCE but "TR" or an
         * unknown code returns null.
         */
        fun getTypeFromValue(value: String): LanguageType? {
            for (type in LanguageType.values()){
                if (type.value.equals(value)){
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
