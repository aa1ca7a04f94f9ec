/*
 * Robolectric tests for the video tab, reusing PostsTest.openTab to reach the video
 * sub-categories. A logged-in tap on a leaf opens the video list, and a tap on a row there hands
 * the video URL to a viewer, whose served bytes are checked. A guest tap on the same leaf opens
 * social login carrying the video menu and category.
 */
package com.brivono.hightarget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.SocialLoginActivity;
import com.brivono.hightarget.activity.VideoCategoryActivity;
import com.brivono.hightarget.activity.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void videoTabLeadsToTheVideoListWhoseRowOpensTheVideo() throws Exception {
        // Logging in first lets the leaf open the list instead of social login.
        AppHost.login();
        Activity sub = PostsTest.openTab(R.id.nav_video, "Videos");
        assertTrue(sub instanceof VideoCategoryActivity);
        AppHost.waitFor(sub, "Reasoning Tricks");
        AppHost.tap(sub, "Reasoning Tricks");
        Activity list = AppHost.next();
        assertTrue(list instanceof VideoListActivity);
        AppHost.waitFor(list, "Blood relations made easy");
        assertTrue(AppHost.texts(list).contains("Coding-decoding in ten minutes"));

        AppHost.tap(list, "Blood relations made easy");
        Intent video = AppHost.started();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://api.example/Login/videos/blood-relations.mp4", video.getDataString());
        // In an MP4 (ISO base media) file, bytes 4 to 7 hold the box type "ftyp", so those bytes
        // show that the URL serves a video.
        assertEquals("ftyp", new String(PostsTest.fetch(video.getDataString()), 4, 4, "US-ASCII"));
    }

    @Test
    public void videoTabHidesAnOldErrorAndFollowsPullsThatEmptyOrBreakItsList() throws Exception {
        AppHost.tabFollowsItsPulls(R.id.nav_video, "four", "5", "Videos");
    }

    @Test
    public void leafWithoutLoginOpensSocialLoginWithTheVideoMenu() throws Exception {
        Activity sub = PostsTest.openTab(R.id.nav_video, "Videos");
        AppHost.waitFor(sub, "Reasoning Tricks");
        AppHost.tap(sub, "Reasoning Tricks");
        Intent login = AppHost.started();
        assertEquals(SocialLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets menu "5" and category "51", the video counterparts of the post
        // test's "2" and "21".
        assertEquals("5", login.getStringExtra("menu"));
        assertEquals("51", login.getStringExtra("category"));
    }
}
