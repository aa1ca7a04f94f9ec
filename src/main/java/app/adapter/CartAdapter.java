/*
 * Shows the cart entries held in cartItems and removes one when its remove area is tapped. A
 * removal first deletes the matching pdf_cart row through CartDatabaseHelper. It then asks the
 * hosting PdfCartActivity to refresh its count and total. Last, it drops the entry from the list
 * and animates the row away. The adapter's context must be a PdfCartActivity for removal to work.
 */
package app.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Question;
import app.net.api.CartDatabaseHelper;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.PdfCartActivity;

import java.util.ArrayList;

/**
 * Lists cart entries. Each Question carries one PDF's pdf_id, title and price.
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Filled by the caller, which must notify the adapter after changing it; each bind and each
     * remove tap index into it by adapter position.
     */
    public ArrayList<Question> cartItems = new ArrayList<>();
    public CartDatabaseHelper dbHelper;

    public CartAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dbHelper = new CartDatabaseHelper(context);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.custom_pdf_cart, parent, false);
        return new CartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewHolder cartViewHolder = (CartViewHolder) holder;
        Question cart = cartItems.get(position);
        cartViewHolder.titleText.setText(cart.title);
        // The price string is shown after a rupee sign, so price "50" reads "₹ 50".
        cartViewHolder.priceText.setText("₹ "+cart.price);
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatButton priceText;
        public LinearLayout removeLayout;

        public CartViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitle);
            priceText = itemView.findViewById(R.id.btnPrice);
            removeLayout = itemView.findViewById(R.id.llRemove);

            removeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so the entry matches the row as it is
                    // currently laid out.
                    Question pdf = cartItems.get(getAdapterPosition());
                    String id = pdf.pdfId;
                    // The delete runs before the activity refresh below, so the count and total it
                    // recomputes already leave this entry out; the casts there throw
                    // ClassCastException if context is not a PdfCartActivity.
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.delete("pdf_cart", "pdf_id =?", new String[]{id});
                    db.close();
                    ((PdfCartActivity) context).updatePdfCount();
                    ((PdfCartActivity) context).updateTotalAmount();

                    // The entry leaves the list only after the database row is gone, and
                    // notifyItemRemoved lets the RecyclerView animate the row out instead of
                    // redrawing everything.
                    cartItems.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                }
            });
        }
    }
}
