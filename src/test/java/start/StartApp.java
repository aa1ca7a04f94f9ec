/*
 * AppHost.backend has to run before the launch intent is opened. The loop ends when AppHost.next
 * gives null, and settle bounds how long each screen is watched.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brivono.hightarget.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the application, then the manifest's launcher activity and each screen it opens,
 * printing what each one shows once it has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry. It is null if the manifest has
        // none, and the next line then fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = AppHost.open(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        while (screen != null) {
            settle(app, screen);
            System.out.println("== " + screen.getClass().getSimpleName());
            for (String text : AppHost.texts(screen)) System.out.println("   " + text);
            screen = AppHost.next();
        }
    }

    /** Settled: another screen was asked for, or what this one shows stayed the same for a second and a half. */
    private static void settle(Application app, Activity screen) throws InterruptedException {
        // Each pass runs the main looper 50 ms ahead and also sleeps 50 ms of real time, so both
        // posted work and work on other threads move on. Any change in the texts restarts the 1.5
        // s window, and 20 s is the cap.
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 20000;
        java.util.List<String> last = AppHost.texts(screen);
        // peekNextStartedActivity leaves the started intent queued, so AppHost.next can still take
        // it after settling.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end
                && System.currentTimeMillis() - stableSince < 1500) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
            java.util.List<String> now = AppHost.texts(screen);
            if (!now.equals(last)) stableSince = System.currentTimeMillis();
            last = now;
        }
    }
}
