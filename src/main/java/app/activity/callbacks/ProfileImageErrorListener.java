/*
 * Volley error callback for the profile image upload. It closes ProfileNewActivity's progress
 * dialog and logs the message, showing nothing to the user.
 */
package app.activity.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivono.hightarget.activity.ProfileNewActivity;

public class ProfileImageErrorListener implements Response.ErrorListener {

    private final ProfileNewActivity activity;

    public ProfileImageErrorListener(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        // String.valueOf logs "null" instead of failing when the error has no message.
        Log.e("error_image", String.valueOf(error.getMessage()));
    }
}
