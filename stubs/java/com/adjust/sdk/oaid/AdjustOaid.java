/*
 * Stand-in for Adjust's OAID plug-in (not served; the Adjust SDK itself is). OAID is an
 * advertising id of some Android builds that this machine has none of, so there is nothing to read.
 */
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    private AdjustOaid() {
    }

    public static void readOaid(Context context) {
    }
}
