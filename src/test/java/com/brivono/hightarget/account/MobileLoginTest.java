/*
 * Exercises the mobile-number screens reached from the social login screen: login, sign up and
 * forgot password. Helpers fill EditTexts by view id and click a button, and the tests then read
 * the resulting field error, message text, started intent or session. Successful logins and
 * sign-ups pick the next screen from the menu extra and store the user in the session. Tests that
 * go on using the app must therefore move past the started activity or clear the session first.
 */
package com.brivono.hightarget.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.ForgotActivity;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.LoginActivity;
import com.brivono.hightarget.activity.PostActivity;
import com.brivono.hightarget.activity.ProfileNewActivity;
import com.brivono.hightarget.activity.SignupActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.api.SessionManager;

/** Log in, sign up and forgot password with a mobile number, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MobileLoginTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** The login screen as the social login screen opens it for this menu. */
    static Activity login(String menu) {
        // Category 21 is added so tests can check that it survives the hop to the login screen and
        // beyond.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class).putExtra("menu", menu)
                .putExtra("category", "21").putExtra("category_name", "Current Affairs");
        Activity social = AppHost.open(SocialLoginActivity.class, intent);
        social.findViewById(R.id.txtMobileLogin).performClick();
        // Clicking the mobile-login link starts the login screen, which is returned for the test
        // to drive.
        return AppHost.next();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Arguments come in pairs: a view id, as text from id(), then the text to type. An odd count
     * throws ArrayIndexOutOfBoundsException. All fields are filled before the click, so validation
     * sees them.
     */
    static void submit(Activity activity, int button, String... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) type(activity, Integer.parseInt(idsAndTexts[i]), idsAndTexts[i + 1]);
        activity.findViewById(button).performClick();
    }

    /**
     * Turns a resource id into text so it can travel in submit's String varargs.
     */
    static String id(int id) {
        return String.valueOf(id);
    }

    @Test
    public void loginTellsWrongPasswordAndBlockedThenOpensTheMenuScreen() {
        Activity login = login("profile");
        assertTrue(login instanceof LoginActivity);
        // A wrong password and a blocked account each give their own message and leave the session
        // logged out. A correct login with menu "profile" then opens the profile screen and saves
        // userid, name, mobile and email.
        submit(login, R.id.btnLogin, id(R.id.etMobile), "9876543210", id(R.id.etPassword), "wrong");
        AppHost.waitFor(login, "Wrong Mobile No. Or Password.");
        submit(login, R.id.btnLogin, id(R.id.etMobile), "9123456780", id(R.id.etPassword), "ravi@123");
        AppHost.waitFor(login, "Your account is blocked. Contact to our team.");
        assertFalse(new SessionManager(login).isLoggedIn());

        submit(login, R.id.btnLogin, id(R.id.etMobile), "9876543210", id(R.id.etPassword), "asha@123");
        Intent next = AppHost.waitForNext();
        assertEquals(ProfileNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        SessionManager session = new SessionManager(login);
        assertTrue(session.isLoggedIn());
        assertEquals("1", session.getUserDetails().get("userid"));
        assertEquals("Asha Verma", session.getUserDetails().get("name"));
        assertEquals("9876543210", session.getUserDetails().get("mobile"));
        assertEquals("asha@example.com", session.getUserDetails().get("email"));
    }

    @Test
    public void loginOpensTheScreenItsMenuNames() {
        // Menu "notification" opens the home screen; a numeric menu such as "2" opens the post
        // screen with the category given to the social screen.
        Activity login = login("notification");
        submit(login, R.id.btnLogin, id(R.id.etMobile), "9876543210", id(R.id.etPassword), "asha@123");
        assertEquals(HomeActivity.class.getName(), AppHost.waitForNext().getComponent().getClassName());

        // Moves past the home screen the first login started, so the second waitForNext reports
        // the second login's screen.
        AppHost.next();
        login = login("2");
        submit(login, R.id.btnLogin, id(R.id.etMobile), "9876543210", id(R.id.etPassword), "asha@123");
        Intent post = AppHost.waitForNext();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("21", post.getStringExtra("category"));
        assertEquals("Current Affairs", post.getStringExtra("category_name"));
    }

    @Test
    public void loginChecksTheFieldsBeforeAsking() {
        Activity login = login("profile");
        EditText mobile = login.findViewById(R.id.etMobile);
        EditText password = login.findViewById(R.id.etPassword);
        // The rejected numbers are empty, too short, starting with 5, and eleven digits with a
        // leading 0; each value doubles as the assertion message. The old error is cleared first
        // so each check sees only the error from its own click.
        for (String bad : new String[]{"", "98765", "5876543210", "09876543210"}) {
            mobile.setError(null);
            submit(login, R.id.btnLogin, id(R.id.etMobile), bad, id(R.id.etPassword), "asha@123");
            assertEquals(bad, "Enter Valid Mobile Number", String.valueOf(mobile.getError()));
        }
        submit(login, R.id.btnLogin, id(R.id.etMobile), "9876543210", id(R.id.etPassword), "");
        assertEquals("Enter Password", String.valueOf(password.getError()));
        AppHost.settle(() -> true);
        // When a field fails validation, no screen may be started and no session saved.
        assertNull(AppHost.peek());
        assertFalse(new SessionManager(login).isLoggedIn());
    }

    @Test
    public void signupTellsATakenMobileAndANewAccountCanLogIn() {
        Activity login = login("profile");
        login.findViewById(R.id.txtSignup).performClick();
        Activity signup = AppHost.next();
        assertTrue(signup instanceof SignupActivity);
        // This mobile already has an account, so the server refuses the sign-up with its message.
        submit(signup, R.id.btnSignup, id(R.id.etName), "Meena Rao", id(R.id.etMobile), "9876543210",
                id(R.id.etEmail), "meena@example.com", id(R.id.etPassword), "meena@1");
        AppHost.waitFor(signup, "Already Created Account. Please Login Now.");

        // Only the mobile is retyped; the other fields keep what the first attempt typed.
        submit(signup, R.id.btnSignup, id(R.id.etMobile), "7012345601");
        assertEquals(ProfileNewActivity.class.getName(), AppHost.waitForNext().getComponent().getClassName());
        SessionManager session = new SessionManager(signup);
        assertEquals("Meena Rao", session.getUserDetails().get("name"));
        assertEquals("7012345601", session.getUserDetails().get("mobile"));
        String userid = session.getUserDetails().get("userid");
        AppHost.next();

        // Clears the saved session so the login below starts logged out and must fetch the account
        // from the server; getting back the same userid and email shows that the sign-up stored
        // them.
        session.editor.clear().commit();
        login = login("profile");
        submit(login, R.id.btnLogin, id(R.id.etMobile), "7012345601", id(R.id.etPassword), "meena@1");
        assertEquals(ProfileNewActivity.class.getName(), AppHost.waitForNext().getComponent().getClassName());
        assertEquals(userid, new SessionManager(login).getUserDetails().get("userid"));
        assertEquals("meena@example.com", new SessionManager(login).getUserDetails().get("email"));
    }

    @Test
    public void signupChecksTheFieldsInOrder() {
        Activity signup = AppHost.open(SignupActivity.class, new Intent().putExtra("menu", "profile"));
        int[] fields = {R.id.etName, R.id.etMobile, R.id.etEmail, R.id.etPassword};
        String[] errors = {"Enter Your Name", "Enter Valid Mobile Number", "Enter Valid Email ID", "Enter Password"};
        // For each field in order, earlier fields get good values, the field under test gets a bad
        // one and later fields stay empty. Only that field may show an error, so validation stops
        // at the first failing field. The bad names include one with a digit and a long name of
        // many words.
        String[][] bad = {{"", "Meena 2", "A very long name of many words"}, {"98765", "5876543210"}, {"meena", "meena@x"}, {""}};
        String[] good = {"Meena Rao", "7012345602", "meena@example.com", "meena@1"};
        for (int field = 0; field < 4; field++) {
            for (String value : bad[field]) {
                for (int other = 0; other < 4; other++) {
                    ((EditText) signup.findViewById(fields[other])).setError(null);
                    type(signup, fields[other], other < field ? good[other] : other == field ? value : "");
                }
                signup.findViewById(R.id.btnSignup).performClick();
                for (int other = 0; other < 4; other++) {
                    // String.valueOf of a null error gives "null", which is what every field other
                    // than the one under test must show.
                    assertEquals(value, other == field ? errors[field] : "null",
                            String.valueOf(((EditText) signup.findViewById(fields[other])).getError()));
                }
            }
        }
        AppHost.settle(() -> true);
        assertNull(AppHost.peek());
    }

    @Test
    public void forgotPasswordTellsAnUnknownNumberAndShowsTheVerifiedPanel() {
        Activity login = login("3");
        login.findViewById(R.id.txtForgot).performClick();
        Activity forgot = AppHost.next();
        assertTrue(forgot instanceof ForgotActivity);
        submit(forgot, R.id.btnVerify, id(R.id.etMobile), "9000000001");
        AppHost.waitFor(forgot, "You are not registered with this mobile number.");
        // An unknown number leaves the verified panel hidden. A known number hides the verify
        // panel instead once the server accepts the request.
        assertEquals(View.GONE, forgot.findViewById(R.id.llVerifiedMobile).getVisibility());

        submit(forgot, R.id.btnVerify, id(R.id.etMobile), "9876543210");
        AppHost.waitFor(forgot, "Your request was accepted. Please check your mobile for your password.");
        assertEquals(View.GONE, forgot.findViewById(R.id.llVerifyMobile).getVisibility());

        forgot.findViewById(R.id.btnLogin).performClick();
        // The back-to-login button starts the login screen again with the menu and category this
        // flow was given.
        Intent back = AppHost.peek();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("3", back.getStringExtra("menu"));
        assertEquals("21", back.getStringExtra("category"));
    }
}
