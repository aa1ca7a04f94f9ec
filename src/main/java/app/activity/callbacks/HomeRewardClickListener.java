/*
 * Click listener for the home screen dialog that acts only while alertDialog is showing,
 * cancelling it before choosing between the rewarded ad and leaving the app.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.brivono.hightarget.activity.HomeActivity;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class HomeRewardClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRewardClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.alertDialog.isShowing()) {
            activity.alertDialog.cancel();
            // Shows the rewarded ad if it has loaded; otherwise closes the app.
            if (activity.rewardedAd.isLoaded()) {
                activity.rewardedAd.show(activity, new RewardedAdCallback() {});
            } else {
                Log.e("Reward Ad Error", "The rewarded ad wasn't loaded yet.");
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                activity.finishAffinity();
            }
        }
    }
}
