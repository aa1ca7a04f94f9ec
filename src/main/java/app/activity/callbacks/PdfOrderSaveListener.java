/*
 * Handles the server reply to saving a paid PDF order from PdfCartActivity. On result "1" it
 * copies the cart items, empties the "pdf_cart" table and opens PdfOrderThankActivity with the
 * copy. On "-1" it shows a snackbar, and any other result shows nothing. The progress dialog is
 * dismissed on every path.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.PdfCartActivity;
import com.brivono.hightarget.activity.PdfOrderThankActivity;

import app.net.api.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfOrderSaveListener implements ResponseListener {

    private final PdfCartActivity activity;

    public PdfOrderSaveListener(PdfCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.messageHelper.showSnackbar(activity.rlRoot,error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.getString("result").equals("-1")) {
                activity.messageHelper.showSnackbar(activity.rlRoot, "Some error found.");
            } else if (mainObject.getString("result").equals("1")) {
                // The items must be read before the delete, because the thank-you screen receives
                // them as a JSON string after the table is empty.
                JSONArray jsonArrayCart =  activity.cartStore.getCartItems();
                SQLiteDatabase db =  activity.cartStore.getWritableDatabase();
                // A null where clause deletes every row of the table.
                db.delete("pdf_cart", null, null);
                db.close();
                Intent intent = new Intent( activity, PdfOrderThankActivity.class);
                intent.putExtra("jsonArrayCart",jsonArrayCart.toString());
                // The result is set before finish so that it is delivered to whichever screen
                // started the cart for a result.
                activity.setResult(PdfCartActivity.RESULT_OK);
                // Finishing first means pressing back on the thank-you screen skips the emptied
                // cart.
                activity.finish();
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.messageHelper.showSnackbar(activity.rlRoot, activity.getString(R.string.parse_error));
        }
        activity.progressDialog.dismiss();
    }
}
