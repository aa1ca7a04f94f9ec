/*
 * Registers a user: the form's name, mobile, email and password are checked in that order, and
 * only when all pass are they sent with the Firebase instance token to the signup endpoint. The
 * token is requested in onCreate and arrives through an asynchronous callback on the main thread,
 * where it replaces tokenId. SignupResponseHandler is given this activity to handle the reply. The
 * login link opens LoginActivity with the menu and category extras passed along and closes this
 * screen.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import app.activity.callbacks.SignupResponseHandler;
import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import common.util.ApiUtils;

import java.util.HashMap;

public class SignupActivity extends AppCompatActivity {
    /**
     * tokenId keeps its initial value until the token callback sets it, and a signup sent before
     * that carries the initial value.
     */
    public String tokenId = "", name, email, mobile, password;
    /**
     * The mobile pattern takes an optional +91 prefix, an optional 0, then a digit from 6 to 9 and
     * nine more digits; with the length check of 10 below only the bare form passes, so
     * "9876543210" is accepted and "+919876543210" (13 characters) is not.
     */
    public String mobilePattern = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$",
            emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+",
            namePattern = "^[a-zA-Z ]+$";

    public ProgressDialog progressDialog;
    public MessageHelper requestHelper;
    public AppCompatEditText nameField, emailField, mobileField, passwordField;
    public RelativeLayout rootLayout;
    public SessionManager sessionHelper;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sign Up");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        progressDialog = DialogUtils.createProgressDialog(this);
        requestHelper = new MessageHelper();

        rootLayout = findViewById(R.id.rlRoot);
        sessionHelper = new SessionManager(context);
        nameField = findViewById(R.id.etName);
        mobileField = findViewById(R.id.etMobile);
        emailField = findViewById(R.id.etEmail);
        passwordField = findViewById(R.id.etPassword);

        // The callback runs on the main thread, the same thread that reads tokenId in the click
        // handler.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // On failure the error is logged and tokenId is left as it was.
                if (!task.isSuccessful()) {
                    Log.e("Token Error", "getInstanceId failed", task.getException());
                    return;
                }

                InstanceIdResult result = task.getResult();
                tokenId = result.getToken();
            }
        });

        findViewById(R.id.btnSignup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText focusField;
                name = nameField.getText().toString();
                mobile = mobileField.getText().toString();
                email = emailField.getText().toString();
                password = passwordField.getText().toString();

                // Only the first failing field gets an error and focus; fields after it are not
                // checked in that click. Names are capped at 25 characters of letters and spaces,
                // so "Ravi 2" fails.
                if (name.isEmpty() || name.length() > 25 || !name.matches(namePattern)) {
                    nameField.setError("Enter Your Name");
                    focusField = nameField;
                } else if (mobile.isEmpty() || mobile.length() != 10 || !mobile.matches(mobilePattern)) {
                    mobileField.setError("Enter Valid Mobile Number");
                    focusField = mobileField;
                } else if (email.isEmpty() || email.length() > 50 || !email.matches(emailPattern)) {
                    emailField.setError("Enter Valid Email ID");
                    focusField = emailField;
                } else if (password.isEmpty()) {
                    passwordField.setError("Enter Password");
                    focusField = passwordField;
                } else {
                    // The map comes from ApiUtils.createParams and the form values are added under
                    // the server's key names, such as "mobile_no" and "tokenid".
                    HashMap<String, String> params = ApiUtils.createParams(progressDialog);
                    params.put("name", name);
                    params.put("email", email);
                    params.put("mobile_no", mobile);
                    params.put("password", password);
                    params.put("tokenid", tokenId);
                    ServerRequest serverRequest = new ServerRequest(context,
                            "https://app.example/Login/mobileapp/signupUser",
                            params,
                            new SignupResponseHandler(SignupActivity.this)
                    );
                    serverRequest.send();
                    // Returning here skips the focus step, which is only for a failed check.
                    return;
                }
                focusField.requestFocus();
            }
        });

        findViewById(R.id.txtLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
                intent.putExtra("menu", getIntent().getStringExtra("menu"));
                // The "menu" extra must be present, since equalsIgnoreCase is called on it; for
                // "profile" the category extras are not passed on.
                if (!getIntent().getStringExtra("menu").equalsIgnoreCase("profile")) {
                    intent.putExtra("category", getIntent().getStringExtra("category"));
                    intent.putExtra("category_name", getIntent().getStringExtra("category_name"));
                }
                // finish() removes this screen from the back stack, so Back from the login screen
                // does not return to signup.
                finish();
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
