/*
 * Runs a subscription payment in two steps. A tap on subscribe posts the logged-in user's id,
 * mobile and email to the getParams endpoint. The reply's paramList is then copied into the public
 * fields and handed to a payment gateway SDK in production mode. Those fields are the only link
 * between the two steps, so startPayment must run after they are filled. Request and parse errors
 * appear in an inline error text view, and the progress dialog is dismissed on both paths.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import app.activity.callbacks.PaymentResponseListener;

import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends AppCompatActivity {

    public Context context;
    public ProgressDialog progressDialog;
    public AppCompatTextView errorTextView;
    public SessionManager sessionManager;

    /**
     * These are filled from the server reply in requestPaymentParams and read by startPayment.
     * They stay null until the first successful reply.
     */
    public String mid, orderId, custId, mobileNo, email, industryTypeId, channelId, txnAmount, website, callbackUrl, checksum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Subscription");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        sessionManager = new SessionManager(this);
        progressDialog = DialogUtils.createProgressDialog(context);
        errorTextView = findViewById(R.id.errorTextView);
        RelativeLayout rlRoot=findViewById(R.id.rlRoot);

        findViewById(R.id.btnSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPaymentParams();
            }
        });
    }

    // Requests the payment parameters from the server and starts the transaction
    public void requestPaymentParams(){
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // The values come from SessionManager's saved user map; a key missing there puts null into
        // the request.
        HashMap<String,String> user=sessionManager.getUserDetails();
        params.put("userid",user.get("userid"));
        params.put("usermobile", user.get("mobile"));
        params.put("useremail", user.get("email"));
        new ServerRequest(this, "https://server.example/Login/mobileapp/getParams" , params, new ResponseListener() {
            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                // On a request failure the dialog is closed and the message is shown inline;
                // payment is not attempted.
                setErrorText(PaymentActivity.this, message);
            }
            @Override
            public void onSuccess(String message) {
                try {
                    JSONObject response=new JSONObject(message);
                    // A reply without paramList, or missing any key read below, throws and goes to
                    // the parse-error branch. The gateway is therefore never started with a
                    // partial set of fields.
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
                    // VALIDITY and UNIT are not stored, but reading them still requires both keys;
                    // without either one, payment does not start.
                    paramList.getString("VALIDITY");
                    paramList.getString("UNIT");
                    startPayment(PaymentActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                    setErrorText(PaymentActivity.this, getString(R.string.parse_error));
                }
                // Runs after either branch, so the dialog closes whether payment started or
                // parsing failed. By this point startPayment has already returned.
                progressDialog.dismiss();
            }
        }).send();
    }

    /**
     * Static and given the activity explicitly, so the caller must pass the instance whose fields
     * hold the parsed reply.
     */
    public static void startPayment(PaymentActivity activity){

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
        // The server's CHECKSUM value is sent under the gateway key CHECKSUMHASH; every other key
        // keeps the name the server used.
        paramMap.put("CHECKSUMHASH", activity.checksum);

        PaytmOrder order = new PaytmOrder(paramMap);
        paymentGateway.initialize(order, null);

        // The transaction outcome goes to a PaymentResponseListener built with this activity.
        paymentGateway.startPaymentTransaction(activity, true, true, new PaymentResponseListener(activity));
    }

    /**
     * Nothing in this class hides the view again, so an earlier message stays visible until the
     * next one replaces it.
     */
    public static void setErrorText(PaymentActivity activity, String message){
        activity.errorTextView.setVisibility(View.VISIBLE);
        activity.errorTextView.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
