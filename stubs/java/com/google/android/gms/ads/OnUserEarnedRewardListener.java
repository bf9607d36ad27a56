/* Stand-in for Google Mobile Ads (see MobileAds.java). */
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}
