/*
 * Runs a timed quiz over a question list passed in through the intent, then scores it and passes
 * the result on. onCreate pages the questions through a ViewPager, starts a QuizCountDownTimer for
 * the "quiz_time" extra, and wires up the navigation, submit and review buttons. Every submit path
 * ends in submitQuiz. That method stops the timer, tallies each question's answerStatus, and posts
 * either a rank lookup or a full report to the server, handing this activity to the response
 * listener. openResultScreen copies the counts and leaderboard fields into an intent for
 * QuizResultActivity, so the tallies must be computed before it runs.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;

import app.activity.callbacks.QuizCountDownTimer;
import app.activity.callbacks.QuizPageChangeListener;
import app.activity.callbacks.QuizResultListener;
import app.activity.callbacks.QuizSubmitListener;
import app.adapter.QuestionPagerAdapter;
import app.model.QuizQuestion;
import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import app.quiz.ui.QuizReviewFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends AppCompatActivity {

    public Context context;
    public ProgressDialog progressDialog;
    public MessageHelper helper;
    public RelativeLayout rootLayout;
    public AppCompatTextView leftTimeView, submitTextView;
    public AppCompatButton submitButton, nextButton, previousButton, viewButton;
    public ViewPager viewPager;
    public ArrayList<QuizQuestion> questions;
    /**
     * Stays null until onCreate starts it. submitQuiz and onDestroy both cancel it, so ticking
     * stops once the quiz is submitted or the screen is gone.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * currentPosition starts at 0, and the next and previous buttons step one page from it. It has
     * to match the page the pager is showing for those buttons to land on the right question.
     */
    public int totalQuestions, currentPosition;
    /**
     * Both values are in milliseconds. totalTime comes from the "quiz_time" extra, and remainTime
     * stays 0 here unless it is assigned from outside. Both are divided by 1000 into whole seconds
     * before use, so 90500 ms becomes "90".
     */
    public long remainTime = 0, totalTime = 0;

    /**
     * Reset and recomputed on every submitQuiz call, then read by openResultScreen.
     */
    public int skippedCount, correctCount, wrongCount;
    /**
     * Each holds the most recently built dialog of its kind; every show call replaces the
     * reference.
     */
    public AlertDialog submitDialog, timeOverDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Quiz");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        progressDialog = DialogUtils.createProgressDialog(this);
        helper = new MessageHelper();
        rootLayout = findViewById(R.id.rlRoot);
        leftTimeView = findViewById(R.id.txtLeftTime);
        submitTextView = findViewById(R.id.txtSubmit);
        submitButton = findViewById(R.id.btnSubmit);
        nextButton = findViewById(R.id.btnNext);
        previousButton = findViewById(R.id.btnPrevious);
        viewButton = findViewById(R.id.btnView);
        // The caller must supply the "questions" extra as an ArrayList of QuizQuestion, because
        // size() below needs a non-null list.
        questions = (ArrayList<QuizQuestion>) getIntent().getSerializableExtra("questions");
        totalQuestions = questions.size();
        currentPosition = 0;

        // With a single question, the first page is also the last, so submit is shown at once.
        // Otherwise the quiz opens on page one with only next available.
        if (totalQuestions == 1) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        }

        viewPager = findViewById(R.id.viewPager);
        // The adapter is given the same list object that submitQuiz later walks. Any change made
        // to a QuizQuestion through the pager therefore shows up in the tally.
        QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter(context);
        pagerAdapter.questions = questions;
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new QuizPageChangeListener(this));

        rootLayout.setVisibility(View.VISIBLE);

        // Defaults to 0 ms when the extra is missing; the timer ticks once per second.
        totalTime = getIntent().getLongExtra("quiz_time", 0);
        countDownTimer = new QuizCountDownTimer(this, totalTime, 1000);
        countDownTimer.start();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps relative to currentPosition, not the pager's own current item.
                viewPager.setCurrentItem(currentPosition + 1);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(currentPosition - 1);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the countdown label reads 00:00:00 the tap is ignored. showTimeOverDialog,
                // which cannot be dismissed without submitting, is the other route to submitQuiz.
                if (!leftTimeView.getText().equals("00:00:00")) {
                    showSubmitDialog();
                }
            }
        });

        submitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the submit button, so the text link and the button behave alike.
                if (!leftTimeView.getText().equals("00:00:00")) {
                    showSubmitDialog();
                }
            }
        });

        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lays the review fragment over the whole content area, passing the question count
                // and the shared list. No back stack entry is added.
                Fragment fragment = new QuizReviewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("question_count", totalQuestions);
                bundle.putSerializable("questionList", questions);
                fragment.setArguments(bundle);
                FragmentTransaction ft = Objects.requireNonNull(getSupportFragmentManager()).beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                ft.add(android.R.id.content, fragment);
                ft.commit();
            }
        });

    }

    /**
     * A cancelable confirmation. Only its Submit button reaches submitQuiz; Cancel and outside
     * taps just close it.
     */
    public final void showSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("Are you sure want to submit?");

        builder.setPositiveButton(
                "Submit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        submitQuiz(QuizActivity.this);
                    }
                });

        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        submitDialog = builder.create();
        submitDialog.show();
    }

    /**
     * Same submit path as showSubmitDialog, but not cancelable and with no Cancel button, so the
     * only way out is to submit.
     */
    public final void showTimeOverDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Quiz time over");
        builder.setMessage("Please submit quiz and get result.");

        builder.setPositiveButton(
                "Submit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        submitQuiz(QuizActivity.this);
                    }
                });

        timeOverDialog = builder.create();
        timeOverDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly. It asks for confirmation while time remains and
        // does nothing once the label reads 00:00:00.
        if (!leftTimeView.getText().equals("00:00:00")) {
            showSubmitDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the timer does not keep calling into an activity that has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed through onBackPressed, so it gets the same submit prompt
        // as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static and driven entirely through the passed activity, so listeners holding the activity
     * can call it. The timer is cancelled first so no tick lands during scoring. The counts are
     * then reset before the loop so a second call does not add to the first.
     */
    public static void submitQuiz(QuizActivity quizActivity) {
        if (quizActivity.countDownTimer != null) {
            quizActivity.countDownTimer.cancel();
        }
        quizActivity.skippedCount = 0;
        quizActivity.correctCount = 0;
        quizActivity.wrongCount = 0;
        // Status 0 counts as skipped, 1 as correct and 2 as wrong; any other value is counted
        // nowhere. For statuses 1, 2, 0, 1 the result is correct 2, wrong 1, skipped 1.
        for (QuizQuestion question : quizActivity.questions) {
            if (question.answerStatus == 0)
                quizActivity.skippedCount++;
            if (question.answerStatus == 1)
                quizActivity.correctCount++;
            if (question.answerStatus == 2)
                quizActivity.wrongCount++;
        }

        // A reattempt is not saved again; only the rank is fetched.
        if (quizActivity.getIntent().hasExtra("from") &&
                quizActivity.getIntent().getStringExtra("from").equals("reattempt")) {
            // Only userid and quiz_id are sent here, and the reply goes to QuizResultListener
            // together with the activity.
            quizActivity.progressDialog.show();
            HashMap<String, String> requestParams = new HashMap<>();

            // userid is read from the "Shared" preferences and falls back to an empty string when
            // absent.
            SharedPreferences pref1 = quizActivity.context.getSharedPreferences("Shared", MODE_PRIVATE);
            SharedPreferences.Editor ed1 = pref1.edit();
            ed1.apply();

            HashMap<String, String> prefMap1 = new HashMap<>();
            prefMap1.put("photo", pref1.getString("photo", ""));
            prefMap1.put("userid", pref1.getString("userid", ""));
            prefMap1.put("name", pref1.getString("name", ""));
            prefMap1.put("mobile", pref1.getString("mobile", ""));
            prefMap1.put("email", pref1.getString("email", ""));
            prefMap1.put("notif_count", pref1.getString("notif_count", "0"));

            requestParams.put("userid", prefMap1.get("userid"));
            requestParams.put("quiz_id", quizActivity.getIntent().getStringExtra("quiz_id"));
            ServerRequest request = new ServerRequest(
                    quizActivity.context,
                    "https://quizserver.example/Login/mobileapp/getQuizRank",
                    requestParams,
                    new QuizResultListener(quizActivity)
            );
            request.send();
        } else {
            quizActivity.progressDialog.show();

            // Builds one JSON object per question in list order, holding its id, the user's answer
            // and the status. A JSONException is only logged, which leaves a partly filled object
            // in the array.
            JSONArray answerList = new JSONArray();
            for (int i = 0; i < quizActivity.questions.size(); i++) {
                QuizQuestion question = quizActivity.questions.get(i);
                JSONObject option = new JSONObject();
                try {
                    option.put("question_id", question.questionId);
                    option.put("user_answer", question.userAnswer);
                    option.put("answer_status", question.answerStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                answerList.put(option);
            }

            HashMap<String, String> requestParams = new HashMap<>();

            SharedPreferences pref1 = quizActivity.context.getSharedPreferences("Shared", MODE_PRIVATE);
            SharedPreferences.Editor ed1 = pref1.edit();
            ed1.apply();

            HashMap<String, String> prefMap1 = new HashMap<>();
            prefMap1.put("photo", pref1.getString("photo", ""));
            prefMap1.put("userid", pref1.getString("userid", ""));
            prefMap1.put("name", pref1.getString("name", ""));
            prefMap1.put("mobile", pref1.getString("mobile", ""));
            prefMap1.put("email", pref1.getString("email", ""));
            prefMap1.put("notif_count", pref1.getString("notif_count", "0"));

            requestParams.put("userid", prefMap1.get("userid"));
            requestParams.put("quiz_id", quizActivity.getIntent().getStringExtra("quiz_id"));
            requestParams.put("quiz_name", quizActivity.getIntent().getStringExtra("quiz_name"));
            requestParams.put("total_ques", String.valueOf(quizActivity.questions.size()));
            requestParams.put("correct_ques", String.valueOf(quizActivity.correctCount));
            requestParams.put("wrong_ques", String.valueOf(quizActivity.wrongCount));
            requestParams.put("skip_ques", String.valueOf(quizActivity.skippedCount));
            // Times go out as whole seconds, so 600000 ms of quiz time becomes "600".
            requestParams.put("total_time", String.valueOf(quizActivity.totalTime / 1000L));
            requestParams.put("remain_time", String.valueOf(quizActivity.remainTime / 1000L));
            // The whole answer array travels as a single string parameter.
            requestParams.put("questionList", answerList.toString());

            ServerRequest request = new ServerRequest(
                    quizActivity.context,
                    "https://quizserver.example/Login/mobileapp/saveReportQuizNew",
                    requestParams,
                    new QuizSubmitListener(quizActivity)
            );
            request.send();
        }
    }

    /**
     * openResultScreen reads these as they are; they stay null unless assigned before it runs.
     */
    public String leaderTotalUsers, leaderRank, leaderPoint, leaderTotalTime, leaderRemainTime;
    /**
     * Builds the result screen's extras from the activity's current state, so the counts from
     * submitQuiz must already be in place.
     */
    public static void openResultScreen(QuizActivity quizActivity) {
        Intent intent = new Intent(quizActivity, QuizResultActivity.class);
        intent.putExtra("questionList", quizActivity.questions);
        intent.putExtra("quiz_id", quizActivity.getIntent().getStringExtra("quiz_id"));
        intent.putExtra("quiz_name", quizActivity.getIntent().getStringExtra("quiz_name"));
        // Stamps the day the result screen opens, as two-digit day, two-digit month and four-digit
        // year joined by dashes.
        intent.putExtra("quiz_date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()));
        // quiz_time carries raw milliseconds, while total_time and remain_time below carry
        // seconds.
        intent.putExtra("quiz_time", String.valueOf(quizActivity.totalTime));
        intent.putExtra("total", String.valueOf(quizActivity.questions.size()));
        intent.putExtra("skipped", String.valueOf(quizActivity.skippedCount));
        intent.putExtra("correct", String.valueOf(quizActivity.correctCount));
        intent.putExtra("wrong", String.valueOf(quizActivity.wrongCount));
        intent.putExtra("total_time", String.valueOf(quizActivity.totalTime / 1000L));
        intent.putExtra("remain_time", String.valueOf(quizActivity.remainTime / 1000L));

        // leaderboard data
        intent.putExtra("leader_total_users", quizActivity.leaderTotalUsers);
        intent.putExtra("leader_rank", quizActivity.leaderRank);
        intent.putExtra("leader_point", quizActivity.leaderPoint);
        intent.putExtra("leader_total_time", quizActivity.leaderTotalTime);
        intent.putExtra("leader_remain_time", quizActivity.leaderRemainTime);

        // finish comes first so the quiz screen is dropped; startActivity from a finishing
        // activity still launches the result screen.
        quizActivity.finish();
        quizActivity.startActivity(intent);
    }
}
