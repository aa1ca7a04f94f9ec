package app.activity.callbacks;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.brivono.hightarget.activity.HomeActivity;

import ads.injection.component.bg;
import ads.injection.component.dg;

public class HomeRewardClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRewardClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored when the dialog is already closed.
        if(activity.alertDialog.isShowing()) {
            activity.alertDialog.cancel();
            // Shows the rewarded ad if it has loaded; otherwise closes the app.
            bg loadedAd = activity.rewardedAd.a;
            boolean isLoaded;
            try {
                // A RemoteException is logged and counted as not loaded, which then closes the
                // app.
                isLoaded = loadedAd.a.Q();
            } catch (RemoteException e) {
                d.e.b.c.c.a_2.p2("#007 Could not call remote method.", e);
                isLoaded = false;
            }
            if (isLoaded) {
                // An anonymous instance with an empty body, adding no behavior of its own.
                d.e.b.c.a.x.b_2 listener = new d.e.b.c.a.x.b_2() {};

                bg shownAd = activity.rewardedAd.a;
                try {
                    shownAd.a.h2(new dg(listener));
                    shownAd.a.M3(new d.e.b.c.e.b_2<>(activity));
                } catch (RemoteException e) {
                    // A failure to show is only logged, and the app stays open.
                    d.e.b.c.c.a_2.p2("#007 Could not call remote method.", e);
                }
            } else {
                Log.e("Reward Ad Error", "The rewarded ad wasn't loaded yet.");
                // finishAffinity closes every activity in this task.
                activity.finishAffinity();
            }
        }
    }
}
