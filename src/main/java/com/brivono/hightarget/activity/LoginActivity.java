/*
 * Shows a login form that checks a mobile number and password, then posts them with a Firebase
 * instance-ID token to the server's loginUser endpoint. The token is fetched asynchronously in
 * onCreate and stored in tokenId, which the login click reads later. A tap before that fetch
 * finishes, or after it fails, sends the initial empty string. Sign-up and forgot-password links
 * forward the incoming menu extra, plus the category extras unless menu is "profile", and close
 * this screen. The server reply is handed to a LoginResponseListener built with this activity.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import app.activity.callbacks.LoginResponseListener;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    public Context context;
    public ProgressDialog progressDialog;
    public MessageHelper messageHelper;
    public AppCompatEditText etMobile, etPassword;
    public String tokenId = "", mobile, password;
    public RelativeLayout rlRoot;
    public SessionManager sessionManager;
    /**
     * Accepts an optional +91 prefix, which may be followed by a dash or a space. After that comes
     * an optional 0, then a digit from 6 to 9 and nine more digits.
     */
    public String mobilePattern = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Login");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        progressDialog= DialogUtils.createProgressDialog(LoginActivity.this);
        messageHelper=new MessageHelper();
        rlRoot=findViewById(R.id.rlRoot);
        sessionManager=new SessionManager(context);

        etMobile=findViewById(R.id.etMobile);
        etPassword=findViewById(R.id.etPassword);

        // The listener runs on the main thread, so tokenId is written on the same thread that the
        // click handler reads it from.
        Task<InstanceIdResult> instanceIdResultTask = FirebaseInstanceId.getInstance().getInstanceId();
        instanceIdResultTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // On failure the error is logged and tokenId keeps whatever value it already had.
                if (!task.isSuccessful()) {
                    Log.e("Token Error", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                InstanceIdResult result = task.getResult();
                tokenId = result.getToken();
            }
        });


        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile=etMobile.getText().toString();
                password = etPassword.getText().toString();
                // Because the length must also be exactly 10, only the bare form passes. For
                // example, 9876543210 is accepted, while +919876543210 (13 characters) and
                // 09876543210 (11 characters) are rejected, even though the pattern alone would
                // allow them.
                if(mobile.isEmpty() || mobile.length()!=10 || !mobile.matches(mobilePattern)){
                    etMobile.setError("Enter Valid Mobile Number");
                    etMobile.requestFocus();
                }else if(password.isEmpty()){
                    etPassword.setError("Enter Password");
                    etPassword.requestFocus();
                }else{
                    // This class never dismisses the dialog; the listener is given the activity,
                    // whose fields are public.
                    progressDialog.show();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile_no", mobile);
                    params.put("password", password);
                    // This sends the token as it stands at tap time, which may still be the empty
                    // initial value.
                    params.put("tokenid", tokenId);
                    new ServerRequest(context, "https://server.example/Login/mobileapp/loginUser", params, new LoginResponseListener(LoginActivity.this)).send();
                }
            }
        });

        findViewById(R.id.txtSignup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LoginActivity.this,SignupActivity.class);
                i.putExtra("menu", getIntent().getStringExtra("menu"));
                // The category extras are forwarded only when the caller's menu extra is not
                // "profile", compared ignoring case.
                if(!getIntent().getStringExtra("menu").equalsIgnoreCase("profile")){
                    i.putExtra("category", getIntent().getStringExtra("category"));
                    i.putExtra("category_name", getIntent().getStringExtra("category_name"));
                }
                // finish() only marks this screen for closing, so startActivity below still runs.
                // The login screen is dropped from the back stack, so pressing back in sign-up
                // does not return here.
                finish();
                startActivity(i);
            }
        });

        findViewById(R.id.txtForgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LoginActivity.this,ForgotActivity.class);
                i.putExtra("menu", getIntent().getStringExtra("menu"));
                // Uses the same forwarding rule as the sign-up link: menu is always passed, and
                // category extras only outside the profile menu.
                if(!getIntent().getStringExtra("menu").equalsIgnoreCase("profile")){
                    i.putExtra("category", getIntent().getStringExtra("category"));
                    i.putExtra("category_name", getIntent().getStringExtra("category_name"));
                }
                finish();
                startActivity(i);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
