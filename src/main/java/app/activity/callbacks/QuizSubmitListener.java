/*
 * Handles the reply to submitting a quiz for QuizActivity. Unlike QuizResultListener, only rank
 * and total users come from the server. Points, total time and remaining time come from the
 * activity's own correctCount, totalTime and remainTime. Messages are shown as toasts, and the
 * progress dialog closes on every path.
 */
package app.activity.callbacks;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.QuizActivity;

import app.net.api.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizSubmitListener implements ResponseListener {

    private final QuizActivity activity;

    public QuizSubmitListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.helper.showToast(activity.context, error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.getString("result").equals("1")) {
                activity.leaderRank = mainObject.getString("rank");
                activity.leaderTotalUsers = mainObject.getString("total_user");
                activity.leaderPoint = String.valueOf(activity.correctCount);
                // Milliseconds are turned into whole seconds by integer division. For example, a
                // remainTime of 65,900 becomes "65".
                activity.leaderTotalTime = String.valueOf(activity.totalTime / 1000L);
                activity.leaderRemainTime = String.valueOf(activity.remainTime / 1000L);
                // Runs only after all five leader fields have been filled.
                QuizActivity.openResultScreen(activity);
            } else {
                activity.helper.showToast(activity.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.helper.showToast(activity.context, activity.context.getString(R.string.parse_error));
        }
        activity.progressDialog.dismiss();
    }
}
