package app.activity.callbacks;

import android.os.Bundle;

import com.brivono.hightarget.activity.PdfCartActivity;

import app.net.api.ServerRequest;
import common.util.ApiUtils;

import java.util.HashMap;

public class PdfCartPaymentListener implements d.g.a.e_2 {

    private final PdfCartActivity activity;

    public PdfCartPaymentListener(PdfCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        d.g.a.a_2.a("Back Pressed ", "Transaction cancelled");
        activity.paymentHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void f(Bundle resultData) {
        activity.reserved = resultData.getString("TXNID");
        if (resultData.getString("STATUS").equals("TXN_SUCCESS")) {
            HashMap<String, String> params = ApiUtils.createParams(activity.progressDialog);
            params.put("total_pdf",String.valueOf(activity.cartStore.getItemCount()));
            params.put("pdfs",activity.cartStore.getCartItems().toString());
            params.put("userid",activity.custId);
            params.put("orderid",activity.orderId);
            params.put("txnid",activity.reserved);
            params.put("total_pay_amount",activity.txnAmount);
            ServerRequest request = new ServerRequest(activity.context,"https://portal.example/Login/mobileapp/savePdfOrder",params,new PdfOrderSaveListener(activity));
            request.send();
        } else if (resultData.getString("STATUS").equals("TXN_FAILURE")) {
            activity.paymentHelper.showToast(activity.context, "Your transaction is failed");
        } else if (resultData.getString("STATUS").equals("PENDING")) {
            activity.paymentHelper.showToast(activity.context, "Your transaction is pending");
        }
    }

    @Override
    public void b() {
        d.g.a.a_2.a("Network Error ", "Network connection error: Check your internet connectivity");
        activity.paymentHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void g(String s) {
        d.g.a.a_2.a("UI Error ", s);
        activity.paymentHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void c(int i, String s, String s1) {
        d.g.a.a_2.a("Unable to load webpage ", String.valueOf(i) + "---" + s + "---" + s1);
        activity.paymentHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void e(String s) {
        d.g.a.a_2.a("Authentication failed: Server error", s);
        activity.paymentHelper.showToast(activity.context, "Your transaction is failed");
    }

    @Override
    public void d(String s, Bundle bundle) {
        s = s + "---";
        throw new NullPointerException();
    }
}
