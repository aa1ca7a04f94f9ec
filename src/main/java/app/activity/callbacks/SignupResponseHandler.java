/*
 * Handles the sign-up reply. A "result" of "-1" reports an existing account. A result of "1"
 * stores the returned user in the session and replaces the sign-up screen with a screen chosen by
 * the launching intent's "menu" extra. Request errors and unparseable replies show a Snackbar, and
 * the progress dialog is dismissed afterwards.
 */
package app.activity.callbacks;

import android.content.Intent;

import app.net.api.ResponseListener;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.AudioListActivity;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.PdfActivity;
import com.brivono.hightarget.activity.PostActivity;
import com.brivono.hightarget.activity.ProfileNewActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.ResultListActivity;
import com.brivono.hightarget.activity.SignupActivity;
import com.brivono.hightarget.activity.VideoListActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupResponseHandler implements ResponseListener {
    public final SignupActivity activity;

    public SignupResponseHandler(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.requestHelper.showSnackbar(activity.rootLayout, error);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.getString("result").equals("-1")) {
                activity.requestHelper.showSnackbar(activity.rootLayout,
                        "Already Created Account. Please Login Now.");
            } else if(jsonObject.getString("result").equals("1")) {
                // All five user fields must be present in "data"; a missing one throws before
                // saveUser runs, so no partial user is stored.
                JSONObject userObject = jsonObject.getJSONObject("data");
                String id = userObject.getString("id");
                String name = userObject.getString("name");
                String mobileNumber = userObject.getString("mobile_no");
                String emailAddress = userObject.getString("email");
                String userPhoto = userObject.getString("user_photo");
                activity.sessionHelper.saveUser(id, name, mobileNumber, emailAddress, userPhoto);
                Intent intent = null;
                // "notification" and "profile" are matched ignoring case and open HomeActivity or
                // ProfileNewActivity without extras.
                if (activity.getIntent().getStringExtra("menu").equalsIgnoreCase("notification")) {
                    intent = new Intent(activity, HomeActivity.class);
                } else if (activity.getIntent().getStringExtra("menu").equalsIgnoreCase("profile")) {
                    intent = new Intent(activity, ProfileNewActivity.class);
                } else {
                    // Numeric menu values are matched exactly: "2" post, "3" quiz instructions,
                    // "4" PDF, "5" video list and "6" audio list. Any other value, such as "1" or
                    // "7", opens ResultListActivity.
                    if (activity.getIntent().getStringExtra("menu").equals("2")) {
                        intent = new Intent(activity, PostActivity.class);
                    } else if (activity.getIntent().getStringExtra("menu").equals("3")) {
                        intent = new Intent(activity, QuizInstructionActivity.class);
                    } else if (activity.getIntent().getStringExtra("menu").equals("4")) {
                        intent = new Intent(activity, PdfActivity.class);
                    } else if (activity.getIntent().getStringExtra("menu").equals("5")) {
                        intent = new Intent(activity, VideoListActivity.class);
                    } else if (activity.getIntent().getStringExtra("menu").equals("6")) {
                        intent = new Intent(activity, AudioListActivity.class);
                    } else {
                        intent = new Intent(activity, ResultListActivity.class);
                    }
                    // Only the numeric-menu branch forwards category and category_name;
                    // QuizInstructionResponseHandler later reads category_name from this intent
                    // for the quiz title.
                    intent.putExtra("category", activity.getIntent().getStringExtra("category"));
                    intent.putExtra("category_name", activity.getIntent().getStringExtra("category_name"));
                }
                // Finishing before the new screen starts removes sign-up from the back stack, so
                // Back does not return to it.
                activity.finish();
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.requestHelper.showSnackbar(activity.rootLayout, activity.getString(R.string.parse_error));
        }
        activity.progressDialog.dismiss();
    }
}
