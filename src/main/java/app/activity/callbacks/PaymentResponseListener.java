/*
 * Receives the payment gateway SDK's transaction callbacks for PaymentActivity and turns each
 * outcome into text through the static PaymentActivity.setErrorText. Cancellation, network,
 * page-load, UI and authentication failures each log their own detail and then report a failed
 * transaction. Only onTransactionResponse looks at the outcome, which it reads from the "STATUS"
 * entry of the result bundle.
 */
package app.activity.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.brivono.hightarget.activity.PaymentActivity;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

public class PaymentResponseListener implements PaytmPaymentTransactionCallback {

    private final PaymentActivity activity;

    public PaymentResponseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Log.d("Back Pressed ", "Transaction cancelled");
        // Backing out of the payment screen shows the same failure text as a declined payment, not
        // a separate cancellation message.
        PaymentActivity.setErrorText(activity, "Your transaction is failed");
    }

    @Override
    public void onTransactionResponse(Bundle resultData) {
        Log.d("Payment Transaction response ", resultData.toString());
        // "TXN_SUCCESS" sets no text, while "TXN_FAILURE" and "PENDING" set different messages.
        // Any other status leaves the screen unchanged.
        if (resultData.getString("STATUS").equals("TXN_SUCCESS")) {
            // A successful payment needs no message here
        } else if (resultData.getString("STATUS").equals("TXN_FAILURE")) {
            PaymentActivity.setErrorText(activity, "Your transaction is failed");
        } else if (resultData.getString("STATUS").equals("PENDING")) {
            PaymentActivity.setErrorText(activity, "Your transaction is pending");
        }
    }

    @Override
    public void networkNotAvailable() {
        Log.d("Network Error ", "Network connection error: Check your internet connectivity");
        PaymentActivity.setErrorText(activity, "Your transaction is failed");
    }

    @Override
    public void someUIErrorOccurred(String message) {
        Log.d("UI Error ", message);
        PaymentActivity.setErrorText(activity, "Your transaction is failed");
    }

    @Override
    public void onErrorLoadingWebPage(int errorCode, String message, String failingUrl) {
        Log.d("Unable to load webpage ", String.valueOf(errorCode) + "---" + message + "---" + failingUrl);
        PaymentActivity.setErrorText(activity, "Your transaction is failed");
    }

    @Override
    public void clientAuthenticationFailed(String message) {
        Log.d("Authentication failed: Server error", message);
        PaymentActivity.setErrorText(activity, "Your transaction is failed");
    }

    @Override
    public void onTransactionCancel(String message, Bundle bundle) {
        Log.d("Transaction cancelled ", message + "---" + bundle);
        // An explicit cancel is also shown as a failure, matching the back-press case.
        PaymentActivity.setErrorText(activity, "Your transaction is failed");
    }
}
