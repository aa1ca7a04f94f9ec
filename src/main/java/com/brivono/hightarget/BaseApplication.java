/*
 * Initializes the Fresco image library once per app process, in onCreate, before any activity
 * runs.
 */
package com.brivono.hightarget;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Fresco and SoLoader initialization
        Fresco.initialize(this);
    }
}
