/*
 * Shows a finished quiz one question at a time, from the list passed in the "questionList" extra,
 * marking the user's choice and the right option. onCreate loads a banner and an interstitial ad,
 * binds the views, shows index 0 and wires the previous, next and instruction buttons. Each button
 * handler sets button visibility from the current index, then moves currentIndex and calls
 * showQuestion, which redraws every view from the selected question. highlightCorrectOption is
 * called from showQuestion to mark the right answer. The interstitialShown flag is shared by
 * onBackPressed and the ad's close callback, so the ad appears at most once per activity instance.
 */
package com.brivono.hightarget.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.brivono.hightarget.R;
import com.brivono.hightarget.utils.WrapContentDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.model.QuizQuestion;
import common.util.ApiUtils;

import java.util.ArrayList;

public class QuizSolutionActivity extends AppCompatActivity {
    public WrapContentDraweeView questionImage;
    public AppCompatTextView questionView, option1View, option2View, option3View, option4View, explanationView, instructionView, toggleInstructionView;
    public AppCompatButton previousButton, nextButton;

    public QuizQuestion currentQuestion;
    public ArrayList<QuizQuestion> questions;
    /**
     * currentIndex is the position in questions that is on screen; totalQuestions is read once,
     * when the list arrives in onCreate.
     */
    public int currentIndex = 0, totalQuestions;
    /**
     * instructionHidden tracks the instruction panel and is set back to true by every showQuestion
     * call.
     */
    public boolean instructionHidden = true, interstitialShown = false;

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Back is intercepted once. If the interstitial is ready and has not been shown, it is
        // shown instead of leaving. Its onAdClosed() callback then calls onBackPressed again, and
        // that second pass goes to super.onBackPressed().
        if (interstitialAd.isLoaded() && !interstitialShown) {
            interstitialShown = true;
            interstitialAd.show();
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_solution);

        // The Mobile Ads SDK is initialised before the banner request below is made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The interstitial starts loading at creation so it may be ready by the time Back is
        // pressed; if it is still not loaded then, Back leaves without an ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {
                // interstitialShown is already true here, so this call reaches
                // super.onBackPressed() and the activity closes once the ad is dismissed.
                onBackPressed();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Quiz Solution");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout layout = findViewById(R.id.rlRoot);
        questionView = findViewById(R.id.txtQuestion);
        questionImage = findViewById(R.id.imgQuestion);
        option1View = findViewById(R.id.rbOption1);
        option2View = findViewById(R.id.rbOption2);
        option3View = findViewById(R.id.rbOption3);
        option4View = findViewById(R.id.rbOption4);
        previousButton = findViewById(R.id.btnPrevious);
        nextButton = findViewById(R.id.btnNext);
        explanationView = findViewById(R.id.wvExplanation);
        toggleInstructionView = findViewById(R.id.txtShowInstruction);
        instructionView = findViewById(R.id.txtInstruction);

        Intent intent = getIntent();
        // The list must hold at least one question, because showQuestion(0) reads index 0 right
        // after this.
        questions = (ArrayList<QuizQuestion>) intent.getSerializableExtra("questionList");
        totalQuestions = questions.size();
        showQuestion(0);
        // The first question has nothing before it; with a single question neither navigation
        // button is shown.
        previousButton.setVisibility(View.GONE);
        if (totalQuestions == 1) nextButton.setVisibility(View.GONE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is decided from the index before it moves: with 5 questions, a click
                // at index 3 moves to 4, and 3 + 1 == 5 - 1, so Next hides on the last question.
                if ((currentIndex + 1) == (totalQuestions - 1)) {
                    nextButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }

                previousButton.setVisibility(View.VISIBLE);
                // Pre-increment, so showQuestion receives the new index and currentIndex already
                // matches it.
                showQuestion(++currentIndex);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at index 1, moving back lands on 0, so Previous hides on the first
                // question.
                if ((currentIndex - 1) == 0) previousButton.setVisibility(View.GONE);
                else previousButton.setVisibility(View.VISIBLE);

                // After moving back there is always a later question, so Next is shown again.
                nextButton.setVisibility(View.VISIBLE);
                showQuestion(--currentIndex);
            }
        });

        toggleInstructionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text and the panel visibility are flipped together so they never
                // disagree.
                if (instructionHidden) {
                    instructionHidden = false;
                    toggleInstructionView.setText("Hide Instruction");
                    instructionView.setVisibility(View.VISIBLE);
                } else {
                    instructionHidden = true;
                    toggleInstructionView.setText("Show Instruction");
                    instructionView.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void showQuestion(int index) {
        // The option views are reused for every question, so the marks from the question shown
        // before are cleared first.
        option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        currentQuestion = questions.get(index);

        questionView.setText(currentQuestion.question);
        // Each new question opens with its instruction collapsed, whatever state the previous one
        // was left in.
        instructionHidden = true;
        toggleInstructionView.setText("Show Instruction");
        instructionView.setVisibility(View.GONE);

        // When there is no instruction the toggle itself is hidden; the panel is already GONE from
        // the step above.
        if (currentQuestion.instruction.equals("")) {
            toggleInstructionView.setVisibility(View.GONE);
        } else {
            instructionView.setText(currentQuestion.instruction);
            toggleInstructionView.setVisibility(View.VISIBLE);
        }
        // image holds a path that is appended to the base built by ApiUtils.buildUrl; an empty
        // path hides the image view.
        if (!currentQuestion.image.equals("")) {
            questionImage.setImageURI(Uri.parse(ApiUtils.buildUrl("https://app.example/Login/")
                    .append(currentQuestion.image)
                    .toString()
            ));
            questionImage.setVisibility(View.VISIBLE);
        } else questionImage.setVisibility(View.GONE);
        option1View.setText(currentQuestion.option1);
        option2View.setText(currentQuestion.option2);
        option3View.setText(currentQuestion.option3);
        option4View.setText(currentQuestion.option4);

        explanationView.setText(currentQuestion.explanation);

        // userAnswer is turned into a string so it can be compared with answer, which holds
        // "1" to "4". A value of 0 means nothing was chosen, so only the correct option is
        // highlighted.
        String selectionId = String.valueOf(currentQuestion.userAnswer);
        String answerId = currentQuestion.answer;

        if (selectionId.equals("0")) {
            highlightCorrectOption(answerId);
            return;
        }

        // A correct choice is only marked; a wrong one is marked and the right answer is shown too
        switch (selectionId) {
            // Example: userAnswer 2 with answer "3" puts ic_wrong on option 2, breaks out, and
            // highlightCorrectOption("3") then puts ic_right on option 3; userAnswer 3 with answer
            // "3" gets ic_correct and returns with no ic_right.
            case "1":
                if (selectionId.equals(answerId)) {
                    option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
                    return;
                }
                option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                break;
            case "2":
                if (selectionId.equals(answerId)) {
                    option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
                    return;
                }
                option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                break;
            case "3":
                if (selectionId.equals(answerId)) {
                    option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
                    return;
                }
                option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                break;
            case "4":
                if (selectionId.equals(answerId)) {
                    option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
                    return;
                }
                option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                break;
            // Any userAnswer other than 0 to 4 leaves all four options unmarked.
            default:
                return;
        }
        highlightCorrectOption(answerId);
    }

    /**
     * answerId is matched against "1", "2" and "3"; any other value, including "4", marks option
     * 4.
     */
    public final void highlightCorrectOption(String answerId) {
        if (answerId.equals("1"))
            option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        else if (answerId.equals("2"))
            option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        else if (answerId.equals("3"))
            option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        else
            option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it gets the same one-time
        // interstitial as the Back key.
        if (id == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
