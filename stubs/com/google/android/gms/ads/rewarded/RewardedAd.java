// Stand-in for Google Mobile Ads' RewardedAd: no ad ever loads, so isLoaded() is false and there is nothing to show.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
    }

    public boolean isLoaded() {
        // Always false; the real ad reports true once loaded.
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
