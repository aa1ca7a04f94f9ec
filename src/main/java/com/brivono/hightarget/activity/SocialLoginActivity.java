package com.brivono.hightarget.activity;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import app.net.api.MessageHelper;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import common.util.ApiUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;

import d.e.b.c.b.a.d.c.g_2;
import d.e.b.c.b.a.d.h_2;
import d.e.b.c.k.b0;
import d.e.b.c.k.i_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialLoginActivity extends AppCompatActivity {

    public RelativeLayout rootLayout;
    public ProgressDialog progressDialog;
    public Context context;
    public SessionManager sessionManager;
    public MessageHelper messageHelper;
    public String userName,userEmail;
    public String tokenId = "";
    public d.e.b.c.b.a.d.a_2 googleSignInClient;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        s().r("Social Login");
        s().n(true);
        context=this;
        progressDialog=DialogUtils.createProgressDialog(this);
        messageHelper = new MessageHelper();
        rootLayout = (RelativeLayout)findViewById(R.id.rlRoot);
        sessionManager=new SessionManager(context);

        d.e.b.c.k.g_2<d.e.d.l.a_2> tokenResult = FirebaseInstanceId.a().b();
        tokenResult.b(i_2.a, new d.e.b.c.k.c_2<d.e.d.l.a_2>() {
            @Override
            public void b(d.e.b.c.k.g_2<d.e.d.l.a_2> task) {
                if (!task.l()) {
                    Log.e("Token Error", "getInstanceId failed", task.g());
                    return;
                }

                tokenId = task.h().a();
            }
        });

        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.brivono.hightarget", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("facebook hash key",new String(Base64.encode(md.digest(), 0)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found",e.toString());

        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm",e.toString());
        } catch (Exception e) {
            Log.e("exception",e.toString());
        }

        findViewById(R.id.btnGoogle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy the default sign-in options and add the extra scopes
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
                Objects.requireNonNull(defaultOptions, "null reference");
                HashSet<Scope> scopes = new HashSet<>(defaultOptions.c);
                boolean serverAuthCodeRequested = defaultOptions.f;
                boolean forceCodeForRefreshToken = defaultOptions.g;
                boolean idTokenRequested = defaultOptions.e;
                String serverClientId = defaultOptions.h;
                Account account = defaultOptions.d_4;
                String hostedDomain = defaultOptions.i;
                Map<Integer, d.e.b.c.b.a.d.c.a_2> extensions = GoogleSignInOptions.d(defaultOptions.j);
                String logSessionId = defaultOptions.k;
                scopes.add(GoogleSignInOptions.m);
                if (scopes.contains(GoogleSignInOptions.p)) {
                    Scope replacedScope = GoogleSignInOptions.o;
                    if (scopes.contains(replacedScope)) {
                        scopes.remove(replacedScope);
                    }
                }
                if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                    scopes.add(GoogleSignInOptions.n);
                }
                GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                        serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
                googleSignInClient = new d.e.b.c.b.a.d.a_2(SocialLoginActivity.this, options);
                Context clientContext = googleSignInClient.a;
                Intent signInIntent;
                // Pick the sign-in intent matching the available implementation
                switch (h_2.a[googleSignInClient.e() - 1]) {
                    case 1: {
                        GoogleSignInOptions clientOptions = (GoogleSignInOptions) googleSignInClient.c;
                        g_2.a.a("getFallbackSignInIntent()");
                        signInIntent = g_2.a(clientContext, clientOptions);
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        signInIntent = g_2.a(clientContext, (GoogleSignInOptions) googleSignInClient.c);
                        break;
                    default: {
                        GoogleSignInOptions clientOptions = (GoogleSignInOptions) googleSignInClient.c;
                        g_2.a.a("getNoImplementationSignInIntent()");
                        signInIntent = g_2.a(clientContext, clientOptions);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                startActivityForResult(signInIntent, 9001);
            }
        });

        findViewById(R.id.txtMobileSignUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialLoginActivity.navigateToAuth(SocialLoginActivity.this, "signup");
            }
        });

        findViewById(R.id.txtMobileLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialLoginActivity.navigateToAuth(SocialLoginActivity.this, "login");
            }
        });

    }

    public static void navigateToAuth(SocialLoginActivity activity, String menu) {
        Intent intent;
        if (menu.equals("signup")) {
            intent = new Intent(activity, SignupActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        intent.putExtra("menu", activity.getIntent().getStringExtra("menu"));
        if (!activity.getIntent().getStringExtra("menu").equalsIgnoreCase("profile")) {
            intent.putExtra("category", activity.getIntent().getStringExtra("category"));
            intent.putExtra("category_name", activity.getIntent().getStringExtra("category_name"));
        }
        activity.finish();
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is expected here
        if (requestCode != 9001) {
            throw null;
        }
        Status failedStatus = Status.h;
        d.e.b.c.b.a.d.b_2 result;
        if (data == null) {
            result = new d.e.b.c.b.a.d.b_2(null, failedStatus);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (signedInAccount == null) {
                result = new d.e.b.c.b.a.d.b_2(null, status != null ? status : failedStatus);
            } else {
                result = new d.e.b.c.b.a.d.b_2(signedInAccount, Status.f);
            }
        }

        GoogleSignInAccount acct = result.c;
        d.e.b.c.k.g_2<GoogleSignInAccount> task;
        if (result.b.c() && acct != null) {
            task = d.e.b.c.c.a_2.G(acct);
        } else {
            d.e.b.c.d.l.b_2 exception = d.e.b.c.c.a_2.H(result.b);
            b0<GoogleSignInAccount> failedTask = new b0<>();
            failedTask.n(exception);
            task = failedTask;
        }
        try {
            GoogleSignInAccount account=  task.i(d.e.b.c.d.l.b_2.class);
            userEmail=account.e;
            userName=account.f;
            sendSocialLogin();
        } catch (d.e.b.c.d.l.b_2 e) {
            Log.e("googleError",e.b.c+"");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void sendSocialLogin() {
        HashMap<String,String> params = ApiUtils.createParams(progressDialog);
        params.put("name",userName);
        params.put("email",userEmail);
        params.put("tokenid",tokenId);
        ServerRequest serverRequest=new ServerRequest(context, "https://api.example/Login/mobileapp/socialUser", params, new ResponseListener() {
            @Override
            public void onError(String str) {
                progressDialog.dismiss();
                messageHelper.showMessage(rootLayout,str);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String id = data.getString("id");
                    String name = data.getString("name");
                    String mobile_no = data.getString("mobile_no");
                    String email = data.getString("email");
                    String user_photo = data.getString("user_photo");

                    sessionManager.saveUserDetails(id, name, mobile_no, email,user_photo);
                    Intent intent;
                    if (getIntent().getStringExtra("menu").equalsIgnoreCase("notification")) {
                        intent = new Intent(SocialLoginActivity.this, HomeActivity.class);
                    } else {
                        if (getIntent().getStringExtra("menu").equalsIgnoreCase("profile")) {
                            intent = new Intent(SocialLoginActivity.this, ProfileNewActivity.class);
                        } else {
                            if (getIntent().getStringExtra("menu").equals("2")) {
                                intent = new Intent(SocialLoginActivity.this, PostActivity.class);
                            } else if (getIntent().getStringExtra("menu").equals("3")) {
                                intent = new Intent(SocialLoginActivity.this, QuizInstructionActivity.class);
                            } else if (getIntent().getStringExtra("menu").equals("4")) {
                                intent = new Intent(SocialLoginActivity.this, PdfActivity.class);
                            } else if (getIntent().getStringExtra("menu").equals("5")) {
                                intent = new Intent(SocialLoginActivity.this, VideoListActivity.class);
                            } else if (getIntent().getStringExtra("menu").equals("6")) {
                                intent = new Intent(SocialLoginActivity.this, AudioListActivity.class);
                            } else {
                                intent = new Intent(SocialLoginActivity.this, ResultListActivity.class);
                            }
                            intent.putExtra("category", getIntent().getStringExtra("category"));
                            intent.putExtra("category_name", getIntent().getStringExtra("category_name"));
                        }
                    }
                    finish();
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        });
        serverRequest.send();
    }
}
