/*
 * Shows a two-column grid of categories parsed from the childs intent extra, with no network
 * request. Each array entry becomes a QuizSubmission that carries its own nested childs array, if
 * it has one. The adapter is attached only when parsing succeeds with at least one entry; a parse
 * failure shows the error text instead.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.CategoryAdapter2;
import app.model.QuizSubmission;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {

    public Context context;

    public ArrayList<QuizSubmission> categories;

    public RecyclerView recyclerView;
    public CategoryAdapter2 adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        // Local because only the catch block below uses it.
        AppCompatTextView errorTextView = findViewById(R.id.errorTextView);
        categories = new ArrayList<>();
        recyclerView = findViewById(R.id.rvCategory);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Built with the vertical card layout and the category string; it gets its list only after
        // parsing.
        adapter = new CategoryAdapter2(context, R.layout.custom_category_vertical, "category");

        try {

            // The extra must be JSON array text; an object or malformed text throws JSONException
            // and goes to the error branch.
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("childs"));
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Stays null for an entry without childs, so QuizSubmission receives null rather
                // than an empty array.
                JSONArray childs = null;

                if (jsonObject.has("childs")) {
                    childs = jsonObject.getJSONArray("childs");
                }

                // Every other key is required. One missing key throws JSONException and ends the
                // loop, and since the adapter is attached only after the loop, only the error text
                // is shown.
                QuizSubmission category = new QuizSubmission(
                        jsonObject.getString("c_id"),
                        jsonObject.getString("category"),
                        jsonObject.getString("image"),
                        jsonObject.getString("parent"),
                        jsonObject.getString("menu"),
                        childs
                );

                // Entries keep the array's order.
                categories.add(category);
            }

            // An empty array attaches nothing and shows no error, leaving a blank grid.
            if (categories.size() > 0) {
                adapter.categories = categories;
                recyclerView.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(context.getString(R.string.parse_error));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes back; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
