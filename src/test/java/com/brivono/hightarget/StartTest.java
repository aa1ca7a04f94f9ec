/*
 * Starts the app at the splash screen and follows it to the home screen, checking that the home
 * screen lists the category names the server supplies.
 */
package com.brivono.hightarget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void currentVersionOpensHomeWithTheServersCategories() throws Exception {
        AppHost.start(SplashActivity.class);
        AppHost.waitForNext();
        Activity home = AppHost.next();
        assertTrue(home instanceof HomeActivity);
        // Waits for one category title before checking the rest, so the list is read only once it
        // has been filled in.
        AppHost.waitFor(home, "Current Affairs");
        assertTrue(AppHost.texts(home).containsAll(java.util.List.of("Posts", "Exam News", "Quiz", "General Knowledge")));
    }
}
