/*
 * Shows the server categories whose c_id is "2" and reloads them on a swipe. onCreateView caches
 * the views, builds a PostCategoryAdapter with the horizontal category row layout and an empty
 * list, then calls loadPostCategories; each swipe calls it again. loadPostCategories shows the
 * progress bar and requests the whole category list with no parameters, using the same request URL
 * as QuizCategoryFragment and VideoCategoryFragment, and filters it here. Both callbacks hide the
 * progress bar and post a PostCategoryRefresher to stop the swipe spinner.
 */
package app.quiz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PostCategoryAdapter;
import app.model.QuizSubmission;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;

import com.brivono.hightarget.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostCategoryFragment extends Fragment {

  public View rootView;
  public Context context;

  public ProgressBar progressBar;
  public SwipeRefreshLayout refreshLayout;
  public AppCompatTextView errorText;
  public RecyclerView recyclerView;
  public RecyclerView.LayoutManager layoutManager;
  /**
   * Becomes adapter.categories on the first non-empty load. After that, clearing or refilling it
   * changes the adapter's data directly.
   */
  public ArrayList<QuizSubmission> items;
  public PostCategoryAdapter adapter;

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_home_post, container, false);

    context = getContext();

    progressBar = rootView.findViewById(R.id.progressBar);
    refreshLayout = rootView.findViewById(R.id.refreshLayout);
    errorText = rootView.findViewById(R.id.errorTextView);
    recyclerView = rootView.findViewById(R.id.rvPostCategory);

    // With nested scrolling off, the list does not pass nested scroll events up to scrolling
    // parents.
    recyclerView.setNestedScrollingEnabled(false);
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    // The row layout is passed in; the quiz and video category fragments pass the same one.
    adapter = new PostCategoryAdapter(context, R.layout.custom_category_horizontal);
    items = new ArrayList<>();

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadPostCategories();
      }
    });

    // First load. It uses the views, the adapter and items, so it must come after the assignments
    // above.
    loadPostCategories();

    return rootView;
  }

  public final void loadPostCategories() {
    progressBar.setVisibility(View.VISIBLE);

    HashMap<String, String> postData = new HashMap<>();
    ServerRequest serverRequest = new ServerRequest(
            context,
            "https://app.example/Login/mobileapp/getQuizCategory",
            postData,
            new ResponseListener() {
              @Override
              public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                // post queues the refresher on the layout's message queue, so the spinner stops
                // after this callback returns.
                refreshLayout.post(new PostCategoryRefresher(PostCategoryFragment.this));
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(error);
              }

              @Override
              public void onSuccess(String response) {
                errorText.setVisibility(View.GONE);
                try {

                  JSONObject jsonObject = new JSONObject(response);
                  // A reply without a "category" array throws before items is cleared, so the
                  // previously shown categories stay under the parse error.
                  JSONArray jsonArray = jsonObject.getJSONArray("category");
                  items.clear();
                  for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject categoryJsonObject = jsonArray.getJSONObject(i);
                    // getString coerces a numeric value, so both "c_id": 2 and "c_id": "2" give
                    // "2" and match below, while "02" does not. Every element needs a c_id, even
                    // one that will be skipped: a missing c_id throws and ends the loop.
                    String cid = categoryJsonObject.getString("c_id");
                    if (cid.equals("2")) {
                      //Sub category
                      JSONArray subArray = null;
                      // childs is optional: when it is absent the item gets a null sub-category
                      // array, and a childs value that is not an array throws.
                      if (categoryJsonObject.has("childs"))
                        subArray = categoryJsonObject.getJSONArray("childs");

                      // getString throws if any of these keys is missing. Matching entries added
                      // before the failure stay in items and are redrawn if the adapter already
                      // holds this list.
                      QuizSubmission item = new QuizSubmission(
                              categoryJsonObject.getString("c_id"),
                              categoryJsonObject.getString("category"),
                              categoryJsonObject.getString("image"),
                              categoryJsonObject.getString("parent"),
                              categoryJsonObject.getString("menu"),
                              subArray
                      );

                      items.add(item);
                    }

                  }

                  // If no category matches on a first load, nothing is attached and no message is
                  // shown. After an earlier success the adapter still holds this list, now empty.
                  if (items.size() > 0) {
                    adapter.categories = items;
                    recyclerView.setAdapter(adapter);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                  errorText.setVisibility(View.VISIBLE);
                  errorText.setText(context.getString(R.string.parse_error));
                }
                // This also runs after a parse error, so the adapter redraws from whatever items
                // holds now.
                adapter.notifyDataSetChanged();

                refreshLayout.post(new PostCategoryRefresher(PostCategoryFragment.this));
                progressBar.setVisibility(View.GONE);
              }
            }
    );
    serverRequest.send();
  }
}
