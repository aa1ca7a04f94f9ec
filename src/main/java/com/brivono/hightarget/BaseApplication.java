package com.brivono.hightarget;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.soloader.SoLoader;

import d.c.j0.e.a_2;
import d.c.n0.b.a.e_2;
import d.c.p0.e.j;
import d.c.p0.e.l;
import d.c.p0.q.b_2;

import java.io.IOException;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Fresco and SoLoader initialization
        b_2.b();
        // A second run only logs this warning and then carries on with the rest of the setup.
        if (d.c.n0.b.a.b_2.b) {
            a_2.j(d.c.n0.b.a.b_2.class, "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            d.c.n0.b.a.b_2.b = true;
        }

        Context context = getApplicationContext();

        try {
            b_2.b();
            boolean soLoaderFlag = SoLoader.a;
            // Disk writes are allowed while SoLoader starts. The previous policy is restored in
            // finally even if SoLoader throws.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
            try {
                SoLoader.b(null);
                SoLoader.c(this, 0);
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
            b_2.b();
        } catch (IOException e) {
            b_2.b();
            // A SoLoader failure stops application startup.
            throw new RuntimeException("Could not initialize SoLoader", e);
        }

        synchronized (l.class) {
            b_2.b();
            j.a_2 config = new j.a_2(context, null);
            j poolConfig = new j(config, null);
            l.i(poolConfig);
            b_2.b();
        }

        b_2.b();
        // Both static fields get the same instance.
        SimpleDraweeView.i = d.c.n0.b.a.b_2.a = new e_2(context);
        b_2.b();
        b_2.b();
    }
}
