// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): the reward that
// onRewarded receives; the app reads none of its members.
package com.google.android.gms.ads.reward;

/**
 * The SDK's version also declares getType and getAmount.
 */
public interface RewardItem {
}
