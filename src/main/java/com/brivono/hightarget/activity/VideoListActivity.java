/*
 * Lists one category's videos from the getVideoList endpoint, with swipe-to-refresh and a banner
 * ad. onCreate builds the views and calls loadVideos, and each swipe hides the error text and
 * calls it again. loadVideos posts the intent's category extra and refills the shared videos list
 * from the reply's videos array. Both of its callbacks hide the progress bar and post a
 * VideoListRefresher to the refresh layout.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivono.hightarget.R;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.activity.callbacks.VideoListRefresher;
import app.adapter.VideoListAdapter;
import app.model.KeyValue;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListActivity extends AppCompatActivity {
    public AppCompatTextView errorText;
    public RecyclerView videoList;
    public Context context;
    /**
     * The same list object is assigned to adapter.videos, so clearing and refilling it changes
     * what the adapter holds without reassigning it.
     */
    public ArrayList<KeyValue> videos;
    public VideoListAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Videos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = VideoListActivity.this;
        progressBar = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        errorText = findViewById(R.id.errorTextView);
        videos = new ArrayList<>();
        videoList = findViewById(R.id.rvVideos);
        videoList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        videoList.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(context);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                errorText.setVisibility(View.GONE);
                loadVideos();
            }
        });
        // The first load runs at once; later loads come only from the refresh gesture.
        loadVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadVideos() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("category", getIntent().getStringExtra("category"));
        ServerRequest serverRequest = new ServerRequest(context, "https://api.example/Login/mobileapp/getVideoList", params, new ResponseListener() {
            @Override
            public void onError(String data) {
                progressBar.setVisibility(View.GONE);
                refreshLayout.post(new VideoListRefresher(VideoListActivity.this));
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(data);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject responseObject = new JSONObject(data);
                    JSONArray videoArray = responseObject.getJSONArray("videos");
                    // Cleared before refilling so a refresh replaces rather than appends; a reply
                    // with an empty videos array therefore empties the list an attached adapter
                    // already shares.
                    videos.clear();
                    for (int i = 0; i < videoArray.length(); i++) {
                        JSONObject video = videoArray.getJSONObject(i);
                        // Each element needs id, title and link strings; a missing one throws
                        // JSONException partway, keeping the items added so far and showing the
                        // parse-error text.
                        KeyValue item = new KeyValue(video.getString("id"), video.getString("title"), video.getString("link"));
                        videos.add(item);
                    }
                    // On a first load with no videos, no adapter is attached at all.
                    if (videos.size() > 0) {
                        adapter.videos = videos;
                        videoList.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(context.getString(R.string.parse_error));
                }
                // Runs on every reply that reaches onSuccess, including after a parse error, so
                // rows already shown match the partly or fully refilled list.
                adapter.notifyDataSetChanged();
                refreshLayout.post(new VideoListRefresher(VideoListActivity.this));
                progressBar.setVisibility(View.GONE);
            }
        });
        serverRequest.send();
    }
}
