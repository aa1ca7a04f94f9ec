/*
 * Lists past orders as rows of PDF count, amount and date, and opens an order's detail screen when
 * a row is tapped, using the order at the row's current position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.PdfOrderDetailActivity;
import app.model.CartEntry;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter{
	/**
	 * Filled by the caller and read directly by bind and the click handler; no change notification
	 * is sent from this class.
	 */
	public ArrayList<CartEntry> orders = new ArrayList<>();
	public LayoutInflater inflater;
	public Context context;
	
	public OrderAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(R.layout.custom_my_order, parent,false);
		
		return new OrderViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		OrderViewHolder holder = (OrderViewHolder)viewholder;
		CartEntry currentOrder = orders.get(position);
		
		// Count and label are joined without a space, so 3 shows as "3PDF"; the amount follows a
		// rupee sign in brackets, e.g. "(₹ 250)".
		holder.totalPdfText.setText(currentOrder.totalPdf + "PDF");
		holder.amountText.setText("(₹ " + currentOrder.price + ")");
		holder.dateText.setText(currentOrder.date);
	}

	@Override
	public int getItemCount() {		
		return orders.size();
	}	
	
	public class OrderViewHolder extends RecyclerView.ViewHolder{
		
		public AppCompatTextView totalPdfText;
		public AppCompatTextView amountText;
		public AppCompatTextView dateText;
		/**
		 * The whole row layout is the tap target.
		 */
		public RelativeLayout container;
		
		public OrderViewHolder(View view) {
			super(view);
			
			totalPdfText = view.findViewById(R.id.txtTotalPdf);
			amountText = view.findViewById(R.id.txtTotalAmount);
			dateText = view.findViewById(R.id.txtDate);
			container = view.findViewById(R.id.rlViewOrder);
			
			container.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The position is read at click time so it matches the order the row shows
					// now, not the one first bound; a row being removed or laid out has none.
					if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
					CartEntry data = orders.get(getAdapterPosition());
					
					// The detail screen receives the values the row shows plus the order id, under
					// the keys id, total_pdf, total_amount and date.
					Intent intent = new Intent(context,PdfOrderDetailActivity.class);
					intent.putExtra("id", data.id);
					intent.putExtra("total_pdf", data.totalPdf);
					intent.putExtra("total_amount", data.price);
					intent.putExtra("date", data.date);
					context.startActivity(intent);
					
				}
			});
		}
	}
	
}
