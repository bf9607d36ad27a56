/*
 * Enum naming the available service provider; it has exactly one constant.
 */
package com.sysabex.bizce.util;

public enum ServiceType {
    GOOGLE_SERVICES,
}
