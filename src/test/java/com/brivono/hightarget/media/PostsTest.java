package com.brivono.hightarget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.PostActivity;
import com.brivono.hightarget.activity.PostCategoryActivity;
import com.brivono.hightarget.activity.PostDetailActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.net.api.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /** Home, its bottom bar's item, then the tab's one category row opened: the sub-category screen. */
    static Activity openTab(int item, String category) throws Exception {
        AppHost.backend();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(item).performClick();
        View tab = home.findViewById(R.id.contentContainer);
        AppHost.settle(() -> find(tab, category) != null);
        tap(tab, category);
        return AppHost.next();
    }

    /** Taps the shown row or button whose text is this, as a finger does. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppHost.settle(() -> true);
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void logIn() {
        new SessionManager(RuntimeEnvironment.getApplication()).saveUser("1", "Asha Verma", "9876543210", "asha@example.com", "");
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void postTabLeadsThroughSubCategoriesToThePostList() throws Exception {
        logIn();
        Activity sub = openTab(R.id.nav_post, "Posts");
        assertTrue(sub instanceof PostCategoryActivity);
        AppHost.settle(() -> AppHost.texts(sub).contains("Exam News"));
        assertTrue(AppHost.texts(sub).contains("Current Affairs"));
        tap(sub, "Exam News");
        Intent list = nextIntent();
        assertEquals(PostActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("22", list.getStringExtra("category"));
    }

    @Test
    public void leafWithoutLoginOpensSocialLoginWithThePostMenu() throws Exception {
        Activity sub = openTab(R.id.nav_post, "Posts");
        AppHost.settle(() -> AppHost.texts(sub).contains("Current Affairs"));
        tap(sub, "Current Affairs");
        Intent login = nextIntent();
        assertEquals(SocialLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("2", login.getStringExtra("menu"));
        assertEquals("21", login.getStringExtra("category"));
    }

    @Test
    public void subCategoriesKeepOnlyThePostMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostCategoryActivity.class).putExtra("childs",
                "[{\"c_id\":\"21\",\"category\":\"Current Affairs\",\"image\":\"\",\"parent\":\"2\",\"menu\":\"2\"},"
                + "{\"c_id\":\"31\",\"category\":\"General Knowledge\",\"image\":\"\",\"parent\":\"3\",\"menu\":\"3\"}]");
        Activity sub = Robolectric.buildActivity(PostCategoryActivity.class, intent).setup().get();
        AppHost.settle(() -> AppHost.texts(sub).contains("Current Affairs"));
        assertFalse(AppHost.texts(sub).contains("General Knowledge"));
    }

    @Test
    public void postListRowOpensTheDetailWithItsPdf() throws Exception {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("category", "21");
        Activity list = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        AppHost.settle(() -> AppHost.texts(list).contains("Union Budget highlights"));
        assertTrue(AppHost.texts(list).containsAll(List.of("2024-02-01", "New space mission announced", "2024-02-05")));
        assertFalse(AppHost.texts(list).contains("Clerk exam dates out"));

        tap(list, "Union Budget highlights");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof PostDetailActivity);
        assertTrue(AppHost.texts(detail).containsAll(List.of("Union Budget highlights", "The budget raises capital spending.",
                "Income tax slabs change for the new regime.", "Read the full summary in the PDF.")));
        tap(detail, "Open PDF");
        Intent pdf = nextIntent();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://files.example/Login/posts/union-budget.pdf", pdf.getDataString());
        assertEquals("%PDF", new String(fetch(pdf.getDataString()), 0, 4, "US-ASCII"));
    }

    @Test
    public void postWithoutPdfShowsNoPdfButton() throws Exception {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("category", "21");
        Activity list = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        AppHost.settle(() -> AppHost.texts(list).contains("New space mission announced"));
        tap(list, "New space mission announced");
        Activity detail = AppHost.next();
        assertTrue(AppHost.texts(detail).contains("Three agencies take part."));
        assertFalse(AppHost.texts(detail).contains("Open PDF"));
    }
}
