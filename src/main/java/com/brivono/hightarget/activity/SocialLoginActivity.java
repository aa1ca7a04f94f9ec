/*
 * Offers Google sign-in plus links to mobile signup and login, registers the Google account with
 * the backend, and then routes the user onward. onCreate starts an asynchronous fetch of the
 * Firebase instance token into tokenId. It also logs a Base64 SHA digest of each signing
 * certificate and wires the three buttons. The Google button launches the sign-in intent with
 * request code 9001. onActivityResult reads the email and display name from the account and calls
 * sendSocialLogin. That method posts name, email and tokenid, and on success saves the user in
 * SessionManager and opens a screen chosen by the launching intent's menu extra.
 */
package com.brivono.hightarget.activity;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import app.net.api.MessageHelper;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import common.util.ApiUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialLoginActivity extends AppCompatActivity {

    public RelativeLayout rootLayout;
    public ProgressDialog progressDialog;
    public Context context;
    public SessionManager sessionManager;
    public MessageHelper messageHelper;
    public String userName,userEmail;
    /**
     * Filled asynchronously by the Firebase callback in onCreate; if the Google result arrives
     * before that callback, sendSocialLogin posts this initial value as tokenid.
     */
    public String tokenId = "";
    public GoogleSignInClient googleSignInClient;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Social Login");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        progressDialog=DialogUtils.createProgressDialog(this);
        messageHelper = new MessageHelper();
        rootLayout = findViewById(R.id.rlRoot);
        sessionManager=new SessionManager(context);

        // The listener is dispatched on the main thread, so tokenId is written on the same thread
        // that later reads it through onActivityResult and sendSocialLogin.
        Task<InstanceIdResult> tokenResult = FirebaseInstanceId.getInstance().getInstanceId();
        tokenResult.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // On failure the error is only logged and tokenId keeps its initial value; sign-in
                // still works.
                if (!task.isSuccessful()) {
                    Log.e("Token Error", "getInstanceId failed", task.getException());
                    return;
                }

                tokenId = task.getResult().getToken();
            }
        });

        // Digests the bytes of each signing certificate of the package and logs the result
        // Base64-encoded; nothing reads the value, and every failure is only logged so onCreate
        // carries on.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.brivono.hightarget", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("facebook hash key",new String(Base64.encode(md.digest(), Base64.DEFAULT)));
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
                // Options and client are rebuilt on each tap; requestEmail asks for the account's
                // email address, which onActivityResult reads for the email parameter.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
                googleSignInClient = GoogleSignIn.getClient(SocialLoginActivity.this, options);
                Intent signInIntent = googleSignInClient.getSignInIntent();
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

    /**
     * Opens SignupActivity when menu is exactly "signup" and LoginActivity for any other value,
     * finishing this screen first. The launching intent's menu extra is forwarded unchanged;
     * category and category_name follow unless that menu is "profile" in any case, e.g. menu "3"
     * forwards all three extras while "Profile" forwards only menu.
     */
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
        // getResult throws ApiException when sign-in fails or is cancelled; only the status code
        // is logged, so the user stays here with no message.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account=  task.getResult(ApiException.class);
            userEmail=account.getEmail();
            userName=account.getDisplayName();
            sendSocialLogin();
        } catch (ApiException e) {
            Log.e("googleError",e.getStatusCode()+"");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts name, email and tokenid to the socialUser endpoint; both callbacks dismiss the
     * progress dialog.
     */
    public final void sendSocialLogin() {
        HashMap<String,String> params = ApiUtils.createParams(progressDialog);
        params.put("name",userName);
        params.put("email",userEmail);
        params.put("tokenid",tokenId);
        ServerRequest serverRequest=new ServerRequest(context, "https://api.example/Login/mobileapp/socialUser", params, new ResponseListener() {
            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                messageHelper.showSnackbar(rootLayout,message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Expects a data object with id, name, mobile_no, email and user_photo
                    // strings; a missing key throws JSONException before saveUser, so the session
                    // stays unsaved, this screen stays open and the parse-error snackbar is shown.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String id = data.getString("id");
                    String name = data.getString("name");
                    String mobileNo = data.getString("mobile_no");
                    String email = data.getString("email");
                    String userPhoto = data.getString("user_photo");

                    sessionManager.saveUser(id, name, mobileNo, email,userPhoto);
                    Intent intent;
                    // "notification" leads to HomeActivity and "profile" to ProfileNewActivity
                    // (both case-insensitive, no extras). Exact codes 2 to 6 lead to Post,
                    // QuizInstruction, Pdf, VideoList and AudioList, and any other code leads to
                    // ResultListActivity, each carrying category and category_name. For example,
                    // "5" opens VideoListActivity with the category it sends to getVideoList.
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
                    // finish precedes startActivity so this screen is not left beneath the
                    // destination.
                    finish();
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    messageHelper.showSnackbar(rootLayout, context.getString(R.string.parse_error));
                }
                // Reached after both the parsed and the parse-error path, so the dialog closes
                // after every successful reply.
                progressDialog.dismiss();
            }
        });
        serverRequest.send();
    }
}
