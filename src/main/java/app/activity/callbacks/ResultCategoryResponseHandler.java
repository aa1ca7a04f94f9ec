/*
 * Builds the result category list from the "category" array of a JSON reply. The activity's list
 * is cleared, only entries whose c_id is "7" become QuizSubmission objects, and the shared
 * categoryAdapter is pointed at them and set on the list. The progress bar is hidden on every
 * path, and errors go to errorView.
 */
package app.activity.callbacks;

import android.view.View;

import app.adapter.CategoryAdapter;
import app.model.QuizSubmission;
import app.net.api.ResponseListener;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.ResultCategoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultCategoryResponseHandler implements ResponseListener {
    public final ResultCategoryActivity activity;

    public ResultCategoryResponseHandler(ResultCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
        activity.errorView.setText(error);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray array = jsonObject.getJSONArray("category");
            // Clearing first means a repeated load replaces the earlier categories instead of
            // adding to them.
            activity.categories.clear();

            for(int i=0; i<array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                if(object.getString("c_id").equals("7")) {
                    // childs stays null when the key is absent, so QuizSubmission may receive a
                    // null array.
                    JSONArray childs = null;
                    if(object.has("childs"))
                        childs = object.getJSONArray("childs");
                    QuizSubmission submission = new QuizSubmission(
                            object.getString("c_id"),
                            object.getString("category"),
                            object.getString("image"),
                            object.getString("parent"),
                            object.getString("menu"),
                            childs
                    );
                    activity.categories.add(submission);
                }
            }

            // With no matching entries the adapter is not attached, which leaves the list as it
            // was and shows no empty message.
            if(activity.categories.size() > 0) {
                CategoryAdapter adapter = activity.categoryAdapter;
                adapter.categories = activity.categories;
                activity.categoryList.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures show the parse_error resource in the same errorView used for request
            // errors.
            activity.errorView.setVisibility(View.VISIBLE);
            activity.errorView.setText(activity.getString(R.string.parse_error));
        }

        activity.progressBar.setVisibility(View.GONE);
    }
}
