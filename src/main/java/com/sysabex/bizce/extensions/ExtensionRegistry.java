/*
 * A final class with no members, so it offers nothing to call.
 */
package com.sysabex.bizce.extensions;

public final class ExtensionRegistry {
}
