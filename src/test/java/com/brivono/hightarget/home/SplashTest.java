/*
 * Tests the start check of SplashActivity. A backend version_code above the app's offers an
 * update. A blocked login gets a dialog whose OK closes the app. A failed checkVersion request
 * shows the server error, and RETRY runs the check again. versionDialog starts a new splash,
 * stores it in the field and returns the newest dialog once it is showing.
 */
package com.brivono.hightarget.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SplashActivity splash;

    private Dialog versionDialog() throws Exception {
        splash = AppHost.start(SplashActivity.class);
        AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionOffersTheUpdateLaterOpensHomeUpdateOpensTheStore() throws Exception {
        BackendServer server = AppHost.backend();
        int current = server.data.getInt("version_code");
        // Raising the backend code by one, for example from 7 to 8, is what makes the update
        // dialog appear. finally restores the old value.
        server.data.put("version_code", current + 1);
        try {
            Dialog dialog = versionDialog();
            assertTrue(AppHost.find(dialog.getWindow().getDecorView(), "New Update Available") != null);
            AppHost.tap(dialog.getWindow().getDecorView(), "Later");
            assertEquals(HomeActivity.class.getName(), AppHost.started().getComponent().getClassName());

            // A second splash is started so the other button can be tested on a fresh dialog.
            dialog = versionDialog();
            AppHost.tap(dialog.getWindow().getDecorView(), "Update App");
            Intent store = AppHost.started();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.brivono.hightarget", store.getDataString());
        } finally {
            server.data.put("version_code", current);
        }
    }

    @Test
    public void blockedUserIsToldAndOkClosesTheApp() throws Exception {
        // With these login details the check reports a blocked user. OK must finish the splash
        // without starting any other screen.
        AppHost.login("2", "Ravi Kumar", "9123456780", "ravi@example.com");
        Dialog dialog = versionDialog();
        assertTrue(AppHost.find(dialog.getWindow().getDecorView(), "Blocked User") != null);
        AppHost.tap(dialog.getWindow().getDecorView(), "OK");
        assertTrue(splash.isFinishing());
        assertNull(AppHost.started());
    }

    @Test
    public void failedCheckShowsTheErrorAndRetryAsksAgain() throws Exception {
        BackendServer server = AppHost.backend();
        server.failing.add("checkVersion");
        // This local variable shadows the splash field, so the field set by versionDialog plays no
        // part in this test.
        SplashActivity splash;
        try {
            splash = AppHost.start(SplashActivity.class);
            String error = splash.getString(R.string.server_error);
            AppHost.waitFor(splash, error);
        } finally {
            // The failure is removed before RETRY is tapped, so the repeated check succeeds and
            // the splash can finish and start Home.
            server.failing.remove("checkVersion");
        }
        // While the error is shown, no screen has been started.
        assertNull(AppHost.started());
        AppHost.tap(splash, "RETRY");
        AppHost.settle(() -> splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), AppHost.started().getComponent().getClassName());
    }
}
