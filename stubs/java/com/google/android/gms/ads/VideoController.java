/* Stand-in for Google Mobile Ads (see MobileAds.java): controls an ad's video and reports its events. */
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
