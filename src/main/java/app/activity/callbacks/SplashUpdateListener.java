/*
 * Closes the splash activity's dialog and opens this app's Play Store page, whose id comes from
 * the running package name.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivono.hightarget.activity.SplashActivity;

public class SplashUpdateListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Update App opens this app's page in the store.
        if (activity.dialog.isShowing()) {
            activity.dialog.cancel();
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
