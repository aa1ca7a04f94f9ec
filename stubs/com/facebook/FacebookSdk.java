// Stand-in for the Facebook SDK's FacebookSdk: the SDK starts with the app, so it answers the running application.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {

    public static Context getApplicationContext() {
        // Returns the application without the SDK's check that it was initialized, which the real
        // SDK performs first.
        return ActivityThread.currentApplication();
    }
}
