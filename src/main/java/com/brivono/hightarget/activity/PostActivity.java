/*
 * Lists the posts of one category, named by the "category" intent extra, fetched from the post
 * endpoint and shown top to bottom through a PostAdapter. loadPosts runs from onCreate and from
 * every swipe-to-refresh, and each run shows the progress bar and sends the request. Its callback
 * rebuilds the shared posts list, redraws the adapter, hides the progress bar and posts a
 * PostRefreshTask on the refresh layout. Network and parse errors both go into errorText, which a
 * swipe hides again before reloading.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.adapter.PostAdapter;
import app.activity.callbacks.PostRefreshTask;
import app.model.ResultItem;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostActivity extends AppCompatActivity {

    public Context context;

    public ProgressBar progressBar;

    public AppCompatTextView errorText;

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    public ArrayList<ResultItem> posts;
    public PostAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Post");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        progressBar = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.refreshLayout);

        errorText = findViewById(R.id.errorTextView);

        // Created once. loadPosts clears and refills this list rather than replacing it, so the
        // reference the adapter takes stays valid.
        posts = new ArrayList<>();

        recyclerView = findViewById(R.id.rvPost);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PostAdapter(context);

        // errorText is hidden here rather than in the success callback. An error shown after the
        // first load therefore stays until the user swipes.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                errorText.setVisibility(View.GONE);
                loadPosts();
            }
        });

        loadPosts();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadPosts() {
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        // The same category extra is sent on every refresh. If the extra is missing, it goes into
        // the map as a null value.
        params.put("category", getIntent().getStringExtra("category"));

        new ServerRequest(context, "https://server.example/Login/mobileapp/getPost", params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray postData = jsonObject.getJSONArray("post");

                    // Cleared first so a refresh replaces rows rather than appending. After the
                    // first success, adapter.posts is this same list, so clearing also empties the
                    // adapter's data.
                    posts.clear();

                    for (int i = 0; i < postData.length(); i++) {
                        JSONObject post = postData.getJSONObject(i);

                        // All seven fields use getString. A post missing any of them throws, which
                        // skips the adapter step and shows the parse error.
                        ResultItem item = new ResultItem(post.getString("id"), post.getString("post_title"), post.getString("post_description"),
                                post.getString("post_description_2"), post.getString("post_description_3"), post.getString("pdf"), post.getString("date"));
                        posts.add(item);
                    }

                    // With an empty "post" array, the adapter is not attached on a first load. On
                    // later loads it is already attached and shows the cleared list after
                    // notifyDataSetChanged.
                    if (posts.size() > 0) {
                        adapter.posts = posts;
                        recyclerView.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(context.getString(R.string.parse_error));
                }
                // Runs even after a parse error, so an attached adapter redraws whatever the list
                // holds at that point.
                adapter.notifyDataSetChanged();

                // Queued via View.post to run on the UI thread after this callback returns. The
                // same task is posted on error.
                refreshLayout.post(new PostRefreshTask(PostActivity.this));
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                // Network errors leave posts untouched, so a list from an earlier load stays
                // visible beneath the message.
                progressBar.setVisibility(View.GONE);
                refreshLayout.post(new PostRefreshTask(PostActivity.this));

                errorText.setVisibility(View.VISIBLE);
                errorText.setText(message);
            }
        }).send();
    }
}
