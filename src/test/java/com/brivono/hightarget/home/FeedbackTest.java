/*
 * Tests the feedback form. After login, its name, mobile and email fields are filled from the
 * logged-in user. Send validates the fields one at a time, then posts to the backend, and the
 * feedback text is cleared only when the send succeeds. Stored entries are read back from the
 * backend's home.feedback array. A failure is forced by putting saveFeedback into the backend's
 * failing set and is taken out in finally.
 */
package com.brivono.hightarget.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.FeedbackActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Returns the current text of the EditText with this id as a plain String, so it can be
     * compared with assertEquals.
     */
    private static String text(FeedbackActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackIsPrefilledSentKeptAndClearedOnSuccess() throws Exception {
        BackendServer server = AppHost.backend();
        AppHost.login();
        FeedbackActivity screen = AppHost.start(FeedbackActivity.class);
        assertEquals("Asha Verma", text(screen, R.id.etName));
        assertEquals("9876543210", text(screen, R.id.etMobile));
        assertEquals("asha@example.com", text(screen, R.id.etEmail));

        // nanoTime makes the message unique on every run, so the last stored entry can be matched
        // to this send and not to an earlier one.
        String message = "Please add more mock tests " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.etFeedback)).setText(message);
        AppHost.tap(screen, "Send");
        AppHost.waitFor(screen, "Your feedback is successfully sent.");
        assertEquals("", text(screen, R.id.etFeedback));

        JSONArray kept = server.data.getJSONObject("home").getJSONArray("feedback");
        // The newest entry is read as the last array element. With an empty array the index would
        // be -1 and getJSONObject would throw.
        JSONObject last = kept.getJSONObject(kept.length() - 1);
        assertEquals(message, last.getString("feedback"));
        assertEquals("Asha Verma|9876543210|asha@example.com",
                last.getString("name") + "|" + last.getString("mobile_no") + "|" + last.getString("email"));
    }

    @Test
    public void eachFieldIsCheckedInTurnBeforeAnythingIsSent() throws Exception {
        FeedbackActivity screen = AppHost.start(FeedbackActivity.class);
        // steps and fields are read together by index: each step sets one field, taps Send and,
        // when an error text is given, expects it on that field. Traced through: step 0 leaves the
        // name empty and gets "Enter Your Name". Step 1 fills the name, so the next Send reaches
        // the mobile field, where "12345" fails. The same fail-then-pass pair follows for email,
        // and the last step leaves the feedback empty.
        String[][] steps = {{"", "Enter Your Name"}, {"Asha Verma", null}, {"12345", "Enter Valid Mobile Number"},
                {"9876543210", null}, {"asha@", "Enter Valid Email ID"}, {"asha@example.com", null},
                {"", "Write Feedback Message"}};
        int[] fields = {R.id.etName, R.id.etName, R.id.etMobile, R.id.etMobile, R.id.etEmail, R.id.etEmail, R.id.etFeedback};
        for (int i = 0; i < steps.length; i++) {
            EditText field = screen.findViewById(fields[i]);
            field.setText(steps[i][0]);
            AppHost.tap(screen, "Send");
            if (steps[i][1] != null) assertEquals(steps[i][1], String.valueOf(field.getError()));
        }
        // Across all seven taps of Send, no dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedSendShowsTheErrorAndKeepsTheMessage() throws Exception {
        BackendServer server = AppHost.backend();
        AppHost.login();
        FeedbackActivity screen = AppHost.start(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.etFeedback)).setText("Is the PDF store open on Sundays?");
        server.failing.add("saveFeedback");
        try {
            AppHost.tap(screen, "Send");
            AppHost.waitFor(screen, screen.getString(R.string.server_error));
        } finally {
            server.failing.remove("saveFeedback");
        }
        // The typed message must survive the failed send unchanged.
        assertEquals("Is the PDF store open on Sundays?", text(screen, R.id.etFeedback));
    }
}
