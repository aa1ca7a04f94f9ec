// Stand-in for Google Mobile Ads' RewardedAdCallback; the stand-in RewardedAd never calls it.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
