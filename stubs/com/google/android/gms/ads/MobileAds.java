// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): hands out the
// rewarded video ad, which never loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /**
     * Returns a new object on each call; the SDK returns one singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
