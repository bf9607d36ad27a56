/*
 * Empty final class with no fields or methods in the splash package.
 */
package com.sysabex.bizce.ui.splash;

public final class SplashPlaceholder {
}
