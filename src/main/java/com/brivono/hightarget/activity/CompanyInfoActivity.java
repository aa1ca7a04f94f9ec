/*
 * Shows an information page chosen by the type extra, which BaseActivity sets to about, privacy or
 * terms along with the drawer item's title. onCreate requests the files for that type and hands
 * the reply to CompanyInfoResponseHandler. The handler receives this activity, so it can reach the
 * public webView, progress bar and root layout.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.callbacks.CompanyInfoResponseHandler;
import app.net.api.ServerRequest;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

public class CompanyInfoActivity extends AppCompatActivity {

    public Context context;
    public WebView webView;
    public RelativeLayout rootLayout;
    public ProgressBar progressBar;

    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_info);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.context = this;
        progressBar = findViewById(R.id.progressBar);
        rootLayout = findViewById(R.id.rlRoot);
        webView = findViewById(R.id.wvInfo);
        type = getIntent().getStringExtra("type");

        // Shown before the request is sent; nothing in this class hides it again.
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        // A missing type extra puts null into the request parameters.
        params.put("type", type);

        // Sent once, in onCreate; there is no reload path in this class.
        new ServerRequest(context, "https://api.example/Login/mobileapp/getFiles", params, new CompanyInfoResponseHandler(CompanyInfoActivity.this)).send();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
