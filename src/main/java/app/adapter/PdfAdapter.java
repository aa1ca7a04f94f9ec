/*
 * Lists PDF entries from pdfs and lets the user add one to the local cart or open it. Each bind
 * chooses one of three controls: a view button when the price is "0" or isPaid is set, an
 * add-to-cart area with the price, or an added marker when pdf_cart already holds the id. Adding
 * writes a pdf_cart row and has the hosting PdfActivity refresh its cart button, so the context
 * must be a PdfActivity. Viewing either starts PdfImagesActivity with allPdfs or opens the item's
 * link in a Custom Tab.
 */
package app.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import app.model.QuestionDetail;
import app.net.api.CartDatabaseHelper;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.PdfActivity;
import com.brivono.hightarget.activity.PdfImagesActivity;

import java.util.ArrayList;

public class PdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The rows on screen; getItemCount, every bind and both tap handlers index into this list by
     * adapter position.
     */
    public ArrayList<QuestionDetail> pdfs = new ArrayList<>();
    /**
     * Sent whole to the image viewer along with the tapped item's index in it; an item not found
     * here gives index -1 from indexOf.
     */
    public ArrayList<QuestionDetail> allPdfs = new ArrayList<>();

    /**
     * A database is opened for each lookup or insert and closed right after, so no connection
     * stays open between calls.
     */
    public CartDatabaseHelper dbHelper;

    public PdfAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dbHelper = new CartDatabaseHelper(context);
    }

    @Override
    public int getItemCount() {
        return pdfs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.custom_pdf, parent, false);
        return new PdfViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;
        QuestionDetail pdf = pdfs.get(position);
        pdfViewHolder.titleText.setText(pdf.title);

        // Items priced "0" and items whose isPaid is set skip the cart lookup and go straight to
        // viewing. isPaid must be non-null here; only the text "null" counts as unset.
        if(pdf.price.equals("0") || !pdf.isPaid.equals("null")){
            // All three controls are set on every bind in every branch, because a recycled holder
            // keeps the visibility left by its previous item.
            pdfViewHolder.addToCartLayout.setVisibility(View.GONE);
            pdfViewHolder.addedButton.setVisibility(View.GONE);
            pdfViewHolder.viewLayout.setVisibility(View.VISIBLE);
        } else {
            // Check whether this pdf is already in the cart
            String id = pdf.pdfId;
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Asks for at most one row (limit "1") because only presence matters; for example, if
            // id "12" is already in pdf_cart, the count is 1 and the added marker shows.
            Cursor cursor = db.query("pdf_cart", new String[]{"pdf_id"}, "pdf_id =?", new String[]{id}, null, null, null, "1");
            boolean isPurchased = cursor.getCount() > 0;
            cursor.close();
            db.close();
            if (!isPurchased) {
                pdfViewHolder.viewLayout.setVisibility(View.GONE);
                pdfViewHolder.addedButton.setVisibility(View.GONE);
                pdfViewHolder.addToCartLayout.setVisibility(View.VISIBLE);
                // Only this branch sets the price text, since the button is hidden in the others;
                // price "99" reads "₹ 99".
                pdfViewHolder.priceButton.setText("₹ "+pdf.price);
            } else {
                pdfViewHolder.viewLayout.setVisibility(View.GONE);
                pdfViewHolder.addToCartLayout.setVisibility(View.GONE);
                pdfViewHolder.addedButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatButton priceButton;
        public LinearLayout viewLayout;
        public AppCompatButton addedButton;
        public LinearLayout addToCartLayout;
        public AppCompatButton viewButton;

        public PdfViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitle);
            priceButton = itemView.findViewById(R.id.btnPrice);
            viewLayout = itemView.findViewById(R.id.llView);
            addedButton = itemView.findViewById(R.id.btnAddedInCart);
            addToCartLayout = itemView.findViewById(R.id.llAddToCart);
            viewButton = itemView.findViewById(R.id.btnView);

            addToCartLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies id, title, price and category into a new pdf_cart row, keyed by the
                    // same pdf_id column that the bind lookup and CartAdapter's delete use.
                    QuestionDetail pdf = pdfs.get(getAdapterPosition());
                    String id = pdf.pdfId;
                    String title = pdf.title;
                    String price = pdf.price;
                    String category = pdf.category;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("pdf_id", id);
                    values.put("pdf_title", title);
                    values.put("pdf_price", price);
                    values.put("pdf_category", category);
                    db.insert("pdf_cart", null, values);
                    // The cart button is refreshed after the insert, in the unnumbered cast below,
                    // so it sees the new row; that cast requires context to be a PdfActivity.
                    db.close();
                    ((PdfActivity) context).updateCartButton();
                    // The controls switch here at once so the row shows the added marker without
                    // waiting for a rebind, which would find the new row and show the same state.
                    addToCartLayout.setVisibility(View.GONE);
                    viewLayout.setVisibility(View.GONE);
                    addedButton.setVisibility(View.VISIBLE);
                }
            });

            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionDetail pdf = pdfs.get(getAdapterPosition());
                    // An empty link opens the in-app image viewer. Otherwise link is a path
                    // appended to the file base URL and opened in a browser.
                    if(pdf.link.equals("")) {
                        Intent intent = new Intent(context, PdfImagesActivity.class);
                        // allPdfs travels in the Intent as a Serializable ArrayList, so every
                        // QuestionDetail must be serializable or the launch fails. The viewer gets
                        // allPdfs together with this PDF's place in it.
                        intent.putExtra("pdfs", allPdfs);
                        intent.putExtra("position", allPdfs.indexOf(pdf));
                        context.startActivity(intent);
                    } else {
                        // Open the link as a Custom Tab
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        // Uses default Custom Tab settings; the base already ends in a slash, so a
                        // link like "docs/a.pdf" is appended straight after it.
                        customTabsIntent.launchUrl(context, Uri.parse("https://files.example/Login/" + pdf.link));
                    }
                }
            });
        }
    }
}
