/*
 * Drives the navigation drawer of HomeActivity: it opens the drawer, taps items by label and
 * checks the intent each tap starts. drawer and tapItem are package-level helpers, and
 * CompanyPagesTest also uses them to reach a page. tapItem searches the views of the already
 * opened drawer for the label, so it always calls drawer first. One test walks the website link
 * and every menu item while logged out. The other logs in and follows the Logout confirmation
 * through both its No and Yes answers.
 */
package com.brivono.hightarget.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.CompanyInfoActivity;
import com.brivono.hightarget.activity.FeedbackActivity;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.PaymentActivity;
import com.brivono.hightarget.activity.PdfMainCategoryActivity;
import com.brivono.hightarget.activity.ResultCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.net.api.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Opens the drawer of this Home screen and gives its view. */
    static View drawer(Activity home) {
        DrawerLayout layout = home.findViewById(R.id.activity_container);
        // Passing false opens the drawer without animation, so the open state checked next can be
        // reached at once.
        layout.openDrawer(GravityCompat.START, false);
        AppHost.settle(() -> layout.isDrawerOpen(GravityCompat.START));
        return layout;
    }

    /** Opens the drawer and taps this item, scrolling the drawer's list to its end when the item is below. */
    static void tapItem(Activity home, String item) {
        View drawer = drawer(home);
        // find gives null when no attached view shows the label. Rows below the visible part of
        // the drawer's RecyclerView are not attached, so they have to be scrolled into view first.
        if (AppHost.find(drawer, item) == null) {
            RecyclerView menu = (RecyclerView) ((ViewGroup) home.findViewById(R.id.navigationView)).getChildAt(0);
            // Scrolls to the last adapter position, for example position 8 when there are nine
            // items, which brings every lower item into view.
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            AppHost.settle(() -> AppHost.find(drawer, item) != null);
        }
        AppHost.tap(drawer, item);
    }

    @Test
    public void drawerShowsTheVersionOpensTheSiteAndEachItemsScreen() throws Exception {
        HomeActivity home = AppHost.start(HomeActivity.class);
        drawer(home);
        assertTrue(AppHost.texts(home).contains("Version 1.0"));
        AppHost.tap(drawer(home), "Visit our website");
        Intent site = AppHost.started();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.site.example", site.getDataString());

        // Each row holds the label, the activity the tap must start and the "type" extra it must
        // carry. Only the three company pages carry a type, and for them the title extra must also
        // equal the label.
        Object[][] items = {{"Results", ResultCategoryActivity.class, null}, {"PDF", PdfMainCategoryActivity.class, null},
                {"Subscription", PaymentActivity.class, null}, {"Ask Question", FeedbackActivity.class, null},
                {"About Us", CompanyInfoActivity.class, "about"}, {"Privacy Policy", CompanyInfoActivity.class, "privacy"},
                {"Terms and Conditions", CompanyInfoActivity.class, "terms"}};
        for (Object[] item : items) {
            tapItem(home, (String) item[0]);
            Intent screen = AppHost.started();
            assertEquals(((Class<?>) item[1]).getName(), screen.getComponent().getClassName());
            assertEquals(item[2], screen.getStringExtra("type"));
            if (item[2] != null) assertEquals(item[0], screen.getStringExtra("title"));
        }
        drawer(home);
        assertTrue(AppHost.texts(home).contains("Terms and Conditions"));
        // No login happens in this test, so the drawer must not offer Logout.
        assertFalse(AppHost.texts(home).contains("Logout"));
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndRestartsHome() throws Exception {
        AppHost.login();
        HomeActivity home = AppHost.start(HomeActivity.class);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // The first Logout tap must only show a confirmation. Answering No must keep the session
        // logged in and start nothing.
        tapItem(home, "Logout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.find(dialog.getWindow().getDecorView(), "Do you want to Logout?") != null);
        AppHost.tap(dialog.getWindow().getDecorView(), "No");
        AppHost.settle(() -> !dialog.isShowing());
        assertTrue(session.isLoggedIn());
        assertNull(AppHost.started());

        tapItem(home, "Logout");
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        AppHost.settle(() -> !session.isLoggedIn());
        // After Yes, the stored userid becomes the empty string rather than disappearing. Home is
        // restarted with exactly NEW_TASK and CLEAR_TASK, so the old task is cleared.
        assertEquals("", session.getUserDetails().get("userid"));
        Intent restart = AppHost.started();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }
}
