/*
 * Tests the PDF cart against a real SQLite database under Robolectric. Rows go straight into
 * pdf_cart. The test then checks the helper's count, its summed total and its JSON item list,
 * first after removing one row and then after clearing all rows. A second test shows that a price
 * which is not a number makes the total throw.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartDatabaseHelperTest {

    /** Adds a row the way the PDF list does. */
    private static void add(CartDatabaseHelper cart, String id, String title, String price) {
        SQLiteDatabase db = cart.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pdf_id", id);
        values.put("pdf_title", title);
        values.put("pdf_price", price);
        values.put("pdf_category", "41");
        db.insert("pdf_cart", null, values);
        db.close();
    }

    @Test
    public void addCountTotalRemoveAndClear() throws Exception {
        CartDatabaseHelper cart = new CartDatabaseHelper(RuntimeEnvironment.getApplication());
        // A fresh database starts empty: zero count, zero total and an empty array.
        assertEquals(0, cart.getCartCount());
        assertEquals(0.0, cart.getCartTotal(), 0);
        assertEquals(0, cart.getCartItems().length());

        add(cart, "p1", "Physics", "10");
        add(cart, "p2", "Polity", "25.5");
        assertEquals(2, cart.getCartCount());
        // 10 plus 25.5 gives 35.5; the tolerance allows for floating-point error in the sum.
        assertEquals(35.5, cart.getCartTotal(), 0.0001);
        JSONArray items = cart.getCartItems();
        // Items come back in insertion order, with prices kept as the stored strings.
        assertEquals("p1", items.getJSONObject(0).getString("pdf_id"));
        assertEquals("Polity", items.getJSONObject(1).getString("pdf_title"));
        assertEquals("25.5", items.getJSONObject(1).getString("pdf_price"));

        // removal as the cart screen does it, then clearing as a saved order does
        SQLiteDatabase db = cart.getWritableDatabase();
        db.delete("pdf_cart", "pdf_id =?", new String[]{"p1"});
        db.close();
        assertEquals(1, cart.getCartCount());
        // With p1 gone, only 25.5 remains.
        assertEquals(25.5, cart.getCartTotal(), 0.0001);
        db = cart.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete("pdf_cart", null, null);
        db.close();
        assertEquals(0, cart.getCartCount());
    }

    @Test(expected = NumberFormatException.class)
    public void aPriceThatIsNotANumberBreaksTheTotal() {
        CartDatabaseHelper cart = new CartDatabaseHelper(RuntimeEnvironment.getApplication());
        add(cart, "p3", "Free notes", "free");
        cart.getCartTotal();
    }
}
