/*
 * Handles the reply to the forgot screen's mobile-number check. A "result" of "-1" shows a
 * not-registered message, and "1" swaps the verify layout for the verified layout. The progress
 * dialog is dismissed on every path, including request errors.
 */
package app.activity.callbacks;

import android.view.View;

import app.net.api.ResponseListener;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.ForgotActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotResponseHandler implements ResponseListener {
    public final ForgotActivity activity;

    public ForgotResponseHandler(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.helper.showSnackbar(activity.rootLayout, error);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("result").equals("-1")) {
                activity.helper.showSnackbar(activity.rootLayout,
                        "You are not registered with this mobile number.");
            } else if (jsonObject.getString("result").equals("1")) {
                // Hiding one layout and showing the other moves the screen to its next step
                // without starting a new activity.
                activity.verifyMobileLayout.setVisibility(View.GONE);
                activity.verifiedMobileLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // An unparseable reply or a missing "result" field shows the parse_error resource
            // instead.
            e.printStackTrace();
            activity.helper.showSnackbar(activity.rootLayout, activity.getString(R.string.parse_error));
        }
        activity.progressDialog.dismiss();
    }
}
