/*
 * Shows a list of categories fetched from the server and reloads it on a swipe. onCreateView
 * caches the views, builds the adapter and an empty item list, then calls loadHomeData; each swipe
 * calls it again. loadHomeData shows the progress bar and sends a request with an empty parameter
 * map. On success it rebuilds items from the reply's "category" array and gives it to the adapter.
 * Both handlers hide the progress bar and post a HomeRefresher to stop the swipe spinner.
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

import app.adapter.HomeAdapter;
import app.model.QuizSubmission;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;

import com.brivono.hightarget.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

  public View rootView;
  public Context context;

  public ProgressBar progressBar;
  public SwipeRefreshLayout refreshLayout;
  public AppCompatTextView errorText;
  public RecyclerView recyclerView;
  public RecyclerView.LayoutManager layoutManager;
  /**
   * Rebuilt in place by each successful load. Once given to the adapter it is the adapter's data
   * too, so assigning a new list here would leave the adapter on the old one.
   */
  public ArrayList<QuizSubmission> items;
  public HomeAdapter adapter;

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
    rootView = inflater.inflate(R.layout.fragment_home, container, false);

    context = getContext();

    progressBar = rootView.findViewById(R.id.progressBar);
    refreshLayout = rootView.findViewById(R.id.refreshLayout);
    errorText = rootView.findViewById(R.id.errorTextView);
    recyclerView = rootView.findViewById(R.id.rvHome);

    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new HomeAdapter(context);
    items = new ArrayList<>();

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadHomeData();
      }
    });

    // First load. loadHomeData uses the view fields, the adapter and items, so it must run after
    // the assignments above.
    loadHomeData();

    return rootView;
  }

  public final void loadHomeData() {
    progressBar.setVisibility(View.VISIBLE);

    HashMap<String, String> postData = new HashMap<>();
    ServerRequest serverRequest = new ServerRequest(
            context,
            "https://app.example/Login/mobileapp/getHomeData",
            postData,
            new ResponseListener() {
              @Override
              public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                // post queues the HomeRefresher on the layout's message queue, so the spinner
                // stops after this callback returns.
                refreshLayout.post(new HomeRefresher(HomeFragment.this));
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(error);
              }

              @Override
              public void onSuccess(String response) {
                errorText.setVisibility(View.GONE);
                try {
                  JSONObject jsonObject = new JSONObject(response);
                  // A reply without a "category" array throws here, before items is cleared, so
                  // the last good list stays shown under the parse error.
                  JSONArray jsonArray = jsonObject.getJSONArray("category");
                  // After the first success, adapter.sections is this same list object, so
                  // clearing it also empties the adapter's data.
                  items.clear();
                  for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject categoryJsonObject = jsonArray.getJSONObject(i);

                    //Sub category
                    JSONArray subArray = null;
                    // childs is optional: when it is absent the item gets a null sub-category
                    // array, and a childs value that is not an array throws and ends the loop.
                    if (categoryJsonObject.has("childs")) subArray = categoryJsonObject.getJSONArray("childs");

                    // getString throws if any of these keys is missing. Entries added before the
                    // failing one stay in items, and if an earlier load gave this list to the
                    // adapter, that partial list is what gets redrawn.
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

                  // On a first load with zero categories nothing is attached and no message is
                  // shown.
                  if (items.size() > 0) {
                    adapter.sections = items;
                    recyclerView.setAdapter(adapter);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                  errorText.setVisibility(View.VISIBLE);
                  errorText.setText(context.getString(R.string.parse_error));
                }
                // This also runs after a parse error, so the adapter redraws from whatever items
                // holds at this point.
                adapter.notifyDataSetChanged();

                refreshLayout.post(new HomeRefresher(HomeFragment.this));
                progressBar.setVisibility(View.GONE);
              }
            }
    );
    serverRequest.send();
  }
}
