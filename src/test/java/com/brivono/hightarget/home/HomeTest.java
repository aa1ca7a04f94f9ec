/*
 * Exercises HomeActivity and its home tab: the category tiles in rvHome, the bottom bar's four
 * fragment tabs, the notification bell and badge, the exit confirmation and the display of errors.
 * home() starts the screen and waits for "Current Affairs", so later lookups see a loaded list.
 * tapTile then scrolls rvHome to a section and returns the intent the tap started. Tests that
 * change shared backend data, such as categories or a user's notif_count, do so under a lock on
 * server.data and restore the old value in finally. Whether a leaf opens login or its own screen
 * depends on whether AppHost.login ran first.
 */
package com.brivono.hightarget.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.AudioListActivity;
import com.brivono.hightarget.activity.CategoryActivity;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.PdfActivity;
import com.brivono.hightarget.activity.PostActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.ResultListActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;
import com.brivono.hightarget.activity.VideoListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import app.quiz.ui.HomeFragment;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeActivity home() throws Exception {
        HomeActivity home = AppHost.start(HomeActivity.class);
        AppHost.waitFor(home, "Current Affairs");
        return home;
    }

    /** Taps the tile showing this name, scrolling the home list to its section first. */
    private static Intent tapTile(HomeActivity home, int section, String name) {
        // section is an adapter position in rvHome. Scrolling there first attaches that row, so
        // its tiles can be found by name.
        RecyclerView list = home.findViewById(R.id.rvHome);
        list.scrollToPosition(section);
        AppHost.waitFor(home, name);
        AppHost.tap(list, name);
        return AppHost.started();
    }

    @Test
    public void tileWithChildrenOpensTheirTilesAndLeafAsksLoginWhenLoggedOut() throws Exception {
        HomeActivity home = home();
        // A tile with children opens CategoryActivity. The children only appear once that activity
        // is opened with the returned intent.
        Intent children = tapTile(home, 1, "General Knowledge");
        assertEquals(CategoryActivity.class.getName(), children.getComponent().getClassName());
        Activity next = AppHost.open(CategoryActivity.class, children);
        AppHost.settle(() -> AppHost.texts(next).containsAll(List.of("History", "Geography")));

        // When logged out, a leaf tile opens SocialLoginActivity and passes its menu code,
        // category id and name as extras, here "2", "22" and "Exam News".
        Intent login = tapTile(home, 0, "Exam News");
        assertEquals(SocialLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("2", login.getStringExtra("menu"));
        assertEquals("22", login.getStringExtra("category"));
        assertEquals("Exam News", login.getStringExtra("category_name"));
    }

    @Test
    public void leafOpensTheScreenOfItsMenuCodeWhenLoggedIn() throws Exception {
        AppHost.login();
        HomeActivity home = home();
        // Each row holds the section position, the tile name, the activity expected and the
        // category extra expected. For example, the section 4 tile "Daily Audio" must open
        // AudioListActivity with category "61".
        Object[][] leaves = {{0, "Current Affairs", PostActivity.class, "21"},
                {1, "Mathematics", QuizInstructionActivity.class, "32"}, {2, "Science Notes", PdfActivity.class, "41"},
                {3, "Reasoning Tricks", VideoListActivity.class, "51"}, {4, "Daily Audio", AudioListActivity.class, "61"},
                {5, "Government Exams", ResultListActivity.class, "71"}};
        for (Object[] leaf : leaves) {
            Intent screen = tapTile(home, (Integer) leaf[0], (String) leaf[1]);
            assertEquals(((Class<?>) leaf[2]).getName(), screen.getComponent().getClassName());
            assertEquals(leaf[3], screen.getStringExtra("category"));
            assertEquals(leaf[1], screen.getStringExtra("category_name"));
        }
    }

    @Test
    public void aRefreshWithNoCategoriesEmptiesTheList() throws Exception {
        HomeActivity home = home();
        BackendServer server = AppHost.backend();
        // The original array is kept so finally can put it back. Both the swap and the restore
        // hold the lock on server.data.
        JSONArray categories = server.data.getJSONArray("categories");
        synchronized (server.data) {
            server.data.put("categories", new JSONArray());
        }
        try {
            // The home tab is the fragment added under tag "one". loadHomeData is called directly
            // so it refetches with the empty category list.
            HomeFragment tab = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("one");
            tab.loadHomeData();
            // Once the progress bar is no longer shown the reload has finished, so the child count
            // checked next reflects the empty data.
            AppHost.settle(() -> !tab.progressBar.isShown());
            assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvHome)).getChildCount());
        } finally {
            synchronized (server.data) {
                server.data.put("categories", categories);
            }
        }
    }

    @Test
    public void bottomBarSwitchesTheFourTabs() throws Exception {
        HomeActivity home = home();
        // items and tags pair by index: nav_quiz must show "two", nav_post "three", nav_video
        // "four", and nav_home brings back "one".
        int[] items = {R.id.nav_quiz, R.id.nav_post, R.id.nav_video, R.id.nav_home};
        String[] tags = {"two", "three", "four", "one"};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(R.id.bottomBar).findViewById(items[i]).performClick();
            AppHost.settle(() -> true);
            for (int j = 0; j < tags.length; j++) {
                Fragment tab = home.getSupportFragmentManager().findFragmentByTag(tags[j]);
                // For each click exactly one tab is visible, and i == j is the only pair expected
                // true. A tab that was never added counts as not visible through the null check.
                // For example, i = 0 expects "two" shown and "one", "three" and "four" not.
                assertEquals(tags[i] + " shown, " + tags[j], i == j, tab != null && tab.isVisible());
            }
        }
    }

    @Test
    public void bellOpensSocialLoginWhenLoggedOutAndShowsTheCountWhenLoggedIn() throws Exception {
        HomeActivity home = home();
        View badge = home.findViewById(R.id.txtNumberNotif);
        // When logged out, the badge is hidden, and clicking its parent view opens login with menu
        // "notification".
        assertEquals(View.GONE, badge.getVisibility());
        ((View) badge.getParent()).performClick();
        Intent login = AppHost.started();
        assertEquals(SocialLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("notification", login.getStringExtra("menu"));

        AppHost.login();
        // home() starts a new HomeActivity after login, because the first one was started while
        // logged out.
        TextView count = home().findViewById(R.id.txtNumberNotif);
        AppHost.settle(() -> count.isShown() && "3".contentEquals(count.getText()));
    }

    @Test
    public void badgeClearsWhenTheServerCountsNoMoreNotifications() throws Exception {
        AppHost.login();
        HomeActivity home = home();
        TextView count = home.findViewById(R.id.txtNumberNotif);
        AppHost.settle(() -> count.isShown() && "3".contentEquals(count.getText()));
        BackendServer server = AppHost.backend();
        JSONObject user = server.data.getJSONArray("users").getJSONObject(0);
        synchronized (server.data) {
            // Setting the first user's notif_count to zero makes fetchNotificationCount receive a
            // zero count. finally puts back 3, the count the other badge checks expect.
            user.put("notif_count", 0);
        }
        try {
            home.fetchNotificationCount();
            AppHost.settle(() -> !count.isShown());
        } finally {
            synchronized (server.data) {
                user.put("notif_count", 3);
            }
        }
    }

    @Test
    public void backAsksBeforeExitNoStaysYesClosesTheApp() throws Exception {
        HomeActivity home = home();
        // Back on Home asks for confirmation first. No must dismiss the dialog and leave the
        // activity running; Yes must finish it.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.find(dialog.getWindow().getDecorView(), "Do you want to Exit App?") != null);
        AppHost.tap(dialog.getWindow().getDecorView(), "No");
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertTrue(home.isFinishing());
    }

    @Test
    public void failedRequestsShowTheirErrorOnHome() throws Exception {
        BackendServer server = AppHost.backend();
        AppHost.login();
        server.failing.add("getHomeData");
        server.failing.add("checkNotifications");
        try {
            HomeActivity home = AppHost.start(HomeActivity.class);
            String error = home.getString(R.string.server_error);
            // the list's error text and the snackbar of the notification count
            AppHost.settle(() -> Collections.frequency(AppHost.texts(home), error) == 2);
            assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        } finally {
            server.failing.remove("getHomeData");
            server.failing.remove("checkNotifications");
        }
    }
}
