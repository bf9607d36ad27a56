/* Stand-in for Google Mobile Ads (see MobileAds.java): hears how an ad load ended. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
