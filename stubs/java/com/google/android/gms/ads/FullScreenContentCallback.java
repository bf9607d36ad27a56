/* Stand-in for Google Mobile Ads (see MobileAds.java): callbacks of a full-screen ad. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
