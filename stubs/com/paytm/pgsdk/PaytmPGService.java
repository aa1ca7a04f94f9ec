// Stand-in for the Paytm PG SDK's PaytmPGService: no payment is taken, so every transaction answers unpaid
// (STATUS TXN_FAILURE); only a test's own call to answerNextTransactionPaid() makes the next one answer TXN_SUCCESS.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PaytmPGService {

    private static boolean nextPaid;

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    // For tests only: the next transaction started answers TXN_SUCCESS.
    public static void answerNextTransactionPaid() {
        nextPaid = true;
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        // The certificate is ignored.
        this.order = order;
    }

    /**
     * Opens no payment page and ignores both flags; the library shows its payment activity and
     * answers with the gateway's result.
     */
    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
            PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.params.get("ORDER_ID"));
        if (nextPaid) {
            nextPaid = false;
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("TXNID", UUID.randomUUID().toString());
            response.putString("TXNAMOUNT", order.params.get("TXN_AMOUNT"));
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "No payment service in this build");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
