/*
 * Drives the social login screen with menu and category extras and answers its account picker
 * through Robolectric's result delivery. It then checks the session, the user row stored on the
 * server and the next screen started. The pick helper must run right after the screen opens,
 * because it takes the next activity started for result and expects it to be the picker. The
 * mobile links are checked for which extras each one forwards.
 */
package com.brivono.hightarget.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.LoginActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.SignupActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.net.api.SessionManager;
import backend.BackendServer;

/** Google sign-in through the sign-in stand-in's account picker, and the mobile links of the same screen. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /**
     * Opens the social login screen for the given menu with a fixed quiz category, so tests can
     * see whether that category is forwarded.
     */
    static Activity social(String menu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class).putExtra("menu", menu)
                .putExtra("category", "31").putExtra("category_name", "General Knowledge");
        return AppHost.open(SocialLoginActivity.class, intent);
    }

    /** Taps the Google button and answers the picker with this account (or none: null). */
    static void pick(Activity social, String email, String name) {
        social.findViewById(R.id.btnGoogle).performClick();
        // The Google button must have started an activity for result with the picker's request
        // code, and AppHost's record of the last started intent must be that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(social).getNextStartedActivityForResult();
        assertEquals(9001, picker.requestCode);
        assertEquals(picker.intent, AppHost.started());
        // A null email delivers a cancelled result with no data; otherwise an OK result carries
        // the email and displayName extras.
        shadowOf(social).receiveResult(picker.intent, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                email == null ? null : new Intent().putExtra("email", email).putExtra("displayName", name));
    }

    @Test
    public void thePickedAccountIsSavedAndTheMenuScreenOpens() throws Exception {
        Activity social = social("3");
        pick(social, "neha.singh@example.com", "Neha Singh");
        // Menu "3" leads to the quiz instruction screen, carrying the category extras that were
        // given to the social screen.
        Intent next = AppHost.waitForNext();
        assertEquals(QuizInstructionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("category"));
        assertEquals("General Knowledge", next.getStringExtra("category_name"));
        assertTrue(social.isFinishing());
        SessionManager session = new SessionManager(social);
        assertTrue(session.isLoggedIn());
        assertEquals("Neha Singh", session.getUserDetails().get("name"));
        assertEquals("neha.singh@example.com", session.getUserDetails().get("email"));
        JSONArray users = BackendServer.instance.data.getJSONArray("users");
        // Finds the server's user row with the session's userid; if no row matches, saved stays
        // empty and the assertion below fails.
        String saved = "";
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("userid").equals(session.getUserDetails().get("userid"))) {
                saved = users.getJSONObject(i).getString("email");
            }
        }
        assertEquals("neha.singh@example.com", saved);
    }

    @Test
    public void aPickerWithoutAnAccountLeavesTheUserHere() {
        Activity social = social("profile");
        // A cancelled picker must start nothing, leave the screen open and keep the session logged
        // out.
        pick(social, null, null);
        AppHost.settle(() -> true);
        assertNull(AppHost.peek());
        assertFalse(social.isFinishing());
        assertFalse(new SessionManager(social).isLoggedIn());
    }

    @Test
    public void theMobileLinksPassTheExtrasOn() {
        // The sign-up link forwards only the menu, dropping the category put on the social screen,
        // while the login link below forwards menu, category and category name.
        social("profile").findViewById(R.id.txtMobileSignUp).performClick();
        Intent signup = AppHost.started();
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        assertEquals("profile", signup.getStringExtra("menu"));
        assertNull(signup.getStringExtra("category"));

        social("3").findViewById(R.id.txtMobileLogin).performClick();
        Intent login = AppHost.started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("3", login.getStringExtra("menu"));
        assertEquals("31", login.getStringExtra("category"));
        assertEquals("General Knowledge", login.getStringExtra("category_name"));
    }
}
