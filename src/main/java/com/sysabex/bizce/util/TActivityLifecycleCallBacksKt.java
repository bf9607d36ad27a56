/*
 * Holds a package-visible static counter of activity references, starting at zero.
 */
package com.sysabex.bizce.util;

public final class TActivityLifecycleCallBacksKt {

    static int activityReferences = 0;

}
