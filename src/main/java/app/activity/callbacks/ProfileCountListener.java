/*
 * Labels the first two tabs of ProfileNewActivity with counts from a server reply. Tab 0 shows
 * "Quiz(n)" from "quiz_count" and tab 1 shows "Orders(n)" from "order_count". The progress dialog
 * is dismissed after success, failure and parse errors alike.
 */
package app.activity.callbacks;

import com.brivono.hightarget.activity.ProfileNewActivity;
import com.google.android.material.tabs.TabLayout;

import app.net.api.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCountListener implements ResponseListener {

    private final ProfileNewActivity activity;

    public ProfileCountListener(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.profileHelper.showSnackbar(activity.rootLayout, error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            TabLayout.Tab quizTab = activity.tabLayout.getTabAt(0);
            TabLayout.Tab orderTab = activity.tabLayout.getTabAt(1);
            // getTabAt returns null for a missing index, so each label is set only when its tab
            // exists.
            if (quizTab != null) {
                quizTab.setText("Quiz(" + object.getString("quiz_count") + ")");
            }
            if (orderTab != null) {
                orderTab.setText("Orders(" + object.getString("order_count") + ")");
            }
        } catch (JSONException e) {
            // Parse errors are only logged. If "order_count" is missing, the quiz label set just
            // before stays updated.
            e.printStackTrace();
        }
        activity.progressDialog.dismiss();
    }
}
