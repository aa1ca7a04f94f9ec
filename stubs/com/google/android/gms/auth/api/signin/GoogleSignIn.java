// Stand-in for Google Sign-In's GoogleSignIn. The sign-in intent (action com.google.android.gms.auth.GOOGLE_SIGN_IN)
// goes to an account picker, which returns the chosen account as string extras "email" and "displayName"; a result
// without "email" (or no data) fails the task with an ApiException (Status.RESULT_INTERNAL_ERROR).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        // The account carries only these two extras, with no ID token or server auth code as a
        // real sign-in can return.
        return Tasks.forResult(new GoogleSignInAccount(email, data.getStringExtra("displayName")));
    }
}
