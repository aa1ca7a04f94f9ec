package app.activity.callbacks;

import android.os.Bundle;

import com.brivono.hightarget.activity.PaymentActivity;

public class PaymentResponseListener implements d.g.a.e_2 {

    private final PaymentActivity activity;

    public PaymentResponseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        d.g.a.a_2.a("Back Pressed ", "Transaction cancelled");
        PaymentActivity.showError(activity, "Your transaction is failed");
    }

    @Override
    public void f(Bundle resultData) {
        d.g.a.a_2.a("Payment Transaction response ", resultData.toString());
        if (resultData.getString("STATUS").equals("TXN_SUCCESS")) {
            // A successful payment needs no message here
        } else if (resultData.getString("STATUS").equals("TXN_FAILURE")) {
            PaymentActivity.showError(activity, "Your transaction is failed");
        } else if (resultData.getString("STATUS").equals("PENDING")) {
            PaymentActivity.showError(activity, "Your transaction is pending");
        }
    }

    @Override
    public void b() {
        d.g.a.a_2.a("Network Error ", "Network connection error: Check your internet connectivity");
        PaymentActivity.showError(activity, "Your transaction is failed");
    }

    @Override
    public void g(String s) {
        d.g.a.a_2.a("UI Error ", s);
        PaymentActivity.showError(activity, "Your transaction is failed");
    }

    @Override
    public void c(int i, String s, String s1) {
        d.g.a.a_2.a("Unable to load webpage ", String.valueOf(i) + "---" + s + "---" + s1);
        PaymentActivity.showError(activity, "Your transaction is failed");
    }

    @Override
    public void e(String s) {
        d.g.a.a_2.a("Authentication failed: Server error", s);
        PaymentActivity.showError(activity, "Your transaction is failed");
    }

    @Override
    public void d(String s, Bundle bundle) {
        s = s + "---";
        throw new NullPointerException();
    }
}
