// Stand-in for Google Mobile Ads' RewardedAdLoadCallback; the stand-in RewardedAd never calls it.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
}
