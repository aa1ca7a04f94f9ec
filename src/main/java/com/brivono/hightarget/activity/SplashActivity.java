/*
 * Shows the splash layout, initialises OneSignal and records the installed versionCode. One second
 * after each onStart it asks the backend's checkVersion endpoint about this version. The reply
 * goes to a SplashResponseHandler built around this activity. The alert dialog view, its title,
 * message and two buttons are inflated in onCreate and kept in public fields, ready before that
 * request is sent.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivono.hightarget.R;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import app.activity.callbacks.SplashResponseHandler;

import com.onesignal.OneSignal;

import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {

    public Context context;
    public SessionManager sessionManager;
    public RelativeLayout rootLayout;
    /**
     * versionCode stays 0 if the package lookup fails; latestVersionCode starts at 0 and is not
     * written in this class.
     */
    public int versionCode,latestVersionCode=0;
    public AlertDialog dialog;
    public AppCompatButton positiveButton,negativeButton;
    public AppCompatTextView titleView,messageView;
    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_APP_ID");
        context = this;
        sessionManager = new SessionManager(this);
        rootLayout = findViewById(R.id.rlRoot);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Inflated with no parent, so here it is not attached to any view hierarchy.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        negativeButton = dialogView.findViewById(R.id.negativeButton);
        positiveButton = dialogView.findViewById(R.id.positiveButton);
        titleView = dialogView.findViewById(R.id.title);
        messageView = dialogView.findViewById(R.id.message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Handler binds to the main thread's looper; because the post happens in onStart,
        // coming back to this screen schedules another version check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.checkAppVersion(SplashActivity.this);
            }
        }, 1000);
    }

    public static void checkAppVersion(SplashActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        // userid is sent only for a logged-in session; otherwise the request carries an empty
        // parameter map.
        if (activity.sessionManager.isLoggedIn()) {

            params.put("userid", activity.sessionManager.getUserDetails().get("userid"));
        }
        ServerRequest serverRequest = new ServerRequest(activity.context, "https://api.example/Login/mobileapp/checkVersion", params, new SplashResponseHandler(activity));
        serverRequest.send();
    }

}
