/*
 * Lists the PDF items of one order, each row showing the item's key as its title and its value as
 * a price after a rupee sign. It has no click handling and keeps no context beyond the inflater.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import app.model.Option;

import java.util.ArrayList;

public class PdfOrderAdapter extends RecyclerView.Adapter{
	/**
	 * The caller fills this list; the row count follows its size.
	 */
	public ArrayList<Option> orders = new ArrayList<>();
	public LayoutInflater inflater;
	
	public PdfOrderAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(R.layout.custom_my_order_pdf, parent,false);
		
		return new PdfOrderViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		PdfOrderViewHolder holder = (PdfOrderViewHolder)viewholder;
		Option currentOrder = orders.get(position);
		
		holder.titleText.setText(currentOrder.key);
		// The value is shown unchanged after "₹ ", so "120" reads "₹ 120".
		holder.priceText.setText("₹ " + currentOrder.value);		
	}

	@Override
	public int getItemCount() {		
		return orders.size();
	}	
	
	public class PdfOrderViewHolder extends RecyclerView.ViewHolder{
		
		public AppCompatTextView titleText;
		public AppCompatTextView priceText;
		
		public PdfOrderViewHolder(View view) {
			super(view);
			
			titleText = view.findViewById(R.id.txtPdfTitle);
			priceText = view.findViewById(R.id.txtPdfPrice);
		}
	}
	
}
