/*
 * Shows the PDFs that belong to one order. onCreate builds the views and a PdfOrderAdapter. It
 * then posts the logged-in user's id, together with the order id from the "id" intent extra, to
 * the order-PDF endpoint. The response goes to a PdfOrderDetailListener that receives this
 * activity, so the public fields set up here are reachable from it.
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

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.adapter.PdfOrderAdapter;
import app.activity.callbacks.PdfOrderDetailListener;
import app.model.Option;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class PdfOrderDetailActivity extends AppCompatActivity {

    public Context context;

    public ProgressBar progressBar;

    public SessionManager session;

    public AppCompatTextView totalPdfText;
    public AppCompatTextView totalAmountText;
    public AppCompatTextView errorText;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Starts empty. Nothing in this class fills it or attaches the adapter to the RecyclerView.
     */
    public ArrayList<Option> orderPdfs;

    public PdfOrderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_order_detail);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Order Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        session = new SessionManager(this);

        progressBar = findViewById(R.id.progressBar);

        errorText = findViewById(R.id.errorTextView);
        // These views for the total PDF count and amount are only looked up in this class.
        totalPdfText = findViewById(R.id.txtTotalPDF);
        totalAmountText = findViewById(R.id.txtTotalAmount);

        orderPdfs = new ArrayList<>();

        recyclerView = findViewById(R.id.rvOrderPdf);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PdfOrderAdapter(context);

        // Shown before the request is sent. Nothing in this class hides it again.
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The user id is read from the stored session. A missing user id or "id" extra is put into
        // the map as null, since HashMap accepts null values.
        params.put("userid", session.getUserDetails().get("userid"));
        params.put("order_id", getIntent().getStringExtra("id"));

        // Unlike the list screens, there is no refresh here. The request is sent exactly once,
        // from onCreate.
        new ServerRequest(context, "https://server.example/Login/mobileapp/getOrderPdf", params, new PdfOrderDetailListener(PdfOrderDetailActivity.this)).send();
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
