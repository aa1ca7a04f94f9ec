/*
 * Robolectric tests walk the app's post screens: a home tab's category row leads to the
 * sub-category screen, a leaf opens either the post list or social login, a list row opens the
 * detail, and the detail's button hands the PDF to a viewer. Each step taps a view by its text,
 * then takes the activity or intent that tap queued from AppHost. The list tests edit the
 * backend's JSON under a lock and refresh by pulling, and they always restore the original array
 * afterwards. openTab and fetch are static so VideosTest can reuse them.
 */
package com.brivono.hightarget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.PostActivity;
import com.brivono.hightarget.activity.PostCategoryActivity;
import com.brivono.hightarget.activity.PostDetailActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /** Home, its bottom bar's item, then the tab's one category row opened: the sub-category screen. */
    static Activity openTab(int item, String category) throws Exception {
        HomeActivity home = AppHost.start(HomeActivity.class);
        AppHost.showTab(home, item);
        View tab = home.findViewById(R.id.contentContainer);
        // The tab fills its rows after it loads, so wait until the category row exists; tapping
        // earlier would find no view to click.
        AppHost.settle(() -> AppHost.find(tab, category) != null);
        AppHost.tap(tab, category);
        // The tap only queues the sub-category intent, and next() turns that intent into the
        // running screen that is returned.
        return AppHost.next();
    }

    /**
     * Reads the whole body the URL serves, so callers can check a file's leading bytes against its
     * format's signature.
     */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void postTabLeadsThroughSubCategoriesToThePostList() throws Exception {
        // With a logged-in user the leaf opens the post list, while the test below shows the same
        // tap sending a guest to social login.
        AppHost.login();
        Activity sub = openTab(R.id.nav_post, "Posts");
        assertTrue(sub instanceof PostCategoryActivity);
        AppHost.waitFor(sub, "Exam News");
        assertTrue(AppHost.texts(sub).contains("Current Affairs"));
        AppHost.tap(sub, "Exam News");
        Intent list = AppHost.started();
        assertEquals(PostActivity.class.getName(), list.getComponent().getClassName());
        // The list receives the leaf's c_id as a string extra.
        assertEquals("22", list.getStringExtra("category"));
    }

    @Test
    public void leafWithoutLoginOpensSocialLoginWithThePostMenu() throws Exception {
        Activity sub = openTab(R.id.nav_post, "Posts");
        AppHost.waitFor(sub, "Current Affairs");
        AppHost.tap(sub, "Current Affairs");
        Intent login = AppHost.started();
        assertEquals(SocialLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets the menu and category of the tapped leaf, here "2" and "21", so it
        // knows which list was asked for.
        assertEquals("2", login.getStringExtra("menu"));
        assertEquals("21", login.getStringExtra("category"));
    }

    @Test
    public void subCategoriesKeepOnlyThePostMenu() {
        // One child belongs to menu "2" and the other to menu "3", and only the menu "2" row may
        // appear on the post screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostCategoryActivity.class).putExtra("childs",
                "[{\"c_id\":\"21\",\"category\":\"Current Affairs\",\"image\":\"\",\"parent\":\"2\",\"menu\":\"2\"},"
                + "{\"c_id\":\"31\",\"category\":\"General Knowledge\",\"image\":\"\",\"parent\":\"3\",\"menu\":\"3\"}]");
        Activity sub = AppHost.open(PostCategoryActivity.class, intent);
        AppHost.waitFor(sub, "Current Affairs");
        assertFalse(AppHost.texts(sub).contains("General Knowledge"));
    }

    @Test
    public void postTabHidesAnOldErrorAndFollowsPullsThatEmptyOrBreakItsList() throws Exception {
        AppHost.tabFollowsItsPulls(R.id.nav_post, "three", "2", "Posts");
    }

    @Test
    public void postListFollowsPullsThatLoseOrBreakPosts() throws Exception {
        BackendServer server = AppHost.backend();
        JSONObject posts = server.data.getJSONObject("media").getJSONObject("posts");
        JSONArray kept = posts.getJSONArray("21");
        // The toString round trip builds a separate object, so removing its date leaves kept's
        // element untouched for the finally block to put back.
        JSONObject second = new JSONObject(kept.getJSONObject(1).toString());
        second.remove("date");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("category", "21");
        Activity list = AppHost.open(PostActivity.class, intent);
        AppHost.waitFor(list, "New space mission announced");
        try {
            // Edits to the backend data take the lock on server.data so they don't interleave with
            // other code that synchronizes on it.
            synchronized (server.data) {
                posts.put("21", new JSONArray().put(kept.getJSONObject(0)).put(second));
            }
            // A pull on the decor view triggers the list's reload from the edited data.
            AppHost.pull(list.getWindow().getDecorView());
            // Only the dateless copy disappears, while the intact first post must stay listed.
            AppHost.settle(() -> !AppHost.texts(list).contains("New space mission announced"));
            assertTrue(AppHost.texts(list).contains("Union Budget highlights"));

            synchronized (server.data) {
                // An empty array for category 21 must clear every row on the next pull.
                posts.put("21", new JSONArray());
            }
            AppHost.pull(list.getWindow().getDecorView());
            AppHost.settle(() -> !AppHost.texts(list).contains("Union Budget highlights"));
        } finally {
            synchronized (server.data) {
                posts.put("21", kept);
            }
        }
    }

    @Test
    public void postListRowOpensTheDetailWithItsPdf() throws Exception {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("category", "21");
        Activity list = AppHost.open(PostActivity.class, intent);
        AppHost.waitFor(list, "Union Budget highlights");
        // Each row shows its date beside the title, and a post from outside category 21 must not
        // be listed.
        assertTrue(AppHost.texts(list).containsAll(List.of("2024-02-01", "New space mission announced", "2024-02-05")));
        assertFalse(AppHost.texts(list).contains("Clerk exam dates out"));

        AppHost.tap(list, "Union Budget highlights");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof PostDetailActivity);
        assertTrue(AppHost.texts(detail).containsAll(List.of("Union Budget highlights", "The budget raises capital spending.",
                "Income tax slabs change for the new regime.", "Read the full summary in the PDF.")));
        AppHost.tap(detail, "Open PDF");
        Intent pdf = AppHost.started();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://files.example/Login/posts/union-budget.pdf", pdf.getDataString());
        // A PDF file starts with the ASCII bytes "%PDF", so the first four fetched bytes prove the
        // URL serves the document.
        assertEquals("%PDF", new String(fetch(pdf.getDataString()), 0, 4, "US-ASCII"));
    }

    @Test
    public void postWithoutPdfShowsNoPdfButton() throws Exception {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("category", "21");
        Activity list = AppHost.open(PostActivity.class, intent);
        AppHost.waitFor(list, "New space mission announced");
        AppHost.tap(list, "New space mission announced");
        Activity detail = AppHost.next();
        assertTrue(AppHost.texts(detail).contains("Three agencies take part."));
        // A post without a PDF link shows its text but no button to open one.
        assertFalse(AppHost.texts(detail).contains("Open PDF"));
    }
}
