/*
 * Click listener for the OK button of the splash dialog shown to blocked users; while the dialog
 * is showing it cancels it and closes the task's activities with finishAffinity.
 */
package app.activity.callbacks;

import android.view.View;

import com.brivono.hightarget.activity.SplashActivity;

public class SplashExitListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog.isShowing()) {
            activity.dialog.cancel();
            activity.finishAffinity();
        }
    }
}
