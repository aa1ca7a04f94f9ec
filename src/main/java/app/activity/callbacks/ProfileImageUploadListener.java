/*
 * Handles the server reply to the profile image upload. The body is decoded as a String and parsed
 * as JSON. A "result" of "1" shows the returned relative image path under the site's base address
 * and stores that path as "photo" in the session preferences. Any other result shows a failure
 * toast. The progress dialog is dismissed last on every path.
 */
package app.activity.callbacks;

import android.net.Uri;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.brivono.hightarget.activity.ProfileNewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileImageUploadListener implements Response.Listener<NetworkResponse> {

    private final ProfileNewActivity activity;

    public ProfileImageUploadListener(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        Log.e("response_image", new String(response.data));
        // Clear the request queue's disk cache
        activity.requestQueue.getCache().clear();
        try {
            JSONObject obj = new JSONObject(new String(response.data));
            if (obj.getString("result").equals("1")) {
                String url = obj.getString("url");
                activity.profileImage.setImageURI(Uri.parse("https://portal.example/Login/" + url));
                // Only the relative path is stored, not the full address given to the image view.
                activity.sessionManager.editor.putString("photo", url);
                activity.sessionManager.editor.commit();
            } else {
                activity.profileHelper.showToast(activity.context, "Failed to update image");
            }
        } catch (JSONException e) {
            // Parse failures are only logged; no message is shown.
            e.printStackTrace();
        }
        activity.progressDialog.dismiss();
    }
}
