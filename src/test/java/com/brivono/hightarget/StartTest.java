package com.brivono.hightarget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void currentVersionOpensHomeWithTheServersCategories() throws Exception {
        AppHost.backend();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity home = AppHost.next();
        assertTrue(home instanceof HomeActivity);
        AppHost.settle(() -> AppHost.texts(home).contains("Current Affairs"));
        assertTrue(AppHost.texts(home).containsAll(java.util.List.of("Posts", "Exam News", "Quiz", "General Knowledge")));
    }
}
