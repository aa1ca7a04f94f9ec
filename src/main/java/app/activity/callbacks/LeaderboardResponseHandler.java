/*
 * Fills the leaderboard screen from a JSON reply. Each item of the "leaderboard" array becomes a
 * QuizDetail appended to activity.entries. The current user's row is built from the session and
 * the launching intent's extras, and a new LeaderboardAdapter over entries is set on the list. Any
 * exception is printed and swallowed, and the progress dialog is dismissed afterwards.
 */
package app.activity.callbacks;

import android.net.Uri;

import app.adapter.LeaderboardAdapter;
import app.model.QuizDetail;
import app.net.api.ResponseListener;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.LeaderboardActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardResponseHandler implements ResponseListener {
    public final LeaderboardActivity activity;

    public LeaderboardResponseHandler(LeaderboardActivity activity) {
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
            // Items are appended, not replaced, so anything already in entries stays ahead of
            // them.
            JSONArray array = jsonObject.getJSONArray("leaderboard");
            for(int i=0; i<array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                QuizDetail quizDetail = new QuizDetail(
                        object.getString("name"),
                        object.getString("user_photo"),
                        object.getString("rank"),
                        object.getString("total_time"),
                        object.getString("remain_time"),
                        object.getString("correct_ques")
                );
                activity.entries.add(quizDetail);
            }

            // The user's rank, times and correct count come from string extras of the launching
            // intent, not from this reply.
            activity.rankText.setText(activity.getIntent().getStringExtra("user_rank"));
            activity.userNameText.setText(activity.session.getUserDetails().get("name"));

            // A blank stored photo name falls back to the a_man drawable; otherwise the name is
            // appended to a fixed server path and loaded as a URI.
            if(!activity.session.getUserDetails().get("photo").equals("")) {
                activity.userPhoto.setImageURI(
                        Uri.parse("https://quiz-app.example/Login/" + activity.session.getUserDetails().get("photo"))
                );
            } else {
                activity.userPhoto.setImageDrawable(activity.getResources().getDrawable(R.drawable.a_man));
            }

            // Active time is total_time minus remain_time: extras "600" and "420" give 180, which
            // formatTime turns into the displayed text.
            int activeTime = Integer.parseInt(activity.getIntent().getStringExtra("total_time")) - Integer.parseInt(activity.getIntent().getStringExtra("remain_time"));
            activity.userTimeText.setText(activity.formatTime(activeTime));
            activity.userPointsText.setText(activity.getIntent().getStringExtra("correct_ques"));

            LeaderboardAdapter adapter = new LeaderboardAdapter(activity.context);
            adapter.leaderboard = activity.entries;
            activity.leaderboardList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.progressDialog.dismiss();
    }
}
