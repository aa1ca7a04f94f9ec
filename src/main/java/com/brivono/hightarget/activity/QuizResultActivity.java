/*
 * Shows the outcome of a finished quiz from string extras in its launching intent: counts, ratios,
 * a percentage with a graded verdict, time used against time given, rank, and a pie chart of
 * correct, wrong and skipped answers. onCreate parses those extras once and wires four actions:
 * view solutions, open the leaderboard, reattempt the quiz, and share a snapshot of the result
 * layout. Sharing first checks the storage permissions, then saveBitmap writes a JPEG and
 * shareImage sends it through a chooser. A denied request ends in onRequestPermissionsResult with
 * nothing shared. The back key and the toolbar home button both go through onBackPressed, which
 * may show an interstitial once before leaving.
 */
package com.brivono.hightarget.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.activity.callbacks.ResultChartValueFormatter;
import app.model.QuizQuestion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class QuizResultActivity extends AppCompatActivity {

    public AppCompatTextView quizNameView;
    public AppCompatTextView quizDateView;
    public AppCompatTextView timeValueView;
    public AppCompatTextView rankValueView;
    public PieChart pieChart;
    public String quizName;
    public String quizDate;
    /**
     * totalQuestions and the three counts are kept as the raw strings from the intent; each must
     * parse as a number, since onCreate feeds them to Double.parseDouble and Float.parseFloat.
     */
    public String totalQuestions;
    public String correctCount;
    public String skippedCount;
    public String wrongCount;
    /**
     * Ratios are built as count + "/" + total, e.g. 3 skipped of 10 gives "3/10"; marksText uses
     * the correct count the same way.
     */
    public String skippedRatio;
    public String correctRatio;
    public String wrongRatio;
    public String marksText;
    public String percentText;
    public String timeText;
    public String resultText;
    /**
     * Leaderboard values are only passed through: rank and total users form the rank label, and
     * the rest are forwarded to the leaderboard screen.
     */
    public String leaderTotalUsers;
    public String leaderRank;
    public String leaderPoint;
    public String leaderTotalTime;
    public String leaderRemainTime;
    /**
     * Correct over total times 100, kept as a double so the verdict ranges can compare it before
     * it is formatted to two decimals.
     */
    public double percentage = 0;
    public AppCompatTextView correctValueView;
    public AppCompatTextView wrongValueView;
    public AppCompatTextView skipValueView;
    public AppCompatTextView marksValueView;
    public AppCompatTextView percentValueView;
    public AppCompatTextView resultValueView;
    public Context context;
    public ArrayList<QuizQuestion> questionList;
    public AppCompatButton viewSolutionButton;
    public LinearLayout shareLayout;
    public LinearLayout leaderboardLayout;
    public RelativeLayout shareResultLayout;

    /*Interstitial Ad*/
    public InterstitialAd interstitialAd;
    /**
     * Set once the interstitial is shown, so a later back press leaves instead of showing it
     * again; nothing resets it while this activity lives.
     */
    public boolean adShown=false;

    /**
     * Both storage permissions are requested together under request code 1, and sharing goes ahead
     * only when every result in that response is granted.
     */
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public final void shareImage(File file) {
        // saveBitmap gives null when the image could not be made or written; nothing is shared then.
        if (file == null) {
            Toast.makeText(context,"Could not save the result image",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String shareBody = "My result in Class 10th Install High Target at: https://play.google.com/store/apps/details?id=" + context.getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, "My Class 10th Result");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        // From Android N a content URI from FileProvider is used; the authority string has to
        // match a declared provider or getUriForFile throws IllegalArgumentException. Older
        // versions get a plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "com.brivono.hightarget.android.fileprovider", file)
                : Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, uri);

        // If no activity can handle the chooser intent, the exception is caught and a toast is
        // shown instead of crashing.
        try {
            startActivity(Intent.createChooser(share, "Share Result"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context,"No App Available",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // The first back press shows the interstitial if it has loaded. The listener's onAdClosed()
        // calls onBackPressed again, and because adShown is already true that second pass takes the else
        // branch. If the ad never loaded, back works at once.
        if(interstitialAd.isLoaded() && !adShown){
            adShown = true;
            interstitialAd.show();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        /*Interstitial Ad*/
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The ad is loaded as soon as the screen opens so it can be ready by the first back press;
        // until loading finishes isLoaded() is false and back simply leaves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdClosed does work: it repeats the back press so closing the ad completes leaving
        // the screen. The other callbacks are empty, so a failed load just leaves isLoaded()
        // false.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onBackPressed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar title is cleared, and the quiz name is shown in quizNameView instead; the up
        // arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        DialogUtils.createProgressDialog(this);


        quizNameView = findViewById(R.id.txtQuizName);
        timeValueView = findViewById(R.id.txtTimeValue);
        rankValueView = findViewById(R.id.txtRankValue);
        quizDateView = findViewById(R.id.txtQuizDate);
        correctValueView = findViewById(R.id.txtCorrectValue);
        wrongValueView = findViewById(R.id.txtWrongValue);
        skipValueView = findViewById(R.id.txtSkipValue);
        marksValueView = findViewById(R.id.txtMarksValue);
        percentValueView = findViewById(R.id.txtPerValue);
        resultValueView = findViewById(R.id.txtResultValue);
        pieChart = findViewById(R.id.chart1);
        viewSolutionButton = findViewById(R.id.btnViewSolution);
        shareLayout = findViewById(R.id.llShareResult);
        leaderboardLayout = findViewById(R.id.llLeaderboard);
        shareResultLayout = findViewById(R.id.rlShareResult);

        // Every extra is read as a String, including counts and times, so keys and types must
        // match what the launching screen puts in.
        leaderTotalUsers = getIntent().getStringExtra("leader_total_users");
        leaderRank = getIntent().getStringExtra("leader_rank");
        leaderPoint = getIntent().getStringExtra("leader_point");
        leaderTotalTime = getIntent().getStringExtra("leader_total_time");
        leaderRemainTime = getIntent().getStringExtra("leader_remain_time");
        totalQuestions = getIntent().getStringExtra("total");
        skippedCount = getIntent().getStringExtra("skipped");
        correctCount = getIntent().getStringExtra("correct");
        wrongCount = getIntent().getStringExtra("wrong");
        quizName = getIntent().getStringExtra("quiz_name");
        quizDate = getIntent().getStringExtra("quiz_date");
        // Kept for the solution screen; the reattempt handler reads the list again from the intent
        // rather than using this field.
        questionList = (ArrayList<QuizQuestion>) getIntent().getSerializableExtra("questionList");
        skippedRatio = skippedCount + "/" + totalQuestions;
        correctRatio = correctCount + "/" + totalQuestions;
        wrongRatio = wrongCount + "/" + totalQuestions;
        marksText = correctCount + "/" + totalQuestions;
        // Example: correct "7" and total "10" give 7.0 / 10.0 * 100 = 70.0, shown as "70.00%". A
        // total of "0" makes this double division give NaN or Infinity rather than throwing.
        percentage = (Double.parseDouble(correctCount) / Double.parseDouble(totalQuestions)) * 100;
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device language.
        percentText = String.format(Locale.ENGLISH, "%.2f", percentage) + "%";
        // Seconds used are total minus remaining; e.g. total 600 and remain 150 give 450, shown as
        // "7:30" against "10:00".
        int usedSecond = Integer.parseInt(getIntent().getStringExtra("total_time")) - Integer.parseInt(getIntent().getStringExtra("remain_time"));
        String time = formatTime(usedSecond);
        String given = formatTime(Integer.parseInt(getIntent().getStringExtra("total_time")));
        rankValueView.setText(leaderRank + "/" + leaderTotalUsers);
        timeText = time + "/" + given;
        // result generate
        if (0 <= percentage && percentage <= 33)
            resultText = "You Are Fail";
        else if (33 < percentage && percentage <= 60)
            resultText = "Good Result";
        else if (60 < percentage && percentage <= 80)
            resultText = "Best Result";
        else if (80 < percentage && percentage <= 100)
            resultText = "Excellent Result";

        // resultText was chosen above by half-open ranges: 0 to 33 inclusive fails, then (33,60],
        // (60,80] and (80,100], so 70.0 lands on "Best Result". A percentage outside 0 to 100, or
        // NaN, matches no branch and leaves resultText null when it is set on the view.
        quizNameView.setText(quizName);
        quizDateView.setText("Date : " + quizDate);
        timeValueView.setText(timeText);
        correctValueView.setText(correctRatio);
        wrongValueView.setText(wrongRatio);
        skipValueView.setText(skippedRatio);
        marksValueView.setText(marksText);
        percentValueView.setText(percentText);
        resultValueView.setText(resultText);

        // With percent values on, each slice's value is its share of the three counts rather than
        // the raw count, and ResultChartValueFormatter then turns those numbers into text.
        pieChart.setUsePercentValues(true);

        pieChart.getDescription().setEnabled(false);

        pieChart.setExtraLeftOffset(5.0f);
        pieChart.setExtraTopOffset(5.0f);
        pieChart.setExtraRightOffset(5.0f);
        pieChart.setExtraBottomOffset(5.0f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // animate both axes together
        pieChart.animateXY(1400, 1400, Easing.Linear);

        pieChart.animateX(1400, Easing.EaseInOutQuad);

        pieChart.animateY(1400, Easing.EaseInOutQuad);

        // Slice labels are hidden; the legend below the chart names the entries instead.
        pieChart.setDrawEntryLabels(false);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0.0f);
        legend.setWordWrapEnabled(true);

        // Entries go in a fixed order (correct, wrong, skipped) with 0, 1 and 2 as their data
        // objects, and MATERIAL_COLORS is applied to them by index in that same order.
        ArrayList<PieEntry> entries = new ArrayList<>();

        // Counts are parsed again as floats for the chart; a zero count still adds an entry, but
        // it takes no slice area.
        float correctValue = Float.parseFloat(correctCount);
        PieEntry correctEntry = new PieEntry(correctValue, "correct", 0);

        entries.add(correctEntry);
        float wrongValue = Float.parseFloat(wrongCount);
        PieEntry wrongEntry = new PieEntry(wrongValue, "wrong", 1);
        entries.add(wrongEntry);
        float skippedValue = Float.parseFloat(skippedCount);
        PieEntry skippedEntry = new PieEntry(skippedValue, "skipped", 2);
        entries.add(skippedEntry);

        PieDataSet dataSet = new PieDataSet(entries, "Quiz Result");

        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        PieData pieData = new PieData(dataSet);

        ResultChartValueFormatter formatter = new ResultChartValueFormatter(QuizResultActivity.this);
        pieData.setValueFormatter(formatter);
        pieData.setValueTextSize(7f);
        pieData.setValueTextColor(Color.WHITE);

        pieData.setValueTypeface(Typeface.DEFAULT_BOLD);

        pieChart.setData(pieData);

        // Clears any selected slice, and invalidate() then redraws with the new data.
        pieChart.highlightValues(null);

        pieChart.invalidate();

        // The solution screen gets the question list as it was read from the intent in onCreate.
        viewSolutionButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(QuizResultActivity.this, QuizSolutionActivity.class);
                        intent.putExtra("questionList", questionList);
                        startActivity(intent);
                    }
                });

        shareLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Both permissions must already be granted to share at once; otherwise
                        // they are requested and the snapshot is taken later in
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(QuizResultActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(QuizResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Log.e("Permission Message", "All permissions have already been granted.");
                            View view = shareResultLayout;
                            // The drawing cache is on only long enough to copy its bitmap, so the
                            // copy outlives the cache being turned off; onRequestPermissionsResult
                            // repeats the same three steps.
                            view.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                            view.setDrawingCacheEnabled(false);
                            shareImage(saveBitmap(bitmap));
                        } else {
                            Log.e("Permission Message", "All permissions has not been granted. Requesting permissions.");
                            ActivityCompat.requestPermissions(QuizResultActivity.this, storagePermissions, 1);
                        }
                    }
                });

        // The leaderboard gets the leader_* values under its own keys (e.g. leader_point is sent
        // as correct_ques), plus the quiz id from this screen's intent.
        leaderboardLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(QuizResultActivity.this, LeaderboardActivity.class);
                        intent.putExtra("id", getIntent().getStringExtra("quiz_id"));
                        intent.putExtra("name", quizName);
                        intent.putExtra("type", "quiz");
                        intent.putExtra("user_rank", leaderRank);
                        intent.putExtra("total_time", leaderTotalTime);
                        intent.putExtra("remain_time", leaderRemainTime);
                        intent.putExtra("correct_ques", leaderPoint);
                        startActivity(intent);
                    }
                });

        // Reattempt Test

        findViewById(R.id.btnReattempt).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // The list is read again from the intent, and each question's answer
                        // fields are set back to status 0, selected id -1 and user answer 0 before
                        // it goes to the quiz screen under the key "questions".
                        ArrayList<QuizQuestion> questions = (ArrayList<QuizQuestion>) getIntent().getSerializableExtra("questionList");
                        for (int i = 0; i < questions.size(); i++) {
                            QuizQuestion question = questions.get(i);
                            question.answerStatus = 0;
                            question.selectedId = -1;
                            question.userAnswer = 0;

                        }

                        Intent intent = new Intent(context, QuizActivity.class);
                        intent.putExtra("questions", questions);
                        intent.putExtra("quiz_id", getIntent().getStringExtra("quiz_id"));
                        intent.putExtra("quiz_name", getIntent().getStringExtra("quiz_name"));
                        // quiz_time is sent as a long while the other extras stay strings, so the
                        // incoming value must parse with Long.parseLong.
                        intent.putExtra("quiz_time", Long.parseLong(getIntent().getStringExtra("quiz_time")));
                        intent.putExtra("from", "reattempt");
                        // Finishing this screen removes it from the back stack, so back from the
                        // new attempt does not return to these results.
                        finish();
                        startActivity(intent);
                    }
                });


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code goes to the superclass untouched.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Log.e("Permission Message", "Received response for all permissions request.");
        // An empty grantResults, as when the request is cancelled, leaves allgranted false, and so
        // does any single denial; then nothing is saved or shared.
        boolean allgranted = false;
        if (grantResults.length >= 1) {
            allgranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allgranted = false;
                    break;
                }
            }
        }
        // No message is shown when permission is refused.
        if (allgranted) {
            shareResultLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(shareResultLayout.getDrawingCache());
            shareResultLayout.setDrawingCacheEnabled(false);
            shareImage(saveBitmap(bitmap));
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The toolbar up arrow takes the same path as the back key, so it can also trigger the
        // interstitial; the superclass result is returned either way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to a new uniquely named file and returns it, or
     * null if the file cannot be created or the write fails.
     */
    public File saveBitmap(Bitmap bitmap) {

        File outputFile = null;
        FileOutputStream outputStream = null;
        //Directory for store image
        File outputDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            // createTempFile builds a unique name from the timestamp prefix and the .jpg suffix,
            // so two saves in the same millisecond still get different files.
            outputFile = File.createTempFile("quiz_result_" + System.currentTimeMillis(), ".jpg", outputDir);
        } catch (IOException createError) {
            createError.printStackTrace();
            return null;
        }

        try {
            // compress() returns false instead of throwing when encoding fails, so that case is
            // turned into an IOException and reaches the same null result.
            outputStream = new FileOutputStream(outputFile);
            //compress file
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) throw new IOException("The image was not written");
            outputStream.flush();
        } catch (IOException writeError) {
            Log.e("GREC", writeError.getMessage(), writeError);
            outputFile = null;
        } finally {
            // Once opened, the stream is closed whether or not the write succeeded; a close
            // failure is only logged and does not change the returned file.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception closeError) {
                    Log.e("GREC", closeError.getMessage(), closeError);
                }
            }

        }
        return outputFile;
    }

    // time convert
    public String formatTime(int totalSecs) {
        // Minutes and seconds are always shown, and hours only from 60 minutes up; seconds are
        // padded to two digits, and minutes too in the hour form. E.g. 3725 gives sec 5 and min
        // 62, then hour 1 and min 2, so "1:02:05"; 125 gives "2:05".
        int min = 0;
        int hour = 0;
        int sec = totalSecs % 60;
        min = totalSecs / 60;
        if (min >= 60) {
            hour = min / 60;
            min = min % 60;
            return hour + ":" + (min < 10 ? "0" + min : min) + ":" + (sec < 10 ? "0" + sec : sec);
        } else
            return min + ":" + (sec < 10 ? "0" + sec : sec);
    }


}
