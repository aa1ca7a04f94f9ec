package app.net.api;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each read method opens the database and closes both the cursor and the database before
 * returning.
 */
public class CartDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Only id is numeric; price is stored as TEXT like the other columns.
     */
    public String createTableSql = "CREATE TABLE pdf_cart(id INTEGER PRIMARY KEY AUTOINCREMENT,pdf_id TEXT,pdf_title TEXT,pdf_price TEXT,pdf_category TEXT)";
    public CartDatabaseHelper(Context context) {
        // Version 1. onCreate runs only when the database is first created, so editing
        // createTableSql does not change an existing table.
        super(context, "AEGG", null, 1);
    }

    /**
     * category is left out of the returned items. An empty table gives an empty array.
     */
    public JSONArray getCartItems() {
        JSONArray cartItems = new JSONArray();
        SQLiteDatabase db = getReadableDatabase();

        // Query to retrieve all items from the cart table
        Cursor cursor = db.query("pdf_cart", new String[]{"pdf_id","pdf_title","pdf_price"}, null, null, null, null, null);

        // Iterate through the cursor and extract data for each item
        while (cursor.moveToNext()) {
            String pdfId = cursor.getString(cursor.getColumnIndexOrThrow("pdf_id"));
            String pdfTitle = cursor.getString(cursor.getColumnIndexOrThrow("pdf_title"));
            String pdfPrice = cursor.getString(cursor.getColumnIndexOrThrow("pdf_price"));

            // Create a JSONObject for each item and add it to the array
            JSONObject item = new JSONObject();
            // Values are Strings, so put does not hit the non-finite-number case.
            try {
                item.put("pdf_id", pdfId);
                item.put("pdf_title", pdfTitle);
                item.put("pdf_price", pdfPrice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cartItems.put(item);
        }
        cursor.close();
        db.close();
        return cartItems;
    }

    /**
     * Counts rows by scanning id; an empty cart gives 0.
     */
    public int getCartCount() {
        SQLiteDatabase db = getReadableDatabase();

        // Query to retrieve all items from the cart table
        Cursor cursor = db.query("pdf_cart", new String[]{"id"}, null, null, null, null, null);

        // Count the number of items in the cursor
        int count = cursor.getCount();

        cursor.close();
        db.close();

        return count;
    }

    /**
     * An empty cart gives 0.0. Each price must parse: "10" and "25.5" sum to 35.5, while NULL or
     * non-numeric text throws.
     */
    public double getCartTotal() {
        SQLiteDatabase db = getReadableDatabase();

        // Query to retrieve all PDF prices from the cart table
        Cursor cursor = db.query("pdf_cart", new String[]{"pdf_price"}, null, null, null, null, null);

        // Variable to store the total price
        double totalAmount = 0.0;

        // Iterate through the cursor and sum up the prices
        while (cursor.moveToNext()) {
            // Get the price from the cursor and convert it to a double value
            double price = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("pdf_price")));
            totalAmount += price;
        }

        cursor.close();
        db.close();

        return totalAmount;
    }




    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
