/*
 * Robolectric tests that drive the store's screens through their real views and check what a user
 * sees: the drawer's PDF categories, the PDF list of a category, the page viewer, the cart and its
 * payment, the orders tab of the profile and the subscription screen. Each test first has login
 * set up AppHost's backend and a user. It then opens a screen with AppHost, finds list rows by
 * their visible texts (row, texts) and clicks a view inside one (tap). A screen started by a click
 * is not entered on its own: AppHost.next or AppHost.started hands it over. A screen started for a
 * result, such as the cart from openCart, is opened by hand with the recorded intent, and its
 * result is delivered back with receiveResult. StoreRulesTest reuses these static helpers, so a
 * change to how they find or click rows affects both classes.
 */
package com.brivono.hightarget.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.HomeActivity;
import com.brivono.hightarget.activity.PaymentActivity;
import com.brivono.hightarget.activity.PdfActivity;
import com.brivono.hightarget.activity.PdfCartActivity;
import com.brivono.hightarget.activity.PdfCategoryActivity;
import com.brivono.hightarget.activity.PdfImagesActivity;
import com.brivono.hightarget.activity.PdfMainCategoryActivity;
import com.brivono.hightarget.activity.PdfOrderDetailActivity;
import com.brivono.hightarget.activity.PdfOrderThankActivity;
import com.brivono.hightarget.activity.ProfileNewActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.paytm.pgsdk.PaytmPGService;

import app.adapter.PdfImagesAdapter;
import app.net.api.CartDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    static void login(String userid) throws Exception {
        AppHost.backend();
        AppHost.login(userid, "User " + userid, "90000" + userid, "u" + userid + "@example.com");
    }

    /** The PDF list of a category, loaded. */
    static PdfActivity pdfList(String category) {
        // The category goes in as the string extra "category"; the tests here use "41" and "42".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("category", category);
        PdfActivity list = AppHost.open(PdfActivity.class, intent);
        // Returns only once the recycler has laid out at least one row, so row can search it
        // straight away; a category with no PDFs would never meet this condition.
        AppHost.settle(() -> list.rvPdf.getChildCount() > 0);
        return list;
    }

    /** The row of a list whose texts include this one. */
    static View row(Activity activity, int list, String text) {
        // Only rows the recycler currently holds as children are searched, so a row scrolled out
        // of view is not found. The first row whose visible texts include the exact string wins,
        // and the failure message lists every visible text of the whole list.
        RecyclerView recyclerView = activity.findViewById(list);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (texts(recyclerView.getChildAt(i)).contains(text)) return recyclerView.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(recyclerView));
    }

    /**
     * Collects the texts of a view tree depth first, a parent before its children, so the order
     * follows the layout. Buttons count because Button extends TextView, which is why labels such
     * as "View" and "Add to cart" appear in a row's list.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is INVISIBLE or GONE drops its whole subtree. That is how a row's list
        // changes when a view in it is hidden: "Physics Formula Sheet", "Add to cart", "₹ 30"
        // becomes "Physics Formula Sheet", "Added in cart".
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static void tap(Activity activity, int list, String text, int target) {
        // Fails with row's AssertionError if no row has the text, and with a NullPointerException
        // if that row has no view with the target id.
        row(activity, list, text).findViewById(target).performClick();
        AppHost.settle(() -> true);
    }

    /** The cart the list's cart button opens, and the list's request for it. */
    static ShadowActivity.IntentForResult openCart(PdfActivity list) {
        // Robolectric records startActivityForResult instead of starting the cart, so the caller
        // opens PdfCartActivity itself with the returned intent. This call takes the record off
        // the queue, and it gives null if the button started nothing for a result.
        list.btnGoToCart.performClick();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /**
     * The drawer item opens the main categories, where "Quiz" must not be listed. A leaf category
     * tapped with no user logged in starts SocialLoginActivity, with the extras asserted below,
     * instead of the list. The same tap after login opens PdfActivity, so the login check happens
     * at tap time, not when the category screen opened.
     */
    @Test
    public void drawerPdfOpensTheCategoriesAndALeafAsksForLoginThenOpensTheList() throws Exception {
        HomeActivity home = AppHost.start(HomeActivity.class);
        // performIdentifierAction runs the drawer's menu item as a selection would, without
        // opening the drawer.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_pdf, 0);
        Activity main = AppHost.next();
        assertTrue(main instanceof PdfMainCategoryActivity);
        AppHost.waitFor(main, "PDF Notes");
        assertFalse(AppHost.texts(main).contains("Quiz"));

        tap(main, R.id.rvPdfCategory, "PDF Notes", R.id.llCategory);
        Activity sub = AppHost.next();
        assertTrue(sub instanceof PdfCategoryActivity);
        AppHost.waitFor(sub, "Polity Notes");
        tap(sub, R.id.rvCategory, "Science Notes", R.id.llCategory);
        // The login screen is only recorded, not opened, so sub is still the screen to tap again
        // after login.
        Intent login = AppHost.started();
        assertEquals(SocialLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("4", login.getStringExtra("menu"));
        assertEquals("41", login.getStringExtra("category"));

        login("1");
        tap(sub, R.id.rvCategory, "Science Notes", R.id.llCategory);
        Activity list = AppHost.next();
        assertTrue(list instanceof PdfActivity);
        AppHost.waitFor(list, "Physics Formula Sheet");
    }

    /**
     * For user "1", a row that shows "View" has no price or cart button. A PDF that can be bought
     * shows "Add to cart" and its price, and adding it swaps both for "Added in cart". The cart
     * button is GONE while nothing has been added and becomes visible after the first add.
     */
    @Test
    public void rowsShowViewOrPriceAndAddingToTheCartUpdatesTheRowAndTheCartButton() throws Exception {
        login("1");
        PdfActivity list = pdfList("41");
        assertEquals(List.of("Cell Biology Basics", "View"), texts(row(list, R.id.rvPdf, "Cell Biology Basics")));
        // "Human Anatomy" shows "View" for this user, who has an order for it in the orders tab
        // test, while user "802" sees it priced at ₹ 60.
        assertEquals(List.of("Human Anatomy", "View"), texts(row(list, R.id.rvPdf, "Human Anatomy")));
        assertEquals(List.of("Physics Formula Sheet", "Add to cart", "₹ 30"), texts(row(list, R.id.rvPdf, "Physics Formula Sheet")));
        assertEquals(View.GONE, list.btnGoToCart.getVisibility());

        tap(list, R.id.rvPdf, "Physics Formula Sheet", R.id.llAddToCart);
        assertEquals(List.of("Physics Formula Sheet", "Added in cart"), texts(row(list, R.id.rvPdf, "Physics Formula Sheet")));
        assertEquals(View.VISIBLE, list.btnGoToCart.getVisibility());
    }

    /**
     * View behaves according to the PDF. "Human Anatomy" has a link and starts a browser intent
     * with ACTION_VIEW, which is only recorded. "Cell Biology Basics" has none and opens
     * PdfImagesActivity, which shows the image paths of its pages.
     */
    @Test
    public void viewOpensALinkInTheBrowserAndAPdfWithoutALinkOnItsPages() throws Exception {
        login("1");
        PdfActivity list = pdfList("41");
        tap(list, R.id.rvPdf, "Human Anatomy", R.id.btnView);
        Intent browser = AppHost.started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://files.example/Login/pdf/anatomy.pdf", browser.getDataString());

        tap(list, R.id.rvPdf, "Cell Biology Basics", R.id.btnView);
        Activity viewer = AppHost.next();
        assertTrue(viewer instanceof PdfImagesActivity);
        AppHost.settle(() -> true);
        assertEquals(List.of("pdf/cell-1.png", "pdf/cell-2.png"), pageImages(((PdfImagesActivity) viewer).viewPager));
    }

    /** The images of the page the pager shows. */
    static List<String> pageImages(ViewPager pager) {
        // The page shown is the child whose left edge equals the pager's scroll offset. A pager
        // still in a smooth scroll may have no such child and fails here; StoreRulesTest therefore
        // moves it with setCurrentItem(item, false).
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                RecyclerView images = page.findViewById(R.id.rvPdfImages);
                // A page whose recycler has no adapter counts as showing no images; otherwise the
                // adapter's imageUrls list is returned.
                return images.getAdapter() == null ? List.of() : ((PdfImagesAdapter) images.getAdapter()).imageUrls;
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Prices add up in the cart footer: 30 + 45 gives "2 PDFs" and "₹ 75.0", with the total
     * printed to one decimal while the rows show "₹ 30" and "₹ 45". Removing Physics leaves "1
     * PDFs" and "₹ 45.0".
     */
    @Test
    public void theCartListsCountsAndTotalsRemovesRowsAndBackReloadsTheList() throws Exception {
        login("1");
        PdfActivity list = pdfList("41");
        tap(list, R.id.rvPdf, "Physics Formula Sheet", R.id.llAddToCart);
        tap(list, R.id.rvPdf, "Chemistry Reactions", R.id.llAddToCart);
        ShadowActivity.IntentForResult request = openCart(list);
        // The list asks for the cart with request code 100. receiveResult below is given the same
        // intent so that Robolectric can look up the request code recorded for it.
        assertEquals(100, request.requestCode);
        PdfCartActivity cart = AppHost.open(PdfCartActivity.class, request.intent);
        AppHost.settle(() -> cart.rvPdf.getChildCount() == 2);
        assertTrue(AppHost.texts(cart).containsAll(List.of("Physics Formula Sheet", "₹ 30", "Chemistry Reactions", "₹ 45", "2 PDFs", "₹ 75.0")));

        tap(cart, R.id.rvPdf, "Physics Formula Sheet", R.id.llRemove);
        assertFalse(AppHost.texts(cart).contains("Physics Formula Sheet"));
        assertTrue(AppHost.texts(cart).containsAll(List.of("1 PDFs", "₹ 45.0")));

        // Back on the cart sets RESULT_OK. Robolectric does not pass the result to the list, so
        // the test delivers it with receiveResult.
        cart.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        // After the reload, the removed PDF is offered again at its price, while the one still in
        // the cart keeps "Added in cart". The list's rows follow the cart as it stands after the
        // removal.
        AppHost.settle(() -> texts(row(list, R.id.rvPdf, "Physics Formula Sheet")).contains("₹ 30"));
        assertEquals(List.of("Chemistry Reactions", "Added in cart"), texts(row(list, R.id.rvPdf, "Chemistry Reactions")));
    }

    /**
     * User "801" pays for two PDFs of category "42": 25 + 40.5 gives the "₹ 65.5" total. After
     * payment the cart database is empty and the cart finishes with RESULT_OK. The thank-you
     * screen lists both PDFs with their prices, and back on the list both rows show "View" and the
     * cart button is GONE.
     */
    @Test
    public void aPaidCartIsSavedEmptiedThankedAndItsPdfsOpenOnTheList() throws Exception {
        login("801");
        PdfActivity list = pdfList("42");
        tap(list, R.id.rvPdf, "Fundamental Rights", R.id.llAddToCart);
        tap(list, R.id.rvPdf, "Parliament and Judiciary", R.id.llAddToCart);
        ShadowActivity.IntentForResult request = openCart(list);
        PdfCartActivity cart = AppHost.open(PdfCartActivity.class, request.intent);
        assertTrue(AppHost.texts(cart).contains("₹ 65.5"));

        // Arranges for the next transaction to come back as paid. Without this, a payment ends as
        // failed, as anUnpaidSubscriptionShowsTheFailure and StoreRulesTest show.
        PaytmPGService.answerNextTransactionPaid();
        cart.btnPayNow.performClick();
        // Waiting for the cart to finish makes the database check below run only after the paid
        // answer has been handled.
        AppHost.settle(cart::isFinishing);
        assertEquals(0, new CartDatabaseHelper(cart).getCartCount());
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
        Activity thanks = AppHost.next();
        assertTrue(thanks instanceof PdfOrderThankActivity);
        AppHost.waitFor(thanks, "Parliament and Judiciary");
        assertTrue(AppHost.texts(thanks).containsAll(List.of("Fundamental Rights", "₹ 25", "₹ 40.5")));

        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        AppHost.settle(() -> texts(row(list, R.id.rvPdf, "Fundamental Rights")).contains("View"));
        assertEquals(List.of("Parliament and Judiciary", "View"), texts(row(list, R.id.rvPdf, "Parliament and Judiciary")));
        assertEquals(View.GONE, list.btnGoToCart.getVisibility());
    }

    /**
     * Tab 1 of the profile is the orders tab. User "1" has one order, shown as "1PDF" for "(₹
     * 60)", and its row opens PdfOrderDetailActivity with "Human Anatomy", quantity "1" and "₹
     * 60".
     */
    @Test
    public void theOrdersTabListsTheUsersOrdersAndARowOpensItsPdfs() throws Exception {
        login("1");
        ProfileNewActivity profile = AppHost.open(ProfileNewActivity.class, null);
        TabLayout tabs = profile.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        AppHost.waitFor(profile, "1PDF");
        assertTrue(AppHost.texts(profile).containsAll(List.of("(₹ 60)", "2024-05-02")));

        tap(profile, R.id.rvOrder, "1PDF", R.id.rlViewOrder);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof PdfOrderDetailActivity);
        AppHost.waitFor(detail, "Human Anatomy");
        assertTrue(AppHost.texts(detail).containsAll(List.of("1", "₹ 60")));
    }

    /**
     * No paid answer is arranged here, so pressing subscribe ends with the failure text on the
     * payment screen.
     */
    @Test
    public void anUnpaidSubscriptionShowsTheFailure() throws Exception {
        login("1");
        HomeActivity home = AppHost.open(HomeActivity.class, null);
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_subscription, 0);
        Activity payment = AppHost.next();
        assertTrue(payment instanceof PaymentActivity);
        payment.findViewById(R.id.btnSubscribe).performClick();
        AppHost.waitFor(payment, "Your transaction is failed");
    }
}
