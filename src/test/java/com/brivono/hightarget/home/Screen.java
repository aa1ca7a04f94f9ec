package com.brivono.hightarget.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivono.hightarget.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.net.api.SessionManager;

/** The home tests' hands: log in, start a screen, tap what shows a text, see what was started. */
class Screen {

    static void login(String userid, String name, String mobile, String email) {
        new SessionManager(RuntimeEnvironment.getApplication()).saveUser(userid, name, mobile, email, "");
    }

    static <T extends Activity> T start(Class<T> type) throws Exception {
        AppHost.backend();
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps the view showing this text, or its nearest parent that takes taps. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen the app asked for last (not started), or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
