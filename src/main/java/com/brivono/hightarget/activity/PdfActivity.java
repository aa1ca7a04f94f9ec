/*
 * Lists the PDFs of the category given in the launching intent, fetched from the getPdf endpoint
 * with the saved user id. A cart button is shown only while the cart database holds items.
 * loadPdfs runs on creation, on swipe-to-refresh, and after returning from the cart screen with
 * RESULT_OK. Each run clears and refills the same two lists: one holds every PDF, the other only
 * those with an empty link, and both go to a single PdfAdapter. Errors appear in an inline text
 * view that a refresh hides again.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PdfAdapter;
import app.net.api.CartDatabaseHelper;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.activity.callbacks.PdfRefreshTask;
import app.model.QuestionDetail;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfActivity extends AppCompatActivity {

    public Context context;
    public ProgressBar progressBar;
    public CartDatabaseHelper cartDatabaseHelper;
    public AppCompatTextView errorTextView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView rvPdf;
    public RecyclerView.LayoutManager layoutManager;
    public PdfAdapter pdfAdapter;
    public ArrayList<QuestionDetail> pdfList;
    /**
     * Subset of pdfList whose pdf_link is empty; both lists hold the same model objects, not
     * copies.
     */
    public ArrayList<QuestionDetail> emptyLinkPdfList;
    public AppCompatButton btnGoToCart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PDF");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        progressBar = findViewById(R.id.progressBar);
        cartDatabaseHelper = new CartDatabaseHelper(context);

        refreshLayout = findViewById(R.id.refreshLayout);
        errorTextView = findViewById(R.id.errorTextView);
        btnGoToCart = findViewById(R.id.btnGoToCart);

        pdfList=new ArrayList<>();
        emptyLinkPdfList=new ArrayList<>();

        rvPdf = findViewById(R.id.rvPdf);
        rvPdf.setNestedScrollingEnabled(false);
        layoutManager=new LinearLayoutManager(context);
        rvPdf.setLayoutManager(layoutManager);
        // The adapter is created once here but attached to the list only after the first
        // successful parse.
        pdfAdapter=new PdfAdapter(context);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any earlier error before reloading; a new failure makes it visible again.
                errorTextView.setVisibility(View.GONE);
                loadPdfs();
            }
        });

        loadPdfs();
        btnGoToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cartIntent = new Intent(PdfActivity.this, PdfCartActivity.class);
                // onActivityResult checks for request code 100 to decide whether to reload after
                // the cart closes.
                startActivityForResult(cartIntent, 100);
            }
        });
    }

    public final void loadPdfs(){
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The category is read from the launching intent on every load, so a refresh keeps asking
        // for the same category.
        params.put("category", getIntent().getStringExtra("category"));
        // The user id is read directly from the "Shared" preferences file and defaults to an empty
        // string. Of the map built below, only userid goes into the request.
        SharedPreferences prefs = context.getSharedPreferences("Shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.apply();
        HashMap<String, String> user = new HashMap<>();
        user.put("photo", prefs.getString("photo", ""));
        user.put("userid", prefs.getString("userid", ""));
        user.put("name", prefs.getString("name", ""));
        user.put("mobile", prefs.getString("mobile", ""));
        user.put("email", prefs.getString("email", ""));
        user.put("notif_count", prefs.getString("notif_count", "0"));
        params.put("userid",user.get("userid"));
        new ServerRequest(context, "https://server.example/Login/mobileapp/getPdf" , params, new ResponseListener() {
            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                // The PdfRefreshTask is queued on the refresh layout the same way the success path
                // does it, so it runs after this callback returns.
                refreshLayout.post(new PdfRefreshTask(PdfActivity.this));
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(message);
            }

            @Override
            public void onSuccess(String message) {
                try {
                    JSONObject response = new JSONObject(message);
                    JSONArray pdfArray = response.getJSONArray("pdf");
                    QuestionDetail model;
                    JSONObject arrayObject;
                    // Clearing first stops a reload from duplicating entries, since the adapter
                    // already holds these same list objects.
                    pdfList.clear();
                    emptyLinkPdfList.clear();
                    for (int i=0;i<pdfArray.length();i++){
                        arrayObject = pdfArray.getJSONObject(i);
                        // Every listed key is required. A missing one throws and ends the loop,
                        // skipping the adapter reset and cart-button update below; the items parsed
                        // so far stay in the lists and the parse error is shown.
                        model=new QuestionDetail(
                                arrayObject.getString("id"),
                                arrayObject.getString("pdf_title"),
                                arrayObject.getString("pdf_link"),
                                arrayObject.getString("pdf_category"),
                                arrayObject.getString("pdf_price"),
                                arrayObject.getString("is_paid"),
                                arrayObject.getJSONArray("images").toString()
                        );
                        pdfList.add(model);
                        // Items without a link are also kept in a separate list
                        if(arrayObject.getString("pdf_link").equals("")){
                            emptyLinkPdfList.add(model);
                        }
                    }
                    // The adapter receives references rather than copies, so the clears at the
                    // start of the next load also change what it shows.
                    pdfAdapter.pdfs=pdfList;
                    pdfAdapter.allPdfs=emptyLinkPdfList;
                    rvPdf.setAdapter(pdfAdapter);
                    // Cart-button visibility is rechecked on every successful load, which covers
                    // coming back from the cart screen.
                    updateCartButton();
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(context.getString(R.string.parse_error));
                }
                // Runs even after a parse error, so the adapter redraws whatever partial lists it
                // already holds.
                pdfAdapter.notifyDataSetChanged();
                refreshLayout.post(new PdfRefreshTask(PdfActivity.this));
                progressBar.setVisibility(View.GONE);
            }
        }).send();
    }

    /**
     * Checks the current visibility first so the view changes only on a real switch. A cart count
     * of 0 hides the button; any other count shows it.
     */
    public void updateCartButton(){
        if(cartDatabaseHelper.getCartCount() == 0){
            if(btnGoToCart.getVisibility() == View.GONE) return;
            btnGoToCart.setVisibility(View.GONE);
        }else{
            if(btnGoToCart.getVisibility() == View.VISIBLE) return;
            btnGoToCart.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used to open PdfCartActivity. That screen sets RESULT_OK
        // when left by back, the home button or a saved order, so the list and cart button refresh
        // after those exits.
        if(requestCode == 100 && resultCode == RESULT_OK){
            loadPdfs();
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
