/*
 * Click listener for the update dialog's Later button. While the dialog is showing it cancels it,
 * finishes the splash screen and opens HomeActivity, so the app continues on the installed
 * version.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.view.View;

import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.SplashActivity;

public class SplashSkipListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashSkipListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog.isShowing()) {
            activity.dialog.cancel();
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.finish();
            activity.startActivity(intent);
        }
    }
}
