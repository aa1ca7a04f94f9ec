/*
 * Checks SessionManager's defaults and that it persists. Before any save it reports logged out,
 * with empty user fields and a notification count of "0". After saveUser, a second manager built
 * over the same application sees the login and every saved field.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void defaultsThenSavedUserIsLoggedInAndKept() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertFalse(session.isLoggedIn());
        HashMap<String, String> user = session.getUserDetails();
        // Missing values come back as empty strings, not null, and the count as the string "0".
        assertEquals("", user.get("userid"));
        assertEquals("", user.get("photo"));
        assertEquals("0", user.get("notif_count"));

        session.saveUser("1", "Asha Verma", "9876543210", "asha@example.com", "photo.jpg");
        // a new manager reads the same preferences file
        SessionManager again = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(again.isLoggedIn());
        user = again.getUserDetails();
        assertEquals("1", user.get("userid"));
        assertEquals("Asha Verma", user.get("name"));
        assertEquals("9876543210", user.get("mobile"));
        assertEquals("asha@example.com", user.get("email"));
        assertEquals("photo.jpg", user.get("photo"));
        // Saving a user leaves the notification count at its default.
        assertEquals("0", user.get("notif_count"));
    }
}
