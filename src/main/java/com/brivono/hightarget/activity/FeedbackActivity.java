/*
 * Collects a question or feedback message with the sender's name, mobile number and email,
 * prefilled from the session when the user is logged in. On send, the fields are checked in order,
 * and the first invalid one gets an error and focus. Only when all pass is the form posted, with
 * FeedbackResponseHandler receiving the activity to handle the reply.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import common.ui.DialogUtils;
import common.util.ApiUtils;

import app.activity.callbacks.FeedbackResponseHandler;
import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

public class FeedbackActivity extends AppCompatActivity {

    public Context context;

    public RelativeLayout rootLayout;
    public SessionManager sessionManager;
    public AppCompatEditText nameInput, mobileInput, emailInput, feedbackInput;
    public ProgressDialog progressDialog;

    public MessageHelper messageHelper;

    public String name, mobile, email, feedback;

    /**
     * Allows an optional +91 and a leading 0, but the length check below also requires exactly 10
     * characters. So only a bare number such as 9876543210 passes, while 09876543210 fails on
     * length.
     */
    public String mobilePattern = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$";
    public String namePattern = "^[a-zA-Z ]+$";
    public String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@"
            + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
            + "(" + "\\."
            + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}"
            + ")+";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Ask Question");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.context = this;
        rootLayout = findViewById(R.id.rlRoot);
        messageHelper = new MessageHelper();
        sessionManager = new SessionManager(context);
        progressDialog = DialogUtils.createProgressDialog(context);

        nameInput = findViewById(R.id.etName);
        mobileInput = findViewById(R.id.etMobile);
        emailInput = findViewById(R.id.etEmail);
        feedbackInput = findViewById(R.id.etFeedback);

        // Prefill only; the user can still edit any field.
        if (sessionManager.isLoggedIn()) {
            nameInput.setText(sessionManager.getUserDetails().get("name"));
            mobileInput.setText(sessionManager.getUserDetails().get("mobile"));
            emailInput.setText(sessionManager.getUserDetails().get("email"));
        }

        View btnSendFeedback = findViewById(R.id.btnSendFeedback);
        btnSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read on each click, so the latest edits are validated.
                name = nameInput.getText().toString();
                mobile = mobileInput.getText().toString();
                email = emailInput.getText().toString();
                feedback = feedbackInput.getText().toString();

                // Checks stop at the first failure, so only one error shows at a time; a
                // 26-character name fails before its pattern is tried.
                if (name.isEmpty() || name.length() > 25 || !name.matches(namePattern)) {
                    nameInput.setError("Enter Your Name");
                    nameInput.requestFocus();
                } else if (mobile.isEmpty() || mobile.length() != 10 || !mobile.matches(mobilePattern)) {
                    mobileInput.setError("Enter Valid Mobile Number");
                    mobileInput.requestFocus();
                } else if (email.isEmpty() || email.length() > 50 || !email.matches(emailPattern)) {
                    emailInput.setError("Enter Valid Email ID");
                    emailInput.requestFocus();
                } else if (feedback.isEmpty()) {
                    feedbackInput.setError("Write Feedback Message");
                    feedbackInput.requestFocus();
                } else {

                    // The parameter map comes from ApiUtils, which is handed the progress dialog.
                    HashMap<String, String> params = ApiUtils.createParams(progressDialog);
                    params.put("name", name);
                    params.put("email", email);
                    params.put("mobile_no", mobile);
                    params.put("feedback", feedback);

                    new ServerRequest(context, "https://api.example/Login/mobileapp/saveFeedback", params, new FeedbackResponseHandler(FeedbackActivity.this)).send();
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

}
