/*
 * Fills PdfOrderDetailActivity with the items of one order taken from a server reply. Each entry
 * of the "order_pdf" array becomes an Option of title and price, which is appended to the
 * activity's orderPdfs list before that list is handed to the adapter. The item count and amount
 * shown come from the launching intent, not from the reply. Errors show errorText, and the
 * progress bar is hidden on every path.
 */
package app.activity.callbacks;

import android.view.View;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.PdfOrderDetailActivity;

import app.model.Option;
import app.net.api.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfOrderDetailListener implements ResponseListener {

    private final PdfOrderDetailActivity activity;

    public PdfOrderDetailListener(PdfOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.errorText.setText(error);
        activity.errorText.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            JSONArray orderPdfArray = mainObject.getJSONArray("order_pdf");
            for (int i = 0; i < orderPdfArray.length(); i++) {
                JSONObject obj = orderPdfArray.getJSONObject(i);
                Option option = new Option(obj.getString("pdf_title"),obj.getString("pdf_price"));
                // Items are appended rather than replaced, so a second reply on the same activity
                // adds the entries again.
                activity.orderPdfs.add(option);
            }
            activity.totalPdfText.setText(activity.getIntent().getStringExtra("total_pdf"));
            activity.totalAmountText.setText("\u20B9 "+activity.getIntent().getStringExtra("total_amount"));
            // The adapter's orders field is pointed at the same list instance before the adapter
            // is attached.
            activity.adapter.orders = activity.orderPdfs;
            activity.recyclerView.setAdapter(activity.adapter);
            // The order section becomes visible only after parsing succeeds. After a parse failure
            // only the error text shows, even if some items were already added.
            activity.findViewById(R.id.nsvOrder).setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.errorText.setText(activity.getString(R.string.parse_error));
            activity.errorText.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
