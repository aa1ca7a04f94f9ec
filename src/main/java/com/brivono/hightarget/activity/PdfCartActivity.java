/*
 * Shows the PDFs saved in the local cart database, their count and total price, and starts a
 * gateway payment for that total. onCreate reads the cart once into Question items for a
 * CartAdapter. The count and total labels are read from the database directly, not from that list.
 * Paying takes two steps: requestPaymentParams posts the user's details and the cart total to
 * getParams, then startPayment copies the reply's fields into the gateway order. Leaving by back
 * or the toolbar up arrow always returns RESULT_OK, which makes the PDF list screen reload.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartAdapter;
import app.net.api.CartDatabaseHelper;
import app.net.api.MessageHelper;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import app.activity.callbacks.PdfCartPaymentListener;
import app.model.Question;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfCartActivity extends AppCompatActivity {
    public Context context;
    public CartAdapter cartAdapter;
    public ProgressDialog progressDialog;
    public CartDatabaseHelper cartStore;
    public SessionManager sessionManager;
    public MessageHelper messageHelper;
    public RelativeLayout rlRoot;
    public RecyclerView rvPdf;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Built once in onCreate from the cart database and handed to the adapter by reference.
     */
    public ArrayList<Question> pdfList;

    public AppCompatTextView txtNoCart, txtTotalPdf, txtTotalAmount;
    public AppCompatButton btnPayNow;
    public RelativeLayout rlTotalPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_cart);

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PDF Cart");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        progressDialog= DialogUtils.createProgressDialog(context);
        cartStore = new CartDatabaseHelper(context);
        sessionManager=new SessionManager(context);
        messageHelper=new MessageHelper();
        rlRoot = findViewById(R.id.rlRoot);
        cartAdapter=new CartAdapter(context);

        txtNoCart = findViewById(R.id.txtNoCart);
        txtTotalPdf = findViewById(R.id.txtTotalPdf);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        btnPayNow = findViewById(R.id.btnPayNow);
        rlTotalPay = findViewById(R.id.rlTotalPay);

        rvPdf = findViewById(R.id.rvPdf);
        rvPdf.setNestedScrollingEnabled(false);
        layoutManager=new LinearLayoutManager(context);
        rvPdf.setLayoutManager(layoutManager);
        pdfList = new ArrayList<>();

        // Each cart row is read as a JSON object with pdf_id, pdf_title and pdf_price. If a row is
        // missing one of these, it throws, and the labels and adapter below are left unset.
        JSONArray pdfs = cartStore.getCartItems();
        try {
            JSONObject pdfJSON;
            Question pdf;
            for(int i = 0; i < pdfs.length(); i++){
                pdfJSON = pdfs.getJSONObject(i);
                pdf = new Question(pdfJSON.getString("pdf_id"), pdfJSON.getString("pdf_title"), pdfJSON.getString("pdf_price"));
                pdfList.add(pdf);
            }
            // The labels are set before the adapter is attached. With an empty cart, the total bar
            // is hidden and the empty-cart notice is shown.
            updatePdfCount();
            updateTotalAmount();
            cartAdapter.cartItems = pdfList;
            rvPdf.setAdapter(cartAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPaymentParams();
            }
        });

    }

    /**
     * Only the empty case changes visibility; a non-empty cart keeps the layout's initial
     * visibility. For example, 3 stored items show "3 PDFs".
     */
    public void updatePdfCount(){
        txtTotalPdf.setText(cartStore.getCartCount() + " PDFs");
        if(cartStore.getCartCount() == 0){
            rlTotalPay.setVisibility(View.GONE);
            txtNoCart.setVisibility(View.VISIBLE);
        }
    }

    public void updateTotalAmount(){
        // Whatever getCartTotal returns is appended as text after the rupee sign and a space; a
        // total of 150 shows "₹ 150".
        txtTotalAmount.setText("₹ " + cartStore.getCartTotal());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes through the onBackPressed override below, so the up arrow also returns
            // RESULT_OK.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Every exit through here sets RESULT_OK, whether or not the cart changed, so the calling
        // screen always reloads.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Filled by requestPaymentParams from the server reply and read by startPayment; they stay
     * null until a reply parses.
     */
    public String mid, orderId, custId, mobileNo, email, industryTypeId, channelId, txnAmount, website, callbackUrl, checksum, txnId;

    // Requests the payment parameters for the cart total and starts the transaction
    public void requestPaymentParams(){
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        HashMap<String,String> user=sessionManager.getUserDetails();
        params.put("userid",user.get("userid"));
        params.put("usermobile", user.get("mobile"));
        params.put("useremail", user.get("email"));
        // The database cart total is sent as the amount, turned into text with String.valueOf.
        params.put("amount", String.valueOf(cartStore.getCartTotal()));
        new ServerRequest(this, "https://server.example/Login/mobileapp/getParams" , params, new ResponseListener() {
            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                // Errors on this screen appear as a toast rather than in an inline view.
                messageHelper.showToast(context,message);
            }

            @Override
            public void onSuccess(String message) {
                try {
                    JSONObject response=new JSONObject(message);
                    // A missing paramList or any missing key below throws before startPayment, so
                    // the gateway never sees a partial set and a parse-error toast is shown
                    // instead.
                    JSONObject paramList = response.getJSONObject("paramList");
                    mid = paramList.getString("MID");
                    orderId = paramList.getString("ORDER_ID");
                    custId = paramList.getString("CUST_ID");
                    mobileNo = paramList.getString("MOBILE_NO");
                    email = paramList.getString("EMAIL");
                    industryTypeId = paramList.getString("INDUSTRY_TYPE_ID");
                    channelId = paramList.getString("CHANNEL_ID");
                    txnAmount = paramList.getString("TXN_AMOUNT");
                    website = paramList.getString("WEBSITE");
                    callbackUrl = paramList.getString("CALLBACK_URL");
                    checksum = paramList.getString("CHECKSUM");
                    startPayment(PdfCartActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                    messageHelper.showToast(context, getString(R.string.parse_error));
                }
                // Closes the dialog after either branch; startPayment has already returned by this
                // point.
                progressDialog.dismiss();
            }
        }).send();
    }

    public static void startPayment(PdfCartActivity activity){

        PaytmPGService paymentGateway = PaytmPGService.getProductionService();

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put( "MID" , activity.mid);
        paramMap.put( "ORDER_ID" , activity.orderId);
        paramMap.put( "CUST_ID" , activity.custId);
        paramMap.put( "MOBILE_NO" , activity.mobileNo);
        paramMap.put( "EMAIL" , activity.email);
        paramMap.put( "CHANNEL_ID" , activity.channelId);
        paramMap.put( "TXN_AMOUNT" , activity.txnAmount);
        paramMap.put( "WEBSITE" , activity.website);
        paramMap.put( "INDUSTRY_TYPE_ID" , activity.industryTypeId);
        paramMap.put( "CALLBACK_URL", activity.callbackUrl);
        // The reply's CHECKSUM value travels under the gateway's CHECKSUMHASH key.
        paramMap.put("CHECKSUMHASH", activity.checksum);

        PaytmOrder order = new PaytmOrder(paramMap);
        paymentGateway.initialize(order, null);

        // The outcome goes to a PdfCartPaymentListener built with this activity.
        paymentGateway.startPaymentTransaction(activity, true, true, new PdfCartPaymentListener(activity));
    }
}
