/*
 * Shows a two-column grid of post sub-categories taken from the JSON array in the "childs" intent
 * extra, keeping only entries whose "menu" is "2". Each match becomes a QuizSubmission carrying
 * its own "childs" array, or null when it has none. The list goes to a PostCategoryAdapter that
 * draws the vertical category cell. Everything happens once in onCreate, with no server call or
 * refresh, and a parse failure is reported in errorText.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.adapter.PostCategoryAdapter;
import app.model.QuizSubmission;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostCategoryActivity extends AppCompatActivity {

    public Context context;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    public ArrayList<QuizSubmission> categories;

    public PostCategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_category);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Post Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        // Filled only in onCreate. The adapter receives this list object itself.
        categories = new ArrayList<>();

        // Kept as a local, since only the catch block below uses it.
        AppCompatTextView errorText = findViewById(R.id.errorTextView);

        recyclerView = findViewById(R.id.rvCategory);
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns per row. Each cell uses R.layout.custom_category_vertical, passed to the
        // adapter below.
        layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PostCategoryAdapter(context, R.layout.custom_category_vertical);

        try {
            JSONArray childs = new JSONArray(getIntent().getStringExtra("childs"));

            // Only sub-categories of the post menu are listed
            for (int i = 0; i < childs.length(); i++) {
                JSONObject category = childs.getJSONObject(i);

                if (category.getString("menu").equals("2")) {
                    // Stays null when the entry has no "childs" key, and the QuizSubmission is
                    // built with that null.
                    JSONArray categoryChilds = null;
                    if (category.has("childs"))
                        categoryChilds = category.getJSONArray("childs");

                    // Only entries that pass the "menu" check need all five keys. A missing key
                    // throws from getString and ends the loop.
                    QuizSubmission item = new QuizSubmission(category.getString("c_id"), category.getString("category"), category.getString("image"),
                            category.getString("parent"), category.getString("menu"), categoryChilds);
                    categories.add(item);
                }
            }

            // The adapter is attached only after the full loop. One bad entry shows only the parse
            // error, and zero matches leave the grid blank.
            if (categories.size() > 0) {
                adapter.categories = categories;
                recyclerView.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Errors show the shared parse-error string rather than the exception text.
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(context.getString(R.string.parse_error));
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar Up arrow acts like the system Back key, and the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
