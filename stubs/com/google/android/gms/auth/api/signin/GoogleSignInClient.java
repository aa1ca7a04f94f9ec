// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent asks the account picker (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    /**
     * Sets only an action; the library's intent names Google's sign-in activity.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION);
    }
}
