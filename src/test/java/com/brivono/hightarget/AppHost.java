/*
 * Drives the app under Robolectric for tests. It starts a local backend replacement, opens
 * activities and follows the intents they ask for, and finds and taps views by their visible text.
 * It also triggers swipe-to-refresh and stores a logged-in user. settle() is the pump every wait
 * goes through: it steps the main looper while real time passes for the backend's answers.
 * Reflection reaches private library fields by name.
 */
package com.brivono.hightarget;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivono.hightarget.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.net.api.SessionManager;
import backend.BackendServer;

/** The host's part for tests and the start: the backend replacement, the main looper, the screens, taps, pulls and logins. */
public class AppHost {

    /** The backend replacement, started once per JVM; also forgets the storage roots FileProvider cached for another test. */
    public static BackendServer backend() throws Exception {
        BackendServer.startOnce();
        // Emptying this static cache makes the next FileProvider lookup build its roots again
        // under the current application.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return BackendServer.instance;
    }

    /**
     * Runs the main looper until done holds, the network answering meanwhile. Its clock moves no faster than real
     * time, so a snackbar or timer lasts at least as long as the answers the app waits for take to come.
     */
    public static void settle(BooleanSupplier done) {
        // The deadline uses wall-clock time, not looper time, so a condition that never holds
        // fails after 20 seconds instead of looping forever.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app did not settle");
            // Stepping the looper 20 ms and then sleeping 20 ms lets posted callbacks run while
            // the backend's answers arrive between turns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Once the condition holds, a further half second of looper time lets the callbacks that
        // follow it run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the activity the app asked for last, as Android would. */
    public static Activity next() {
        Intent intent = started();
        if (intent == null) return null;
        try {
            // The intent must name an explicit component; that class is loaded by name and started
            // with this intent.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates, starts and resumes this activity with this intent (or none). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens this screen without an intent, the backend replacement up. */
    public static <T extends Activity> T start(Class<T> type) throws Exception {
        backend();
        return open(type, null);
    }

    /** The intent the app asked for last, taken off the list (its screen not started), or null. */
    public static Intent started() {
        // Because the intent is removed, a later peek() or next() will not see it again.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent the app asked for last, left on the list for next(), or null. */
    public static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the app asks for a screen and gives its intent, left on the list. */
    public static Intent waitForNext() {
        settle(() -> peek() != null);
        return peek();
    }

    /** Waits until the screen shows this text. */
    public static void waitFor(Activity activity, String text) {
        settle(() -> texts(activity).contains(text));
    }

    /** Taps this item of Home's bottom bar and waits until the home tab has made way for its tab. */
    public static void showTab(AppCompatActivity home, int item) {
        home.findViewById(item).performClick();
        // The wait ends once the fragment tagged "one" is hidden, which holds only while Home
        // keeps its first tab under that tag.
        settle(() -> home.getSupportFragmentManager().findFragmentByTag("one").isHidden());
    }

    /**
     * Pulls the swipe layout under root down to refresh: its spinner turns and its listener runs (Robolectric draws no
     * frames, so the spinner's animation would never hand over to the listener itself).
     */
    public static void pull(View root) throws Exception {
        SwipeRefreshLayout layout = root.findViewById(R.id.refreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing first shows the spinner as a real pull would; the listener is then
        // called directly on this thread.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Home's tab (bottom bar item, fragment tag) that lists the category with this c_id: a failed load's error goes
     * when a pull loads it, a pull that finds the category no more empties the list with no error, and one that
     * cannot read the category says so and drops its row.
     */
    public static void tabFollowsItsPulls(int item, String tag, String id, String category) throws Exception {
        BackendServer server = backend();
        JSONArray categories = server.data.getJSONArray("categories");
        JSONObject entry = null;
        for (int i = 0; i < categories.length(); i++) {
            if (categories.getJSONObject(i).getString("c_id").equals(id)) entry = categories.getJSONObject(i);
        }
        // Kept so the finally block can restore the entry. The entry with this c_id must exist,
        // because later steps edit it in place.
        String image = entry.getString("image");
        // The category request fails from the start, so the tab's first load shows the server
        // error.
        server.failing.add("getQuizCategory");
        try {
            HomeActivity home = start(HomeActivity.class);
            showTab(home, item);
            View tab = home.getSupportFragmentManager().findFragmentByTag(tag).getView();
            String error = home.getString(R.string.server_error);
            settle(() -> find(tab, error) != null);
            // The next request succeeds, so the pull must both load the category and clear the old
            // error.
            server.failing.remove("getQuizCategory");
            pull(tab);
            settle(() -> find(tab, category) != null);
            assertNull(find(tab, error));

            synchronized (server.data) {
                // Appending 0 turns an id such as 7 into 70, so the category is no longer found
                // and the pull must empty the list without any message.
                entry.put("c_id", id + "0");
            }
            pull(tab);
            settle(() -> find(tab, category) == null);
            String parseError = home.getString(R.string.parse_error);
            assertNull(find(tab, error));
            assertNull(find(tab, parseError));

            synchronized (server.data) {
                entry.put("c_id", id);
            }
            pull(tab);
            settle(() -> find(tab, category) != null);
            synchronized (server.data) {
                // Without an image the tab cannot read the entry, so it must show the parse error
                // and drop the row.
                entry.remove("image");
            }
            pull(tab);
            settle(() -> find(tab, parseError) != null);
            assertNull(find(tab, category));
        } finally {
            // Restores the backend whatever the outcome, so later tests see the original category
            // and no failing request.
            server.failing.remove("getQuizCategory");
            synchronized (server.data) {
                entry.put("c_id", id).put("image", image);
            }
        }
    }

    /** Logs the backend's user 1 in on the device. */
    public static void login() {
        login("1", "Asha Verma", "9876543210", "asha@example.com");
    }

    /** Logs this user in on the device (no photo). */
    public static void login(String userid, String name, String mobile, String email) {
        // Writes straight to the session store, as a completed login would.
        new SessionManager(RuntimeEnvironment.getApplication()).saveUser(userid, name, mobile, email, "");
    }

    /** The shown view under root whose text is exactly this, or null. */
    public static View find(View root, String text) {
        // Hidden views and their children are skipped, so only what a person could see can match.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view showing this text, or its nearest parent that takes taps, and lets the app answer. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // A condition that is already true just runs the extra half second, so the tap's effects
        // take place.
        settle(() -> true);
    }

    /** The same on the activity's screen. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The texts a person sees on the screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Empty texts are left out, so blank labels never enter the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
