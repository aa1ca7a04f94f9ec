/*
 * Handles the reply to a feedback submission, reporting each outcome in a Snackbar through the
 * activity's messageHelper and dismissing the progress dialog on every path.
 */
package app.activity.callbacks;

import app.net.api.ResponseListener;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.FeedbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackResponseHandler implements ResponseListener {
    public final FeedbackActivity activity;

    public FeedbackResponseHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.messageHelper.showSnackbar(activity.rootLayout, error);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The JSON "result" field decides the outcome: "-1" reports a failure, "1" confirms
            // sending and clears the feedback box, and any other value shows nothing.
            if(jsonObject.getString("result").equals("-1")) {
                activity.messageHelper.showSnackbar(activity.rootLayout,
                        "Some error found. Please try again.");
            } else if(jsonObject.getString("result").equals("1")) {
                activity.messageHelper.showSnackbar(activity.rootLayout,
                        "Your feedback is successfully sent.");
                activity.feedbackInput.setText("");
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON or lacks "result" shows the parse_error string
            // resource.
            e.printStackTrace();
            activity.messageHelper.showSnackbar(activity.rootLayout, activity.getString(R.string.parse_error));
        }
        // Outside the try block, so the dialog closes after success, an unknown result or a parse
        // failure alike.
        activity.progressDialog.dismiss();
    }
}
