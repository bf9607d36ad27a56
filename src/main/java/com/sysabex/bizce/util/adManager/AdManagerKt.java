/*
 * Empty final class that declares no fields or methods.
 */
package com.sysabex.bizce.util.adManager;

public final class AdManagerKt {
}
