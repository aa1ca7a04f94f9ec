/*
 * Acts on the app version check started at launch. The reply is parsed as an integer and stored in
 * latestVersionCode. A negative value shows a blocking dialog, a value above the installed
 * versionCode shows an update dialog, and anything else continues to HomeActivity. Request errors
 * show an indefinite Snackbar whose RETRY action calls checkAppVersion again.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.net.api.ResponseListener;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.SplashActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SplashResponseHandler implements ResponseListener {
    public final SplashActivity activity;

    public SplashResponseHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        Snackbar snackbar = Snackbar.make(activity.rootLayout, error,
                BaseTransientBottomBar.LENGTH_INDEFINITE);
        // The RETRY action is tinted with colorAccent.
        int color = activity.getResources().getColor(R.color.colorAccent);
        snackbar.setActionTextColor(color);
        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.checkAppVersion(activity);
            }
        });
        snackbar.show();
    }

    @Override
    public void onSuccess(String result) {
        // The whole reply must be an integer string such as "12"; otherwise parseInt throws
        // NumberFormatException.
        activity.latestVersionCode = Integer.parseInt(result);
        // The negative check comes first, so -1 always means blocked even though it is also below
        // versionCode.
        if (activity.latestVersionCode < 0) {
            activity.titleView.setText("Blocked User");
            activity.messageView.setText("You are blocked for some reason. Contact to our team.");
            activity.negativeButton.setVisibility(View.GONE);
            activity.positiveButton.setText("OK");
            // SplashExitListener closes the app when OK is pressed.
            activity.positiveButton.setOnClickListener(new SplashExitListener(activity));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            // Both dialogs reuse the same dialogView, with its texts and listeners set just before
            // it is shown.
            builder.setView(activity.dialogView);
            activity.dialog = builder.create();
            activity.dialog.show();
        } else if (activity.latestVersionCode > activity.versionCode) {
            activity.titleView.setText("New Update Available");
            activity.messageView.setText("Update This App and use new features");
            activity.negativeButton.setText("Later");
            activity.positiveButton.setText("Update App");
            activity.positiveButton.setOnClickListener(new SplashUpdateListener(activity));
            // Later goes through SplashSkipListener to HomeActivity, and Update goes through
            // SplashUpdateListener.
            activity.negativeButton.setOnClickListener(new SplashSkipListener(activity));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setView(activity.dialogView);
            activity.dialog = builder.create();
            activity.dialog.show();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.finish();
            activity.startActivity(intent);
        }
    }
}
