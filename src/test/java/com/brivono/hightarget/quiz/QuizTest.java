/*
 * Robolectric tests for taking a quiz and reviewing it: instructions, the timed question pager,
 * submit and time-over dialogs, the result screen, the solution pager and a past report opened
 * from the profile. The helpers chain together: instructions logs in and opens the screen,
 * startQuiz taps Start and waits for the pager, and confirm accepts the latest dialog and returns
 * the result screen. report reads what the backend stored for a user and quiz, and result builds a
 * result-screen intent from fixed questions. The timer is driven by idling the main looper for set
 * durations.
 */
package com.brivono.hightarget.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.LeaderboardActivity;
import com.brivono.hightarget.activity.ProfileNewActivity;
import com.brivono.hightarget.activity.QuizActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.QuizResultActivity;
import com.brivono.hightarget.activity.QuizSolutionActivity;

import app.model.QuizQuestion;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static void login(String userid) {
        // Every quiz test logs in under the same display name and varies only the user id, which
        // keys that user's stored reports.
        AppHost.login(userid, "Quiz Tester", "", "");
    }

    /** Clicks the view itself, not a parent: an option's radio button takes no click listener. */
    static void tap(Activity activity, String text) {
        View view = AppHost.find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view reads " + text, view);
        view.performClick();
        // Idling the main looper for 500 ms lets the click's posted work and any short animation
        // finish before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static Activity instructions(String userid, String quiz, String name) throws Exception {
        AppHost.backend();
        login(userid);
        Activity screen = AppHost.open(QuizInstructionActivity.class, new Intent()
                .putExtra("category", quiz).putExtra("category_name", name));
        // Either a visible Start button or the no-question text means loading has finished;
        // waiting for one alone would hang on an empty quiz.
        AppHost.settle(() -> shown(screen, R.id.btnStartQuiz) || shown(screen, R.id.txtNoQuestion));
        return screen;
    }

    static QuizActivity startQuiz(String userid, String quiz, String name) throws Exception {
        tap(instructions(userid, quiz, name), "Start Quiz");
        QuizActivity screen = (QuizActivity) AppHost.next();
        // The pager has children only once the questions are bound, and only then can options be
        // tapped.
        AppHost.settle(() -> screen.viewPager.getChildCount() > 0);
        return screen;
    }

    /** Confirms the dialog shown last and waits for the result screen. */
    static QuizResultActivity confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming starts the result screen only after its own work, so wait for the intent
        // before taking it.
        AppHost.waitForNext();
        return (QuizResultActivity) AppHost.next();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches the backend's stored reports in order for the first match on both userid and
     * quiz_id, and returns null when the user has no report for that quiz.
     */
    static JSONObject report(String userid, String quiz) throws Exception {
        JSONArray reports = AppHost.backend().data.getJSONObject("quiz").getJSONArray("reports");
        for (int i = 0; i < reports.length(); i++) {
            JSONObject report = reports.getJSONObject(i);
            if (report.getString("userid").equals(userid) && report.getString("quiz_id").equals(quiz)) return report;
        }
        return null;
    }

    static Intent result(String total, String correct, String wrong, String skipped, String totalTime, String remainTime) {
        // The three questions are answered wrong (Ag, on option 1), right (Mars, on option 3) and
        // not at all (selected id -1), matching the one wrong, one correct and one skipped counts
        // that callers usually pass in.
        ArrayList<QuizQuestion> questions = new ArrayList<>();
        questions.add(new QuizQuestion("331", "What is the chemical symbol of gold?", "", "Ag", "Au", "Gd", "Go", "2",
                "Symbols often come from Latin names.", "Au comes from the Latin aurum.", 2, R.id.rbOption1, 1));
        questions.add(new QuizQuestion("332", "Which planet is known as the Red Planet?", "", "Venus", "Jupiter", "Mars",
                "Saturn", "3", "", "Iron oxide makes Mars look red.", 1, R.id.rbOption3, 3));
        questions.add(new QuizQuestion("333", "What is the SI unit of force?", "", "Joule", "Watt", "Pascal", "Newton",
                "4", "", "One newton accelerates one kilogram by 1 m/s2.", 0, -1, 0));
        // The leader points are set to the correct count and the leader times to the same times,
        // so the rank and leaderboard values follow the arguments.
        return new Intent().putExtra("questionList", questions).putExtra("quiz_id", "33").putExtra("quiz_name", "Science")
                .putExtra("quiz_date", "01-07-2024").putExtra("quiz_time", "60000").putExtra("total", total)
                .putExtra("correct", correct).putExtra("wrong", wrong).putExtra("skipped", skipped)
                .putExtra("total_time", totalTime).putExtra("remain_time", remainTime)
                .putExtra("leader_total_users", "9").putExtra("leader_rank", "4").putExtra("leader_point", correct)
                .putExtra("leader_total_time", totalTime).putExtra("leader_remain_time", remainTime);
    }

    static int mark(Activity activity, int option) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the end mark
        // that the solution screen puts beside an option.
        Drawable end = ((TextView) activity.findViewById(option)).getCompoundDrawables()[2];
        // Reports the drawable resource the mark came from, or 0 when the option has no mark.
        return end == null ? 0 : shadowOf(end).getCreatedFromResId();
    }

    @Test
    public void instructionsShowANewQuizATakenOneAndAnEmptyOne() throws Exception {
        // A user with no report on quiz 311 sees its name, question count and time.
        Activity fresh = instructions("quiz-new", "311", "History");
        assertTrue(AppHost.texts(fresh).containsAll(List.of("History", "5", "00:02:30", "Start Quiz")));
        tap(fresh, "Start Quiz");
        // The screen shows 00:02:30, which is 150 s or 150 000 ms passed on as quiz_time.
        assertEquals(150000L, AppHost.peek().getLongExtra("quiz_time", 0));
        assertEquals("direct", AppHost.next().getIntent().getStringExtra("from"));

        // User "1" already holds a report on quiz 312, so starting it again is a reattempt.
        Activity taken = instructions("1", "312", "Geography quiz");
        assertTrue(AppHost.texts(taken).containsAll(List.of("Geography", "3", "00:01:00")));
        tap(taken, "Start Quiz");
        assertEquals("reattempt", AppHost.peek().getStringExtra("from"));

        // Quiz 32 has no questions, so the screen shows the empty text and keeps the Start button
        // hidden.
        Activity empty = instructions("quiz-new", "32", "Mathematics");
        assertTrue(AppHost.texts(empty).contains("No questions in this quiz yet."));
        assertFalse(shown(empty, R.id.btnStartQuiz));
    }

    @Test
    public void takingAQuizCountsDownMovesBetweenQuestionsAndReviewsThem() throws Exception {
        QuizActivity quiz = startQuiz("quiz-take", "33", "Science");
        String start = quiz.leftTimeView.getText().toString();
        // The 60-second quiz may already have ticked once, so the start reads 00:01:00 or
        // 00:00:xx.
        assertTrue(start, start.matches("00:0[01]:\\d\\d"));
        // On the first question only Next shows; on the last one Previous and Submit show without
        // Next, as checked below.
        assertTrue(shown(quiz, R.id.btnNext) && !shown(quiz, R.id.btnPrevious) && !shown(quiz, R.id.btnSubmit));
        tap(quiz, "Show Instruction");
        assertTrue(AppHost.texts(quiz).containsAll(List.of("Hide Instruction", "Symbols often come from Latin names.")));
        tap(quiz, "Ag");
        // Tapping Au after Ag leaves Au, the right answer, as the choice for the first question.
        tap(quiz, "Au");
        tap(quiz, "Next");
        tap(quiz, "Next");
        assertTrue(shown(quiz, R.id.btnPrevious) && shown(quiz, R.id.btnSubmit) && !shown(quiz, R.id.btnNext));
        tap(quiz, "Previous");
        assertEquals(1, quiz.viewPager.getCurrentItem());

        // View opens a panel of question numbers over the content area.
        tap(quiz, "View");
        Fragment panel = quiz.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView numbers = panel.getView().findViewById(R.id.rvQuestionsNumber);
        AppHost.settle(() -> numbers.getChildCount() == 3);
        int white = quiz.getResources().getColor(R.color.white), grey = quiz.getResources().getColor(R.color.text_color);
        // Answered question 1 has a white number, and untouched question 2 stays in the text
        // colour.
        assertEquals(white, ((TextView) numbers.getChildAt(0).findViewById(R.id.txtQuestionNumber)).getCurrentTextColor());
        assertEquals(grey, ((TextView) numbers.getChildAt(1).findViewById(R.id.txtQuestionNumber)).getCurrentTextColor());
        numbers.getChildAt(2).findViewById(R.id.txtQuestionNumber).performClick();
        // Clicking a number closes the panel and moves the pager to that question.
        AppHost.settle(() -> quiz.getSupportFragmentManager().findFragmentById(android.R.id.content) == null);
        assertEquals(2, quiz.viewPager.getCurrentItem());
        tap(quiz, "Newton");
        // Both strings are zero-padded HH:MM:SS, so a string comparison tells that less time is
        // left.
        assertTrue(quiz.leftTimeView.getText().toString().compareTo(start) < 0);

        quiz.onBackPressed();
        assertEquals("Are you sure want to submit?", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        QuizResultActivity result = confirm();
        // Au and Newton are right and question 2 is skipped, giving 2/3 correct, 0/3 wrong and 1/3
        // skipped.
        assertTrue(AppHost.texts(result).containsAll(List.of("Science", "2/3", "0/3", "1/3")));
    }

    @Test
    public void submittingKeepsTheReportAndShowsItsRank() throws Exception {
        QuizActivity quiz = startQuiz("quiz-submit", "311", "History");
        // Question 1 takes Rajendra Prasad, question 2 takes 1757 then 1764 (the last tap counts),
        // question 3 is skipped by two Nexts, question 4 takes 1942 and question 5 takes Fatehpur
        // Sikri.
        for (String option : new String[]{"Rajendra Prasad", "Next", "1757", "1764", "Next", "Next", "1942", "Next",
                "Fatehpur Sikri"}) {
            tap(quiz, option);
        }
        tap(quiz, "Submit");
        QuizResultActivity result = confirm();
        // Three right of five gives 3/5 and 60.00%, which falls in the Good band.
        assertTrue(AppHost.texts(result).containsAll(List.of("History", "3/5", "1/5", "60.00%", "Good Result", "2/3")));

        JSONObject saved = report("quiz-submit", "311");
        // The stored total_time is the quiz's 150 seconds.
        assertEquals(List.of("History", "5", "3", "1", "1", "150"), List.of(saved.getString("quiz_name"),
                saved.getString("total_ques"), saved.getString("correct_ques"), saved.getString("wrong_ques"),
                saved.getString("skip_ques"), saved.getString("total_time")));
        // Only a few seconds pass in the test, so more than 140 of the 150 remain.
        assertTrue(saved.getInt("remain_time") > 140);
        JSONArray answers = saved.getJSONArray("questionList");
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < answers.length(); i++) {
            chosen.append(answers.getJSONObject(i).getInt("user_answer")).append(answers.getJSONObject(i).getInt("answer_status")).append(' ');
        }
        // Each pair is the chosen option then the status, where 1 means right, 2 wrong and 0
        // skipped, so "22" is 1764 wrong and "00" the skipped question.
        assertEquals("21 22 00 41 31 ", chosen.toString());
    }

    @Test
    public void aReattemptSavesNothingAndShowsTheFirstAttemptsRank() throws Exception {
        int reports = AppHost.backend().data.getJSONObject("quiz").getJSONArray("reports").length();
        QuizActivity quiz = startQuiz("1", "312", "Geography");
        for (String option : new String[]{"Ganga", "Next", "Rajasthan", "Next", "Odisha"}) tap(quiz, option);
        tap(quiz, "Submit");
        QuizResultActivity result = confirm();
        assertTrue(AppHost.texts(result).containsAll(List.of("3/3", "100.00%", "Excellent Result", "2/2")));
        // A full score on the reattempt still shows the 2 points of the first attempt.
        assertEquals("2", result.leaderPoint);
        assertEquals(reports, AppHost.backend().data.getJSONObject("quiz").getJSONArray("reports").length());
        // Neither a new report nor a change to the stored one: the first attempt's 2 correct
        // stays.
        assertEquals("2", report("1", "312").getString("correct_ques"));
    }

    @Test
    public void timeOverAsksForTheSubmitAndBlocksTheOthers() throws Exception {
        QuizActivity quiz = startQuiz("quiz-timer", "33", "Science");
        tap(quiz, "Mars");
        // Idling 61 s runs the 60-second timer past zero, and the time-over dialog opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("00:00:00", quiz.leftTimeView.getText().toString());
        Dialog timeOver = ShadowDialog.getLatestDialog();
        assertEquals("Please submit quiz and get result.", text(timeOver, android.R.id.message));
        quiz.onBackPressed();
        tap(quiz, "Submit");
        // Back and Submit neither close the time-over dialog nor open another one, and the dialog
        // ignores back itself.
        assertEquals(timeOver, ShadowDialog.getLatestDialog());
        timeOver.onBackPressed();
        assertTrue(timeOver.isShowing());

        QuizResultActivity result = confirm();
        assertTrue(AppHost.texts(result).containsAll(List.of("1/3", "1:00/1:00")));
        // Mars is the only answer, so 1/3 correct, and the full minute used shows as 1:00/1:00
        // with 0 seconds stored as left.
        assertEquals("0", report("quiz-timer", "33").getString("remain_time"));
    }

    @Test
    public void aClosedQuizStopsItsTimer() throws Exception {
        tap(instructions("quiz-closed", "33", "Science"), "Start Quiz");
        // A controller built from the started intent lets the test drive pause, stop and destroy
        // itself.
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class, AppHost.started()).setup();
        QuizActivity quiz = controller.get();
        controller.pause().stop().destroy();
        String left = quiz.leftTimeView.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After destroy, 61 s of idling must leave the clock frozen and open no time-over dialog.
        assertEquals(left, quiz.leftTimeView.getText().toString());
        assertNull(quiz.timeOverDialog);
    }

    @Test
    public void theResultScreenScoresSharesAndLeadsOn() throws Exception {
        AppHost.backend();
        // Arguments: 3 questions, 1 correct, 1 wrong, 1 skipped, 60 s in total and 15 s left.
        Intent launch = result("3", "1", "1", "1", "60", "15");
        QuizResultActivity result = AppHost.open(QuizResultActivity.class, launch);
        // 1 of 3 gives 33.33%; 60 − 15 = 45 s used shows as 0:45/1:00; the rank shows as 4/9 from
        // the leader extras.
        assertEquals(List.of("Science", "Date : 01-07-2024", "1/3", "1/3", "1/3", "1/3", "33.33%", "Good Result", "0:45/1:00",
                "4/9"), List.of(text(result, R.id.txtQuizName), text(result, R.id.txtQuizDate), text(result, R.id.txtCorrectValue),
                text(result, R.id.txtWrongValue), text(result, R.id.txtSkipValue), text(result, R.id.txtMarksValue),
                text(result, R.id.txtPerValue), text(result, R.id.txtResultValue), text(result, R.id.txtTimeValue),
                text(result, R.id.txtRankValue)));
        // One correct, one wrong and one skipped each give a slice of value 1.
        for (int i = 0; i < 3; i++) assertEquals(1f, result.pieChart.getData().getDataSet().getEntryForIndex(i).getY(), 0);

        // Storage permission is granted up front so the share click proceeds straight to writing
        // the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result.findViewById(R.id.llShareResult).performClick();
        // The started intent is a chooser that wraps the real share intent in EXTRA_INTENT.
        Intent share = AppHost.started().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/*", share.getType());
        assertEquals("com.brivono.hightarget.android.fileprovider", image.getAuthority());
        File pictures = result.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // The shared file must exist in the app's pictures directory and must not be empty.
        assertTrue(new File(pictures, image.getLastPathSegment()).length() > 0);

        result.findViewById(R.id.llLeaderboard).performClick();
        Intent board = AppHost.started();
        assertEquals(LeaderboardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(List.of("33", "quiz", "4", "1"), List.of(board.getStringExtra("id"), board.getStringExtra("type"),
                board.getStringExtra("user_rank"), board.getStringExtra("correct_ques")));

        // Reattempt starts the quiz again with a 60 000 ms limit and answers cleared, then
        // finishes the result screen.
        result.findViewById(R.id.btnReattempt).performClick();
        Intent again = AppHost.started();
        assertEquals(QuizActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("reattempt", again.getStringExtra("from"));
        assertEquals(60000L, again.getLongExtra("quiz_time", 0));
        for (Object question : (ArrayList<?>) again.getSerializableExtra("questions")) {
            assertEquals(0, ((QuizQuestion) question).userAnswer + ((QuizQuestion) question).answerStatus);
            assertEquals(-1, ((QuizQuestion) question).selectedId);
        }
        assertTrue(result.isFinishing());

        QuizResultActivity other = AppHost.open(QuizResultActivity.class, result("3", "1", "1", "1", "60", "15"));
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theSolutionMarksAnswersAndStepsThroughThem() throws Exception {
        // Solution screen built from the fixed three questions of result().
        QuizResultActivity result = AppHost.open(QuizResultActivity.class, result("3", "1", "1", "1", "60", "15"));
        tap(result, "View Solution");
        QuizSolutionActivity solution = (QuizSolutionActivity) AppHost.next();
        assertFalse(shown(solution, R.id.btnPrevious));
        // On the first question the picked Ag is marked wrong and the right Au gets the right
        // mark.
        assertEquals(List.of(R.drawable.ic_wrong, R.drawable.ic_right, 0, 0), List.of(mark(solution, R.id.rbOption1),
                mark(solution, R.id.rbOption2), mark(solution, R.id.rbOption3), mark(solution, R.id.rbOption4)));
        assertTrue(AppHost.texts(solution).contains("Au comes from the Latin aurum."));
        // The hint stays hidden until Show Instruction is tapped, while the explanation shows at
        // once.
        assertFalse(AppHost.texts(solution).contains("Symbols often come from Latin names."));
        tap(solution, "Show Instruction");
        assertTrue(AppHost.texts(solution).containsAll(List.of("Hide Instruction", "Symbols often come from Latin names.")));

        tap(solution, "Next");
        // Mars was picked and right, so only option 3 carries the correct mark.
        assertEquals(R.drawable.ic_correct, mark(solution, R.id.rbOption3));
        assertEquals(0, mark(solution, R.id.rbOption1) + mark(solution, R.id.rbOption2) + mark(solution, R.id.rbOption4));
        // Question 2 has an empty hint, so it offers no instruction toggle.
        assertFalse(shown(solution, R.id.txtShowInstruction));
        tap(solution, "Next");
        // The skipped question only marks its right answer, Newton, and as the last question it
        // hides Next.
        assertEquals(R.drawable.ic_right, mark(solution, R.id.rbOption4));
        assertFalse(shown(solution, R.id.btnNext));
        tap(solution, "Previous");
        tap(solution, "Previous");
        assertTrue(AppHost.texts(solution).contains("What is the chemical symbol of gold?"));
        assertTrue(shown(solution, R.id.btnNext) && !shown(solution, R.id.btnPrevious));

        ArrayList<?> questions = (ArrayList<?>) result.getIntent().getSerializableExtra("questionList");
        // A one-question list is both first and last, so neither button shows.
        Activity single = AppHost.open(QuizSolutionActivity.class, new Intent().putExtra("questionList",
                new ArrayList<>(questions.subList(0, 1))));
        assertFalse(shown(single, R.id.btnNext) || shown(single, R.id.btnPrevious));
    }

    @Test
    public void aPastReportFromTheProfileOpensItsResult() throws Exception {
        login("1");
        Activity profile = AppHost.start(ProfileNewActivity.class);
        // The profile lists user "1"'s past report by its time, and tapping it loads the result.
        QuizCategoryTest.tapRow(profile, "2024-05-14 10:30:00");
        AppHost.waitForNext();
        QuizResultActivity result = (QuizResultActivity) AppHost.next();
        // Two of three gives 66.67%, the Best band; 35 s of the 60 used shows as 0:35/1:00.
        assertTrue(AppHost.texts(result).containsAll(List.of("Geography", "Date : 14-05-2024", "2/3", "1/3", "0/3",
                "66.67%", "Best Result", "0:35/1:00", "2/2")));
        tap(result, "View Solution");
        Activity solution = AppHost.next();
        tap(solution, "Next");
        // The second question of this report is marked wrong on option 1 and right on option 4.
        assertEquals(List.of(R.drawable.ic_wrong, R.drawable.ic_right), List.of(mark(solution, R.id.rbOption1),
                mark(solution, R.id.rbOption4)));
    }

    @Test
    public void bandsEdgesPercentagesAndTimes() throws Exception {
        // Each row is correct, total, percentage and band; the pairs pin the edges: 33% fails and
        // 34% is Good, 60% is Good and 61% Best, 80% is Best and 81% Excellent.
        String[][] cases = {{"0", "5", "0.00%", "You Are Fail"}, {"33", "100", "33.00%", "You Are Fail"},
                {"34", "100", "34.00%", "Good Result"}, {"3", "5", "60.00%", "Good Result"}, {"61", "100", "61.00%", "Best Result"},
                {"4", "5", "80.00%", "Best Result"}, {"81", "100", "81.00%", "Excellent Result"},
                {"5", "5", "100.00%", "Excellent Result"}};
        for (String[] band : cases) {
            Activity result = AppHost.open(QuizResultActivity.class, result(band[1], band[0], "0", "0", "60", "0"));
            assertEquals(band[2] + " " + band[3], text(result, R.id.txtPerValue) + " " + text(result, R.id.txtResultValue));
        }
        // Used time is total minus remaining, shown over the total: 3725 s = 1:02:05; 605 − 5 =
        // 600 s = 10:00; 60 − 59 = 1 s = 0:01.
        String[][] times = {{"3725", "0", "1:02:05/1:02:05"}, {"605", "5", "10:00/10:05"}, {"60", "59", "0:01/1:00"}};
        for (String[] time : times) {
            Activity result = AppHost.open(QuizResultActivity.class, result("3", "1", "1", "1", time[0], time[1]));
            assertEquals(time[2], text(result, R.id.txtTimeValue));
        }
    }
}
