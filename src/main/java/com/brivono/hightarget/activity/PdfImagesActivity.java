/*
 * Pages through a list of QuestionDetail items handed over as the serializable "pdfs" intent
 * extra. It starts at the "position" extra, or page 0 if that extra is absent, and a
 * PdfImagesPagerAdapter draws each page. An interstitial ad is requested on creation and stands
 * before leaving the screen. The first Back or Up press shows the ad if it has loaded, and closing
 * the ad triggers Back again, which then finishes the activity.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.adapter.PdfImagesPagerAdapter;
import app.model.QuestionDetail;

import java.util.ArrayList;

public class PdfImagesActivity extends AppCompatActivity {

    public Context context;

    public ViewPager viewPager;

    public ArrayList<QuestionDetail> pdfs;

    public InterstitialAd interstitialAd;
    /**
     * Set before show(), so the second onBackPressed call made from onAdClosed falls through to
     * super. The ad therefore appears at most once per activity.
     */
    public boolean adShown = false;

    // Shows the interstitial once before leaving the screen
    @Override
    public void onBackPressed() {
        // If the ad has not finished loading or failed to load, isLoaded() is false and Back
        // leaves at once.
        if (interstitialAd.isLoaded() && !adShown) {
            adShown = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_web);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        // Only onAdClosed has behaviour. The other callbacks are empty, so a failed load passes
        // silently.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // adShown is already true here, so this call leaves the screen instead of showing
                // the ad again.
                onBackPressed();
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PDF");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        // Unchecked cast: the launching code has to put an ArrayList of QuestionDetail under
        // "pdfs".
        pdfs = (ArrayList<QuestionDetail>) getIntent().getSerializableExtra("pdfs");

        viewPager = findViewById(R.id.viewPager);
        PdfImagesPagerAdapter pagerAdapter = new PdfImagesPagerAdapter(context);
        pagerAdapter.items = pdfs;
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the pager has no pages to move to before an adapter is
        // set.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Because Up goes through onBackPressed, the interstitial can also appear on Up.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
