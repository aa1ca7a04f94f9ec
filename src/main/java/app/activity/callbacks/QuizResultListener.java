/*
 * Handles a server reply carrying a stored quiz result for QuizActivity. On result "1" it copies
 * rank, total users, correct answers, total time and remaining time from the reply into the
 * activity's leader fields as strings, then calls QuizActivity.openResultScreen. Any other result
 * shows a snackbar. The progress dialog closes on every path.
 */
package app.activity.callbacks;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.QuizActivity;

import app.net.api.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizResultListener implements ResponseListener {

    private final QuizActivity activity;

    public QuizResultListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.helper.showSnackbar(activity.rootLayout, error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.getString("result").equals("1")) {
                // Any missing key throws JSONException before the result screen opens, and the
                // parse_error snackbar is shown instead.
                activity.leaderRank = mainObject.getString("rank");
                activity.leaderTotalUsers = mainObject.getString("total_user");
                activity.leaderPoint = mainObject.getString("correct_ques");
                activity.leaderTotalTime = mainObject.getString("total_time");
                activity.leaderRemainTime = mainObject.getString("remain_time");
                // This call must come after all five leader fields are set.
                QuizActivity.openResultScreen(activity);
            } else {
                // This covers every result other than "1", including values the server may add
                // later.
                activity.helper.showSnackbar(activity.rootLayout, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.helper.showSnackbar(activity.rootLayout, activity.context.getString(R.string.parse_error));
        }
        activity.progressDialog.dismiss();
    }
}
