/*
 * Lists quiz categories in a two-column grid under a banner ad, built from a JSON array string
 * passed as the "childs" extra. Only entries whose "menu" field is "3" become QuizSubmission
 * items, and each keeps its own nested "childs" array when present. The adapter is attached only
 * when at least one such entry exists.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.adapter.QuizCategoryAdapter;
import app.model.QuizSubmission;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizCategoryActivity extends AppCompatActivity {

    public Context context;
    public ArrayList<QuizSubmission> categories;
    public RecyclerView categoryRecyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public QuizCategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_category);

        // The ads SDK is initialized before the banner in the layout requests its ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Quiz Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        categories = new ArrayList<>();

        AppCompatTextView errorTextView = findViewById(R.id.errorTextView);
        categoryRecyclerView = findViewById(R.id.rvCategory);
        categoryRecyclerView.setNestedScrollingEnabled(false);
        // Two category cells per row.
        layoutManager = new GridLayoutManager(context, 2);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryAdapter = new QuizCategoryAdapter(context, R.layout.custom_category_vertical);
        try {
            JSONArray array = new JSONArray(getIntent().getStringExtra("childs"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Entries with any other menu value are skipped. A matching entry missing "c_id",
                // "category", "image" or "parent" throws and ends parsing.
                if (object.getString("menu").equals("3")) {
                    // Stays null for categories that have no "childs" key.
                    JSONArray childs = null;
                    if (object.has("childs")) {
                        childs = object.getJSONArray("childs");
                    }
                    QuizSubmission category = new QuizSubmission(
                            object.getString("c_id"),
                            object.getString("category"),
                            object.getString("image"),
                            object.getString("parent"),
                            object.getString("menu"),
                            childs

                    );
                    categories.add(category);
                }
            }
            // With no matching entries, no adapter is set and the grid stays empty. The same
            // happens when a JSONException aborts the loop partway, because setAdapter sits after
            // the loop inside the try.
            if (categories.size() > 0) {
                categoryAdapter.categories = categories;
                categoryRecyclerView.setAdapter(categoryAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
