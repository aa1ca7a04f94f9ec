/*
 * Checks the screen that shows one company page as HTML: opened from the Home drawer, it loads the
 * markup that the backend holds under home.pages for its type into the wvInfo web view. When the
 * getFiles request fails, it shows the server error text and loads nothing into the web view.
 */
package com.brivono.hightarget.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.CompanyInfoActivity;
import com.brivono.hightarget.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyPagesTest {

    @Test
    public void drawerPageShowsTheServersHtmlForItsType() throws Exception {
        BackendServer server = AppHost.backend();
        HomeActivity home = AppHost.start(HomeActivity.class);
        DrawerTest.tapItem(home, "Privacy Policy");
        Activity page = AppHost.next();
        WebView web = page.findViewById(R.id.wvInfo);
        // The page loads asynchronously, so the shadow's record of the last loadDataWithBaseURL
        // call stays null until the response arrives. That record is the condition given to settle
        // before the content is compared.
        AppHost.settle(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = server.data.getJSONObject("home").getJSONObject("pages").getString("privacy");
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(AppHost.texts(page).contains("Privacy Policy"));
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void failedPageShowsTheError() throws Exception {
        BackendServer server = AppHost.backend();
        // Putting "getFiles" in failing makes that request fail, and the finally block takes it
        // out again so the failure does not outlive this test.
        server.failing.add("getFiles");
        try {
            // Builds the same intent the drawer sends for About Us, with title and type extras, so
            // the page opens without going through Home.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class)
                    .putExtra("title", "About Us").putExtra("type", "about");
            Activity page = AppHost.open(CompanyInfoActivity.class, intent);
            AppHost.waitFor(page, page.getString(R.string.server_error));
            assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
            // Null here means loadDataWithBaseURL was never called on the web view.
            assertNull(shadowOf((WebView) page.findViewById(R.id.wvInfo)).getLastLoadDataWithBaseURL());
        } finally {
            server.failing.remove("getFiles");
        }
    }
}
