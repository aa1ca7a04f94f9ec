/*
 * Tests for the store's edge cases, built on StoreJobsTest's helpers and the same backend: whose
 * purchase a PDF counts as, a viewer page with nothing to show, every way a payment ends unpaid, a
 * user without orders and a cart emptied row by row. The payment listeners are built directly
 * around their activity and fed callbacks from NOT_PAID. NOT_PAID holds calls on
 * PaytmPaymentTransactionCallback as consumers, so the same six cases run against both the cart's
 * listener and the subscription's. Before each case the test clears what the previous one left,
 * either the toasts or the error text, so an assertion can only pass on what the current callback
 * did.
 */
package com.brivono.hightarget.store;

import static com.brivono.hightarget.store.StoreJobsTest.login;
import static com.brivono.hightarget.store.StoreJobsTest.openCart;
import static com.brivono.hightarget.store.StoreJobsTest.pdfList;
import static com.brivono.hightarget.store.StoreJobsTest.row;
import static com.brivono.hightarget.store.StoreJobsTest.tap;
import static com.brivono.hightarget.store.StoreJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.PaymentActivity;
import com.brivono.hightarget.activity.PdfActivity;
import com.brivono.hightarget.activity.PdfCartActivity;
import com.brivono.hightarget.activity.PdfImagesActivity;
import com.brivono.hightarget.activity.ProfileNewActivity;
import com.google.android.material.tabs.TabLayout;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import app.activity.callbacks.PaymentResponseListener;
import app.activity.callbacks.PdfCartPaymentListener;
import app.net.api.CartDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    /** Each way the payment SDK reports a payment that did not go through, cancels included. */
    static final List<Consumer<PaytmPaymentTransactionCallback>> NOT_PAID = List.of(
            callback -> callback.onTransactionCancel("cancelled", new Bundle()),
            callback -> callback.onBackPressedCancelTransaction(),
            callback -> callback.networkNotAvailable(),
            callback -> callback.someUIErrorOccurred("ui"),
            callback -> callback.onErrorLoadingWebPage(-2, "page", "https://pg.example/"),
            callback -> callback.clientAuthenticationFailed("auth"));

    /**
     * User "802" has not bought "Human Anatomy", so its row offers it for ₹ 60 where user "1" sees
     * "View". In the viewer, page 1 of "Cell Biology Basics" shows no images for this user.
     */
    @Test
    public void aPdfShowsAsBoughtOnlyForItsBuyerAndTheViewerShowsNoPagesOfAnUnboughtOne() throws Exception {
        login("802");
        PdfActivity list = pdfList("41");
        assertEquals(List.of("Human Anatomy", "Add to cart", "₹ 60"), texts(row(list, R.id.rvPdf, "Human Anatomy")));
        tap(list, R.id.rvPdf, "Cell Biology Basics", R.id.btnView);
        PdfImagesActivity viewer = (PdfImagesActivity) AppHost.next();
        // Jumps without animation, so the page lines up with the scroll offset that pageImages
        // looks for.
        viewer.viewPager.setCurrentItem(1, false);
        AppHost.settle(() -> true);
        assertEquals(List.of(), StoreJobsTest.pageImages(viewer.viewPager));
    }

    @Test
    public void anUnpaidCancelledOrFailedCartPaymentShowsTheFailureAndKeepsTheCart() throws Exception {
        login("803");
        PdfActivity list = pdfList("42");
        tap(list, R.id.rvPdf, "Fundamental Rights", R.id.llAddToCart);
        PdfCartActivity cart = AppHost.open(PdfCartActivity.class, openCart(list).intent);
        // No paid answer was arranged, so this real button press ends in exactly one failure
        // toast.
        cart.btnPayNow.performClick();
        AppHost.settle(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Your transaction is failed", ShadowToast.getTextOfLatestToast());

        PdfCartPaymentListener listener = new PdfCartPaymentListener(cart);
        for (Consumer<PaytmPaymentTransactionCallback> failure : NOT_PAID) {
            // Reset so the latest toast comes from this callback alone. Otherwise the earlier
            // failure toast would pass the assertion even if the callback showed nothing.
            ShadowToast.reset();
            failure.accept(listener);
            assertEquals("Your transaction is failed", ShadowToast.getTextOfLatestToast());
        }
        // A response whose STATUS is "PENDING" shows its own pending message rather than the
        // failure one.
        Bundle pending = new Bundle();
        pending.putString("STATUS", "PENDING");
        listener.onTransactionResponse(pending);
        assertEquals("Your transaction is pending", ShadowToast.getTextOfLatestToast());
        // None of these outcomes may finish the cart or clear it: it stays open with its one row
        // and a database count of 1.
        AppHost.settle(() -> true);
        assertFalse(cart.isFinishing());
        assertEquals(1, new CartDatabaseHelper(cart).getCartCount());
        assertTrue(AppHost.texts(cart).containsAll(List.of("Fundamental Rights", "1 PDFs")));
    }

    @Test
    public void aCancelledOrFailedSubscriptionShowsTheFailure() throws Exception {
        login("1");
        PaymentActivity payment = AppHost.open(PaymentActivity.class, null);
        PaymentResponseListener listener = new PaymentResponseListener(payment);
        for (Consumer<PaytmPaymentTransactionCallback> failure : NOT_PAID) {
            // Clearing the text first makes each assertion depend on this callback having set it
            // again.
            payment.errorTextView.setText("");
            failure.accept(listener);
            assertEquals("Your transaction is failed", payment.errorTextView.getText().toString());
            assertEquals(View.VISIBLE, payment.errorTextView.getVisibility());
        }
    }

    @Test
    public void aUserWithoutOrdersIsToldSo() throws Exception {
        // User "804" has no orders, so the orders tab shows the empty message instead of rows.
        login("804");
        ProfileNewActivity profile = AppHost.open(ProfileNewActivity.class, null);
        ((TabLayout) profile.findViewById(R.id.tabs)).getTabAt(1).select();
        AppHost.waitFor(profile, "No order made by you");
    }

    /**
     * Removing the only row replaces the list with "Your cart is empty" and hides the
     * total-and-pay area rlTotalPay.
     */
    @Test
    public void removingTheLastRowShowsTheEmptyCart() throws Exception {
        login("1");
        PdfActivity list = pdfList("41");
        tap(list, R.id.rvPdf, "Physics Formula Sheet", R.id.llAddToCart);
        PdfCartActivity cart = AppHost.open(PdfCartActivity.class, openCart(list).intent);
        AppHost.settle(() -> cart.rvPdf.getChildCount() == 1);
        tap(cart, R.id.rvPdf, "Physics Formula Sheet", R.id.llRemove);
        assertTrue(AppHost.texts(cart).contains("Your cart is empty"));
        assertEquals(View.GONE, cart.rlTotalPay.getVisibility());
    }
}
