/*
 * Fills a RecyclerView of audio entries either from one server request or from the intent,
 * depending on the id extra. In request mode, loadAudios posts the category, parses the reply into
 * the shared audioList and attaches the adapter. Both the error and the success callbacks hide the
 * progress bar and post an AudioListRefresher to the refresh layout. The adapter keeps a player
 * that the back-press and destroy paths release and null, so whichever runs first frees it.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.callbacks.AudioListRefresher;
import app.adapter.AudioAdapter;
import app.model.KeyValue;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists audios for the "category" extra. With an "id" extra it shows that single item from the
 * intent instead, with no network call and pull-to-refresh turned off.
 */
public class AudioListActivity extends AppCompatActivity {

    public Context context;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here changes
     * what the adapter shows once it is notified.
     */
    public ArrayList<KeyValue> audioList;

    public AppCompatTextView errorTextView;

    public RecyclerView recyclerView;
    public AudioAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Nulling after release means the later onDestroy finds null and does not release the same
        // player twice.
        if (adapter.player != null) {
            adapter.player.release();
            adapter.player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed without a back press (rotation, the system), the player is released here.
        if (adapter.player != null) {
            adapter.player.release();
            adapter.player = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audio_list);
        // Keeps the display on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Audios");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set before the layout manager, adapter and request below use it.
        this.context = this;
        this.progressBar = findViewById(R.id.progressBar);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.errorTextView = findViewById(R.id.errorTextView);
        this.audioList = new ArrayList<>();

        recyclerView = findViewById(R.id.rvAudios);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AudioAdapter(context);

        if (!getIntent().hasExtra("id")) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Hides the previous error before the reload, so a stale message does not stay
                    // up.
                    errorTextView.setVisibility(View.GONE);
                    loadAudios();
                }
            });
            loadAudios();
        } else {
            audioList.clear();
            KeyValue keyValue = new KeyValue(
                    getIntent().getStringExtra("id"),
                    getIntent().getStringExtra("title"),
                    getIntent().getStringExtra("link")
            );
            audioList.add(keyValue);
            // Nothing reloads this single item, so pulling down is turned off.
            refreshLayout.setEnabled(false);
            adapter.items = audioList;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onCreate and from each pull-to-refresh; the progress bar shown here is hidden by
     * both callbacks.
     */
    public final void loadAudios() {
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        // A missing category extra puts a null value into the map.
        params.put("category", getIntent().getStringExtra("category"));

        new ServerRequest(context, "https://api.example/Login/mobileapp/getAudioList", params, new ResponseListener() {
            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                // Posted on the error path too, so the refresh layout gets the same follow-up
                // whether the request fails or succeeds.
                refreshLayout.post(new AudioListRefresher(AudioListActivity.this));
                // The list is left as it was; only the message changes.
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // A missing audios key, or an entry lacking id, title or link, throws at this
                    // point. By then audioList may be cleared and partly refilled: two good
                    // entries followed by a bad third leaves two, which an adapter attached
                    // earlier shows after the notify below.
                    JSONArray jsonArray = responseObject.getJSONArray("audios");
                    // Cleared before refilling, so a refresh replaces the list rather than
                    // appending to it.
                    audioList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        KeyValue keyValue = new KeyValue(
                                jsonObject.getString("id"),
                                jsonObject.getString("title"),
                                jsonObject.getString("link")
                        );
                        audioList.add(keyValue);
                    }
                    // An empty "audios" array attaches no adapter and shows no error text; an adapter
                    // attached before is emptied by the notification below.
                    if (audioList.size() > 0) {
                        adapter.items = audioList;
                        recyclerView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(context.getString(R.string.parse_error));
                }
                // Runs on both the success and the parse-error paths.
                adapter.notifyDataSetChanged();

                refreshLayout.post(new AudioListRefresher(AudioListActivity.this));
                progressBar.setVisibility(View.GONE);
            }
        }).send();
    }
}
