/*
 * Empty final class with no fields or methods in the home package.
 */
package com.sysabex.bizce.ui.main.home;

public final class HomePlaceholder {
}
