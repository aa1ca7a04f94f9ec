/*
 * Fetches the results for the category named in the intent's "category" extra and shows them as a
 * vertical list. loadResults shows the progress bar and sends one request; on success the reply's
 * "result" array is parsed into Pair items, and on error the message goes into errorView. Both
 * outcomes post a ResultListRefresher to the refresh layout and hide the progress bar.
 * Swipe-to-refresh hides any old error and calls loadResults again, and onCreate calls it once for
 * the first load.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.activity.callbacks.ResultListRefresher;
import app.adapter.ResultListAdapter;
import app.model.Pair;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultListActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public AppCompatTextView errorView;
    public SwipeRefreshLayout refreshLayout;
    public Context context;

    public RecyclerView resultList;
    public ResultListAdapter resultAdapter;
    /**
     * One list object is kept for the activity's life and handed to the adapter, so each load
     * refills it instead of replacing it.
     */
    public ArrayList<Pair> results;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_list);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        progressBar = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        errorView = findViewById(R.id.errorTextView);

        results = new ArrayList<>();
        resultList = findViewById(R.id.rvResult);
        resultList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        resultList.setLayoutManager(layoutManager);
        resultAdapter = new ResultListAdapter(context);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A previous error message is hidden before the new request starts.
                errorView.setVisibility(View.GONE);
                loadResults();
            }
        });

        loadResults();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public final void loadResults() {
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();

        HashMap<String, String> params = new HashMap<>();
        // The extra is read on every call, so a refresh repeats exactly the same query.
        params.put("category", intent.getStringExtra("category"));
        ServerRequest serverRequest = new ServerRequest(
                context,
                "https://app.example/Login/mobileapp/getResultList",
                params,
                new ResponseListener() {
                    @Override
                    public void onError(String error) {
                        progressBar.setVisibility(View.GONE);
                        // The refresher is queued on the refresh layout's message queue and
                        // receives this activity, as on the success path.
                        refreshLayout.post(new ResultListRefresher(ResultListActivity.this));
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(error);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray array = object.getJSONArray("result");
                            // Cleared first so a refresh replaces the entries instead of adding
                            // them after the old ones.
                            results.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                // Each Pair holds the entry's id, title and link, in that order.
                                Pair r = new Pair(
                                        obj.getString("id"),
                                        obj.getString("result_title"),
                                        obj.getString("result_link")
                                );
                                results.add(r);
                            }

                            // An empty "result" array leaves the adapter unset.
                            if (results.size() > 0) {
                                resultAdapter.results = results;
                                resultList.setAdapter(resultAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        refreshLayout.post(new ResultListRefresher(ResultListActivity.this));
                        progressBar.setVisibility(View.GONE);
                    }
                }
        );
        serverRequest.send();
    }
}
