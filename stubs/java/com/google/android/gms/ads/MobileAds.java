/*
 * Stand-in for Google Mobile Ads (no served version has this API). Ads never load here: every
 * load answers "no fill", and initialisation completes at once. It reaches no ad server.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
