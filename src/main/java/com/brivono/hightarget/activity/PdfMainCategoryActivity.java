/*
 * Loads the top-level category list from the server and shows, as a vertical list, only the entry
 * whose "c_id" is "4", keeping its "childs" array for later use. loadCategories runs once from
 * onCreate and again on every swipe-to-refresh. Each run shows the progress bar, sends a request
 * with no parameters and, in the callback, rebuilds the shared categories list in place. Both the
 * success and error paths hide the progress bar and post a PdfMainRefreshTask on the refresh
 * layout. Error text appears for a network error message or a parse failure, and is hidden again
 * when the next successful response arrives.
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

import app.adapter.PdfCategoryAdapter;
import app.activity.callbacks.PdfMainRefreshTask;
import app.model.QuizSubmission;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfMainCategoryActivity extends AppCompatActivity {

    public static final int defaultCategory = 0;

    public Context context;

    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;

    public AppCompatTextView errorText;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    public ArrayList<QuizSubmission> categories;

    public PdfCategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_main_category);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PDF Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        progressBar = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.refreshLayout);

        errorText = findViewById(R.id.errorTextView);

        recyclerView = findViewById(R.id.rvPdfCategory);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Uses the horizontal cell layout, while the grid screens pass the vertical one to the
        // same adapter class.
        adapter = new PdfCategoryAdapter(context, R.layout.custom_category_horizontal);

        // Created once and only cleared afterwards, so the list the adapter holds stays the same
        // object across refreshes.
        categories = new ArrayList<>();

        // A refresh reuses loadCategories. If responses overlap, each one clears and refills the
        // same list when it arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });

        loadCategories();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadCategories() {
        progressBar.setVisibility(View.VISIBLE);

        // No parameters are sent. Narrowing to the PDF entry is done on the device below.
        HashMap<String, String> params = new HashMap<>();

        new ServerRequest(context, "https://server.example/Login/mobileapp/getQuizCategory", params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // Hidden only on success. onError leaves the previously shown list in place under
                // its message.
                errorText.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray categoryData = jsonObject.getJSONArray("category");

                    // Clearing before the loop means a failure partway leaves only the entries
                    // parsed so far. If the adapter already holds this list, notifyDataSetChanged
                    // below displays that partial list.
                    categories.clear();

                    for (int i = 0; i < categoryData.length(); i++) {
                        JSONObject category = categoryData.getJSONObject(i);

                        // Filters on "c_id" rather than "menu". For example, entries with c_id "2"
                        // and "4" yield one row, the "4" one.
                        if (category.getString("c_id").equals("4")) {
                            JSONArray childArray = null;
                            if (category.has("childs"))
                                childArray = category.getJSONArray("childs");

                            QuizSubmission item = new QuizSubmission(category.getString("c_id"), category.getString("category"), category.getString("image"),
                                    category.getString("parent"), category.getString("menu"), childArray);
                            categories.add(item);
                        }
                    }

                    // After the first success, adapter.categories refers to this same list, so the
                    // adapter is told of every refill below.
                    if (categories.size() > 0) {
                        adapter.categories = categories;
                        recyclerView.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    // A malformed response shows the parse error. The progress bar and refresh
                    // task below still run.
                    e.printStackTrace();
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(context.getString(R.string.parse_error));
                }
                // Runs on every success path, including a parse error and an empty result, so an
                // already attached adapter redraws the cleared or partial list.
                adapter.notifyDataSetChanged();

                // View.post queues the task on the UI thread, so it runs after this callback
                // returns.
                refreshLayout.post(new PdfMainRefreshTask(PdfMainCategoryActivity.this));
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                refreshLayout.post(new PdfMainRefreshTask(PdfMainCategoryActivity.this));

                // The listener's message is shown as-is, with no fallback text.
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(message);
            }
        }).send();

    }
}
