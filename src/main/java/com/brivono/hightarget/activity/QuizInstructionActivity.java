/*
 * Shows the instructions for one quiz category and launches the quiz. onCreate posts the signed-in
 * user's id and the "category" extra to the server and hands the reply to
 * QuizInstructionResponseHandler along with this activity. The start button later passes
 * questions, quizTime and fromSource on to QuizActivity, so those fields must hold the loaded
 * values by then. An interstitial ad is loaded up front, and when it is shown the quiz starts only
 * after the ad closes.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.activity.callbacks.QuizInstructionResponseHandler;
import app.model.QuizQuestion;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class QuizInstructionActivity extends AppCompatActivity {

    public Context context;
    public ProgressDialog progressDialog;
    public AppCompatTextView errorTextView, noQuestionTextView, quizNameTextView,
            totalQuestionsTextView, totalDurationTextView;
    public AppCompatButton startQuizButton;
    public ArrayList<QuizQuestion> questions;
    public LinearLayout instructionLayout;
    /**
     * Loaded once in onCreate. Its listener's onAdClosed is one of the two places that launch the
     * quiz.
     */
    public InterstitialAd interstitialAd;
    /**
     * Milliseconds, passed unchanged as QuizActivity's "quiz_time". fromSource becomes its "from"
     * extra, where the value "reattempt" selects the rank-only submit path.
     */
    public long quizTime = 0;
    public String fromSource = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_instruction);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Builds the same intent as the start button's fallback branch, and the two must
                // be kept in step. In both, "category" becomes quiz_id and "category_name" becomes
                // quiz_name.
                Intent intent = new Intent(QuizInstructionActivity.this, QuizActivity.class);
                intent.putExtra("questions", questions);
                intent.putExtra("quiz_id", getIntent().getStringExtra("category"));
                intent.putExtra("quiz_name", getIntent().getStringExtra("category_name"));
                intent.putExtra("quiz_time", quizTime);
                intent.putExtra("from", fromSource);
                // Finishing first removes the instruction screen, so leaving the quiz does not
                // return here.
                finish();
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Quiz Instruction");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        progressDialog = DialogUtils.createProgressDialog(this);
        errorTextView = findViewById(R.id.errorTextView);
        noQuestionTextView = findViewById(R.id.txtNoQuestion);
        quizNameTextView = findViewById(R.id.txtQuizName);
        totalQuestionsTextView = findViewById(R.id.txtTotalQuestions);
        totalDurationTextView = findViewById(R.id.txtTotalDuration);
        startQuizButton = findViewById(R.id.btnStartQuiz);
        instructionLayout = findViewById(R.id.llInstruction);
        questions = new ArrayList<>();

        // Shown before the request is sent; nothing in this class hides it again.
        progressDialog.show();
        HashMap<String, String> requestParams = new HashMap<>();

        // userid comes from the session's stored user details, not from the intent.
        requestParams.put("userid", new SessionManager(context).getUserDetails().get("userid"));
        requestParams.put("category", getIntent().getStringExtra("category"));

        Log.e("category", getIntent().getStringExtra("category"));

        ServerRequest request = new ServerRequest(
                context,
                "https://quizserver.example/Login/mobileapp/checkNgetQuizQuestion",
                requestParams,
                new QuizInstructionResponseHandler(this)
        );
        request.send();

        startQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the ad has not finished loading, the quiz starts right away instead of
                // waiting for it.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                    Intent intent = new Intent(QuizInstructionActivity.this, QuizActivity.class);
                    intent.putExtra("questions", questions);
                    intent.putExtra("quiz_id", getIntent().getStringExtra("category"));
                    intent.putExtra("quiz_name", getIntent().getStringExtra("category_name"));
                    intent.putExtra("quiz_time", quizTime);
                    intent.putExtra("from", fromSource);
                    finish();
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Splits a millisecond count into hours, minutes within the hour and seconds within the
     * minute, each at least two digits. For 3725000 ms that is 1 hour, 62 - 60 = 2 minutes and
     * 3725 - 3720 = 5 seconds, giving "01:02:05". Hours do not wrap at 24, so 90000000 ms gives
     * "25:00:00".
     */
    public static String formatDuration(QuizInstructionActivity instructionActivity, long totalDuration) {
        return String.format(
                Locale.ENGLISH,
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(totalDuration),
                TimeUnit.MILLISECONDS.toMinutes(totalDuration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalDuration)),
                TimeUnit.MILLISECONDS.toSeconds(totalDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration))
        );
    }
}
