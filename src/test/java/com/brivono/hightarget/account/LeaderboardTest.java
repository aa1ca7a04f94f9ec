/*
 * Seeds quiz reports for several users, logs one of them in, opens the result screen of one quiz
 * and follows its leaderboard link. It then reads the leaderboard's texts in screen order to check
 * the header row and the ranked rows.
 */
package com.brivono.hightarget.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.LeaderboardActivity;
import com.brivono.hightarget.activity.QuizResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The leaderboard of a quiz, opened from the quiz's result. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void ranksTheQuizsReportsUnderTheUsersOwnHeader() throws Exception {
        ProfileTest.user("acc-l3", "Suresh Nair", "7077777777", "images/quiz.png");
        ProfileTest.user("acc-l4", "Tara Bose", "7088888888", "");
        // Each shown time is total minus remaining seconds: 600 - 400 = 200 s shows as 3:20, 600 -
        // 150 as 7:30 and 600 - 300 as 5:00. The Maths Test report belongs to another quiz and
        // must not appear.
        ProfileTest.report("acc-l3", "acc-lb1", "Science Test", 5, 600, 400);
        ProfileTest.report("1", "acc-lb1", "Science Test", 8, 600, 150);
        ProfileTest.report("2", "acc-lb1", "Science Test", 8, 600, 300);
        ProfileTest.report("acc-l4", "acc-lb1", "Science Test", 8, 600, 300);
        ProfileTest.report("2", "acc-lb2", "Maths Test", 10, 600, 500);
        AppHost.login("1", "Asha Verma", "9876543210", "");

        Intent result = new Intent(RuntimeEnvironment.getApplication(), QuizResultActivity.class)
                .putExtra("quiz_id", "acc-lb1").putExtra("quiz_name", "Science Test").putExtra("quiz_date", "01-05-2024")
                .putExtra("quiz_time", "600000").putExtra("total", "10").putExtra("correct", "8").putExtra("wrong", "2")
                .putExtra("skipped", "0").putExtra("total_time", "600").putExtra("remain_time", "150")
                .putExtra("leader_total_users", "4").putExtra("leader_rank", "3").putExtra("leader_point", "8")
                .putExtra("leader_total_time", "600").putExtra("leader_remain_time", "150");
        AppHost.open(QuizResultActivity.class, result).findViewById(R.id.llLeaderboard).performClick();
        Activity leaderboard = AppHost.next();
        assertTrue(leaderboard instanceof LeaderboardActivity);
        AppHost.waitFor(leaderboard, "Suresh Nair");
        List<String> texts = AppHost.texts(leaderboard);
        // The first "1" on screen is the first rank cell, so the five texts before it are the
        // header and everything after it are the rows; a "1" text in the header would break this
        // split.
        int rows = texts.indexOf("1");
        assertEquals(List.of("Science Test", "3", "Asha Verma", "7:30", "8"), texts.subList(rows - 5, rows));
        // Rows are ordered by correct answers, then by shorter time. The two rows with 8 correct
        // at 5:00 share rank 1, so the next row gets rank 3, which matches the header's rank
        // extra.
        assertEquals(List.of("1", "Ravi Kumar", "5:00", "8", "1", "Tara Bose", "5:00", "8", "3", "Asha Verma", "7:30", "8",
                "4", "Suresh Nair", "3:20", "5"), texts.subList(rows, texts.size()));
    }
}
