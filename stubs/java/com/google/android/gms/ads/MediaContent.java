/* Stand-in for Google Mobile Ads (see MobileAds.java): an ad's image or video content. */
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
