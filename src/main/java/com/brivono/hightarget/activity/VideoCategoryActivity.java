/*
 * Builds a two-column grid of video categories from JSON passed in the launching intent's childs
 * extra. onCreate loads a banner ad and parses that array. It keeps only the entries whose menu is
 * "5", wraps each one in a QuizSubmission and hands the resulting list to VideoCategoryAdapter.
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
import app.adapter.VideoCategoryAdapter;
import app.model.QuizSubmission;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCategoryActivity extends AppCompatActivity {
    public Context context;
    public RecyclerView categoryList;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<QuizSubmission> categories;
    public VideoCategoryAdapter categoryAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Video Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        categories = new ArrayList<>();
        AppCompatTextView errorText = findViewById(R.id.errorTextView);
        categoryList = findViewById(R.id.rvCategory);
        categoryList.setNestedScrollingEnabled(false);
        // Two columns; each cell uses the custom_category_vertical layout passed to the adapter.
        layoutManager = new GridLayoutManager(context,2);
        categoryList.setLayoutManager(layoutManager);
        categoryAdapter = new VideoCategoryAdapter(context, R.layout.custom_category_vertical);
        try {
            // Given three entries with menu "5", "3" and "5", two QuizSubmissions are built. A
            // nested childs array is kept when present and is null otherwise. An entry missing
            // c_id, category, image, parent or menu throws JSONException, which ends the loop
            // before the adapter is attached, so the grid stays empty.
            JSONArray childArray = new JSONArray(getIntent().getStringExtra("childs"));
            for (int i = 0; i < childArray.length(); i++) {
                JSONObject jsonObject = childArray.getJSONObject(i);
                if (jsonObject.getString("menu").equals("5")) {
                    JSONArray childs = null;
                    if (jsonObject.has("childs")) {
                        childs = jsonObject.getJSONArray("childs");
                    }
                    QuizSubmission quizSubmission = new QuizSubmission(jsonObject.getString("c_id"), jsonObject.getString("category"), jsonObject.getString("image"), jsonObject.getString("parent"), jsonObject.getString("menu"), childs);
                    categories.add(quizSubmission);
                }
            }
            // The adapter is attached only when at least one entry matched, so an empty result
            // leaves the list without an adapter.
            if (categories.size() > 0) {
                categoryAdapter.categories = categories;
                categoryList.setAdapter(categoryAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
