// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): a rewarded video
// that never loads, so isLoaded stays false and no listener callback is made.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    /**
     * Fetches nothing, unlike the SDK, which loads the ad.
     */
    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
