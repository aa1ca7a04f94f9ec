/*
 * Handles the payment gateway callbacks for the PDF cart checkout. A successful transaction
 * triggers a second server request that records the order, and its reply goes to
 * PdfOrderSaveListener. That request is built from the cart store and the order fields held on
 * PdfCartActivity. The transaction id is copied to the activity before the status is checked, so
 * it is set even for failed or pending payments. All other outcomes only show a toast.
 */
package app.activity.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.brivono.hightarget.activity.PdfCartActivity;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import app.net.api.ServerRequest;
import common.util.ApiUtils;

import java.util.HashMap;

public class PdfCartPaymentListener implements PaytmPaymentTransactionCallback {

    private final PdfCartActivity activity;

    public PdfCartPaymentListener(PdfCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Log.d("Back Pressed ", "Transaction cancelled");
        activity.messageHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void onTransactionResponse(Bundle resultData) {
        activity.txnId = resultData.getString("TXNID");
        if (resultData.getString("STATUS").equals("TXN_SUCCESS")) {
            // Starts from the map that ApiUtils.createParams builds, and the order fields are
            // added to it.
            HashMap<String, String> params = ApiUtils.createParams(activity.progressDialog);
            // The count and the items are read from the cart store when the payment reply arrives,
            // and both come from the same store.
            params.put("total_pdf",String.valueOf(activity.cartStore.getCartCount()));
            // The whole item list goes in the single "pdfs" field as the JSON array's string form.
            params.put("pdfs",activity.cartStore.getCartItems().toString());
            params.put("userid",activity.custId);
            params.put("orderid",activity.orderId);
            params.put("txnid",activity.txnId);
            // The amount is sent exactly as held in txnAmount, with no reformatting.
            params.put("total_pay_amount",activity.txnAmount);
            // The cart is emptied only by PdfOrderSaveListener after the server confirms the save,
            // so a failed save leaves the cart as it was.
            ServerRequest request = new ServerRequest(activity.context,"https://portal.example/Login/mobileapp/savePdfOrder",params,new PdfOrderSaveListener(activity));
            request.send();
        } else if (resultData.getString("STATUS").equals("TXN_FAILURE")) {
            activity.messageHelper.showToast(activity.context, "Your transaction is failed");
        } else if (resultData.getString("STATUS").equals("PENDING")) {
            activity.messageHelper.showToast(activity.context, "Your transaction is pending");
        }
    }

    @Override
    public void networkNotAvailable() {
        Log.d("Network Error ", "Network connection error: Check your internet connectivity");
        activity.messageHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void someUIErrorOccurred(String message) {
        Log.d("UI Error ", message);
        activity.messageHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void onErrorLoadingWebPage(int errorCode, String message, String failingUrl) {
        Log.d("Unable to load webpage ", String.valueOf(errorCode) + "---" + message + "---" + failingUrl);
        activity.messageHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void clientAuthenticationFailed(String message) {
        Log.d("Authentication failed: Server error", message);
        activity.messageHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void onTransactionCancel(String message, Bundle bundle) {
        Log.d("Transaction cancelled ", message + "---" + bundle);
        // Every callback other than onTransactionResponse shows this same failure toast after
        // logging its own detail.
        activity.messageHelper.showToast(activity.context, "Your transaction is failed");
    }
}
