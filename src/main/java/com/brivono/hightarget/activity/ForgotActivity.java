/*
 * Collects a mobile number for password recovery, checks it locally and posts it to the
 * forgotPassword endpoint. The reply is left to a ForgotResponseHandler that receives this
 * activity. The dialog, layouts and input field are public fields, all set in onCreate before
 * either button can be pressed. A second button goes back to LoginActivity and passes on the
 * navigation extras this screen was opened with.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import common.ui.DialogUtils;

import com.brivono.hightarget.R;

import app.activity.callbacks.ForgotResponseHandler;
import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import common.util.ApiUtils;

import java.util.HashMap;

public class ForgotActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public Context context;

    public String mobile;
    /**
     * Accepts an optional +91 prefix with an optional dash or space, then an optional leading 0,
     * then a digit from 6 to 9 followed by nine more digits.
     */
    public String mobilePattern = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$";

    public MessageHelper helper;

    public RelativeLayout rootLayout;
    public LinearLayout verifyMobileLayout;
    public LinearLayout verifiedMobileLayout;
    public AppCompatEditText mobileEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);

        // Let's add a Toolbar to screen
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Now, let's initialize stuff...
        context = this;

        // Initialize progress dialog
        progressDialog = DialogUtils.createProgressDialog(this);

        // Initialize message helper
        helper = new MessageHelper();

        // Initialize the views
        rootLayout = findViewById(R.id.rlRoot);
        verifyMobileLayout = findViewById(R.id.llVerifyMobile);
        verifiedMobileLayout = findViewById(R.id.llVerifiedMobile);
        mobileEditText = findViewById(R.id.etMobile);

        // Attach click event to verify button
        findViewById(R.id.btnVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validate mobile number first
                mobile = mobileEditText.getText().toString();

                // Check if mobile is valid
                if (mobile.isEmpty() || mobile.length() != 10 || !mobile.matches(mobilePattern)) {
                    mobileEditText.setError("Enter Valid Mobile Number");
                    mobileEditText.requestFocus();
                    return;
                }

                // Send the mobile number to the server
                // Configure the request
                HashMap<String, String> params = ApiUtils.createParams(progressDialog);
                params.put("mobile_no", mobile);

                // Send the request to server
                ServerRequest serverRequest = new ServerRequest(context, "https://backend.example/Login/mobileapp/forgotPassword", params, new ForgotResponseHandler(ForgotActivity.this));
                serverRequest.send();
            }
        });

        // Attach click event to back to login button
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start the login screen after killing this one
                Intent intent = new Intent(ForgotActivity.this, LoginActivity.class);
                // The menu extra is always forwarded, but the category extras only when menu is
                // not profile, so a login started from the profile screen carries no category.
                intent.putExtra("menu", getIntent().getStringExtra("menu"));
                if (!getIntent().getStringExtra("menu").equalsIgnoreCase("profile")) {
                    intent.putExtra("category", getIntent().getStringExtra("category"));
                    intent.putExtra("category_name", getIntent().getStringExtra("category_name"));
                }
                // Finishing first takes this screen off the back stack, so backing out of
                // LoginActivity does not land here again.
                ForgotActivity.this.finish();
                startActivity(intent);
            }
        });
    }

    /**
     * The toolbar up arrow is routed through onBackPressed so it acts like the system back key;
     * every item still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle the toolbar's up button
        if (item.getItemId() == android.R.id.home) {
            // Call on back pressed
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
