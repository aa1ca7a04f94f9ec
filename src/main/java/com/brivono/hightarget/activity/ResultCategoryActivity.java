/*
 * Lists quiz result categories in a two-column grid. When the intent carries a "childs" JSON
 * string, categories are parsed from it locally and only entries whose "menu" is "7" are kept as
 * QuizSubmission items. Without that extra, a progress bar is shown and a request goes to the quiz
 * category endpoint, with ResultCategoryResponseHandler given this activity to handle the reply.
 * The views, list and adapter are public fields that are set up before either path runs.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.activity.callbacks.ResultCategoryResponseHandler;
import app.adapter.CategoryAdapter;
import app.model.QuizSubmission;
import app.net.api.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultCategoryActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public AppCompatTextView errorView;
    public Context context;

    public RecyclerView categoryList;
    public CategoryAdapter categoryAdapter;
    public ArrayList<QuizSubmission> categories;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_category);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Result Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        progressBar = findViewById(R.id.progressBar);
        errorView = findViewById(R.id.errorTextView);

        categories = new ArrayList<>();
        categoryList = findViewById(R.id.rvResultCategory);
        // Nested scrolling is turned off so the grid does not take part in nested scroll handling
        // with its parent.
        categoryList.setNestedScrollingEnabled(false);
        // Two columns per row.
        layoutManager = new GridLayoutManager(context, 2);
        categoryList.setLayoutManager(layoutManager);
        // The adapter is built here but attached only after at least one category has been parsed.
        categoryAdapter = new CategoryAdapter(context, R.layout.custom_category_vertical);

        Intent intent = getIntent();
        if (intent.hasExtra("childs")) {
            try {
                JSONArray array = new JSONArray(intent.getStringExtra("childs"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject category = array.getJSONObject(i);
                    // getString and getJSONObject throw JSONException on a missing key or
                    // non-object entry; the catch below then ends the loop, and since the adapter
                    // is set only after the loop, nothing is shown in that case.
                    if (category.getString("menu").equals("7")) {
                        // "childs" is optional in each entry; without it the submission gets null.
                        JSONArray childs = category.has("childs") ? category.getJSONArray("childs") : null;
                        QuizSubmission submission = new QuizSubmission(
                                category.getString("c_id"),
                                category.getString("category"),
                                category.getString("image"),
                                category.getString("parent"),
                                category.getString("menu"),
                                childs
                        );
                        categories.add(submission);

                    }
                }
                // When no entry had menu "7" the list is left without an adapter and errorView is
                // not used.
                if (categories.size() > 0) {
                    categoryAdapter.categories = categories;
                    categoryList.setAdapter(categoryAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The progress bar is shown only on this network path; the local path parses
            // synchronously and never shows it.
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            ServerRequest serverRequest = new ServerRequest(
                    context,
                    "https://app.example/Login/mobileapp/getQuizCategory",
                    params,
                    new ResultCategoryResponseHandler(this)
            );
            serverRequest.send();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
