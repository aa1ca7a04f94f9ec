/*
 * Robolectric tests for browsing quiz and result categories. Each step taps a row once it has
 * loaded, then takes the queued intent with the next helper, which first checks which activity it
 * targets. A guest tap on a leaf queues social login, and after QuizTest.login the same tap opens
 * the quiz instructions. Nested home tiles and the drawer's result entry lead through their own
 * category screens, and the last of these opens a results page in a WebView.
 */
package com.brivono.hightarget.quiz;

import static com.brivono.hightarget.quiz.QuizTest.login;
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
import com.brivono.hightarget.activity.CategoryActivity;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.QuizCategoryActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.ResultCategoryActivity;
import com.brivono.hightarget.activity.ResultListActivity;
import com.brivono.hightarget.activity.ResultWebActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizCategoryTest {

    /** Taps the row (its clickable parent) whose title reads text, once the list shows it. */
    static void tapRow(View root, String text) {
        AppHost.settle(() -> AppHost.find(root, text) != null);
        AppHost.tap(root, text);
    }

    /**
     * Searches the whole window, so a row anywhere on the activity's screen can be tapped.
     */
    static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /**
     * Checks that the pending intent targets the expected activity before next() starts it, so a
     * wrong screen fails with a clear class-name mismatch.
     */
    static Activity next(Class<? extends Activity> type) {
        assertEquals(type.getName(), AppHost.peek().getComponent().getClassName());
        return AppHost.next();
    }

    @Test
    public void quizCategoriesLeadToTheInstructionsOrToLogin() throws Exception {
        HomeActivity home = AppHost.start(HomeActivity.class);
        AppHost.showTab(home, R.id.nav_quiz);
        tapRow(home.findViewById(R.id.contentContainer), "Quiz");
        Activity level1 = next(QuizCategoryActivity.class);
        assertTrue(AppHost.texts(level1).containsAll(List.of("General Knowledge", "Mathematics", "Science")));
        tapRow(level1, "General Knowledge");
        Activity level2 = next(QuizCategoryActivity.class);
        tapRow(level2, "History");
        // peek only inspects the queued intent and leaves it queued, which is why it is cleared
        // below.
        Intent social = AppHost.peek();
        assertEquals(SocialLoginActivity.class.getName(), social.getComponent().getClassName());
        assertEquals(List.of("3", "311", "History"), List.of(social.getStringExtra("menu"),
                social.getStringExtra("category"), social.getStringExtra("category_name")));
        // Drop the queued login intent so the later next() takes the instructions intent rather
        // than this stale one.
        shadowOf(home.getApplication()).clearNextStartedActivities();

        // Once a user is logged in, tapping the same History row on the same screen must open the
        // instructions.
        login("quiz-browse");
        tapRow(level2, "History");
        Activity instructions = next(QuizInstructionActivity.class);
        // The instructions load the quiz, and its time shows as 00:02:30, the 150 000 ms that
        // QuizTest asserts for quiz 311.
        AppHost.waitFor(instructions, "00:02:30");
    }

    @Test
    public void eachQuizTabLoadReplacesTheRowsAndTheError() throws Exception {
        AppHost.tabFollowsItsPulls(R.id.nav_quiz, "two", "3", "Quiz");
    }

    @Test
    public void nestedHomeTilesOpenTheirCategories() throws Exception {
        login("quiz-browse");
        HomeActivity home = AppHost.start(HomeActivity.class);
        tapRow(home.findViewById(R.id.contentContainer), "General Knowledge");
        Activity nested = next(CategoryActivity.class);
        tapRow(nested, "Geography");
        Intent quiz = AppHost.peek();
        assertEquals(QuizInstructionActivity.class.getName(), quiz.getComponent().getClassName());
        // A logged-in tap on a nested tile's leaf goes straight to the instructions with the
        // leaf's id, 312.
        assertEquals("312", quiz.getStringExtra("category"));
    }

    @Test
    public void resultCategoriesListResultsThatOpenTheirPage() throws Exception {
        login("quiz-browse");
        HomeActivity home = AppHost.start(HomeActivity.class);
        NavigationView drawer = home.findViewById(R.id.navigationView);
        // Calls the drawer's item handler directly instead of opening the drawer and clicking the
        // item.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_result));
        Activity categories = next(ResultCategoryActivity.class);
        tapRow(categories, "Results");
        Activity nested = next(ResultCategoryActivity.class);
        tapRow(nested, "Government Exams");
        Activity results = next(ResultListActivity.class);
        tapRow(results, "Railway Group D Result (awaited)");
        // A result marked as awaited starts nothing when tapped.
        assertNull(AppHost.peek());
        tapRow(results, "SSC CGL 2024 Final Result");
        Activity page = next(ResultWebActivity.class);
        assertTrue(AppHost.texts(page).contains("SSC CGL 2024 Final Result"));
        // The page shows the result's title and points its WebView at that result's page URL.
        assertEquals("https://app.example/Login/results/ssc-cgl-2024.html",
                shadowOf((WebView) page.findViewById(R.id.wvInfo)).getLastLoadedUrl());
    }
}
