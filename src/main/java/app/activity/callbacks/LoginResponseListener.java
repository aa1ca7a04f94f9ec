/*
 * Handles the server reply to a login attempt for LoginActivity. A failure shows a snackbar in the
 * activity's root layout. A success is parsed as JSON, the user is stored through the activity's
 * session manager, and the next screen is chosen from the "menu" extra that started the login
 * screen. Both onError and every path through onSuccess end by dismissing the activity's progress
 * dialog, so that dialog must be showing before the request is sent.
 */
package app.activity.callbacks;

import android.content.Intent;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.AudioListActivity;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.LoginActivity;
import com.brivono.hightarget.activity.PdfActivity;
import com.brivono.hightarget.activity.PostActivity;
import com.brivono.hightarget.activity.ProfileNewActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.ResultListActivity;
import com.brivono.hightarget.activity.VideoListActivity;

import app.net.api.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements ResponseListener {

    private final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
       activity.messageHelper.showSnackbar(activity.rlRoot, error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            // The "result" field holds a status code as a string: "-1" for bad credentials, "-2"
            // for a blocked account and "1" for success. Any other value shows nothing and only
            // reaches the dialog dismissal at the end.
            if (mainObject.getString("result").equals("-1")) {
                activity.messageHelper.showSnackbar(activity.rlRoot, "Wrong Mobile No. Or Password.");
            } else if (mainObject.getString("result").equals("-2")) {
                activity.messageHelper.showSnackbar(activity.rlRoot, "Your account is blocked. Contact to our team.");
            } else if (mainObject.getString("result").equals("1")) {
                // All five user fields are read before saveUser runs, so a missing key throws
                // JSONException and nothing is saved.
                JSONObject userObj = mainObject.getJSONObject("data");
                String userid = userObj.getString("id");
                String name = userObj.getString("name");
                String mobile = userObj.getString("mobile_no");
                String email = userObj.getString("email");
                String image = userObj.getString("user_photo");
                activity.sessionManager.saveUser(userid, name, mobile, email, image);
                Intent intent;
                // The "menu" extra picks the destination. "notification" (any case) opens
                // HomeActivity and "profile" opens ProfileNewActivity, both without extras. Codes
                // "2" to "6" open the post, quiz, PDF, video or audio screens, and any other value
                // opens ResultListActivity.
                if (activity.getIntent().getStringExtra("menu").equalsIgnoreCase("notification")) {
                    intent = new Intent(activity, HomeActivity.class);
                }else if(activity.getIntent().getStringExtra("menu").equalsIgnoreCase("profile")){
                    intent = new Intent(activity, ProfileNewActivity.class);
                }else {
                    if(activity.getIntent().getStringExtra("menu").equals("2")){
                        intent = new Intent(activity, PostActivity.class);
                    }else if(activity.getIntent().getStringExtra("menu").equals("3")){
                        intent = new Intent(activity, QuizInstructionActivity.class);
                    }else if(activity.getIntent().getStringExtra("menu").equals("4")){
                        intent = new Intent(activity, PdfActivity.class);
                    }else if(activity.getIntent().getStringExtra("menu").equals("5")){
                        intent = new Intent(activity, VideoListActivity.class);
                    }else if(activity.getIntent().getStringExtra("menu").equals("6")){
                        intent = new Intent(activity, AudioListActivity.class);
                    } else {
                        intent = new Intent(activity, ResultListActivity.class);
                    }
                    // Only the category-based screens get the category id and name, copied
                    // unchanged from the login screen's own intent.
                    intent.putExtra("category",activity.getIntent().getStringExtra("category"));
                    intent.putExtra("category_name",activity.getIntent().getStringExtra("category_name"));
                }
                // Finishing before starting the next screen takes the login screen off the back
                // stack, so pressing back on the destination does not return to it.
                activity.finish();
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply shows the parse_error string resource, and the user is not saved.
            activity.messageHelper.showSnackbar(activity.rlRoot, activity.getString(R.string.parse_error));
        }
        // Runs after every result code and after parse failures alike.
        activity.progressDialog.dismiss();
    }
}
