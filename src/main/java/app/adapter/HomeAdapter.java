/*
 * Shows home-screen sections, each a title over a two-column grid of category tiles. Binding a
 * section parses its JSON child array into QuizSubmission items and hands them to a new
 * CategoryAdapter2 labelled "home", which handles tile taps. A section without a child array is
 * bound with an empty title and no grid adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import app.model.QuizSubmission;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeAdapter extends RecyclerView.Adapter{
	public ArrayList<QuizSubmission> sections = new ArrayList<>();
	public LayoutInflater inflater;
	public Context context;
	
	public HomeAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);		
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(R.layout.custom_home_title, parent,false);
		
		return new HomeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		HomeViewHolder holder = (HomeViewHolder)viewholder;
		QuizSubmission currentSection = sections.get(position);
		
		if(currentSection.answers != null) {
			holder.title.setText(currentSection.quizId);

			try {
				ArrayList<QuizSubmission> categories = new ArrayList<QuizSubmission>();
				
				// Each element must have c_id, category, image, parent and menu; childs is
				// optional and stays null when absent.
				for (int i = 0 ; i < currentSection.answers.length() ; i++){
					JSONObject jobj = currentSection.answers.getJSONObject(i);

					JSONArray childArr = null;

					if(jobj.has("childs"))
						childArr = jobj.getJSONArray("childs");

					QuizSubmission subCat = new QuizSubmission(jobj.getString("c_id"),
							jobj.getString("category"),
							jobj.getString("image"),
							jobj.getString("parent"),
							jobj.getString("menu"),
							childArr);

					categories.add(subCat);
				}
				if(sections.size() > 0){
					// A fresh adapter is built on every bind, replacing whatever adapter a
					// recycled row held.
					CategoryAdapter2 adapter = new CategoryAdapter2(context, R.layout.custom_home_category, "home");
					adapter.categories = categories;
					holder.categoryList.setAdapter(adapter);
				}
			} catch (JSONException e) {
				// A missing required key stops parsing at that element; the exception is only
				// printed and this bind sets no tiles.
				e.printStackTrace();
			}
		} else {
			// A recycled row shows as a new one: no title and no tiles.
			holder.title.setText("");
			holder.categoryList.setAdapter(null);
		}
	}

	@Override
	public int getItemCount() {		
		return sections.size();
	}	
	
	public class HomeViewHolder extends RecyclerView.ViewHolder{		
		public AppCompatTextView title;
		public RecyclerView categoryList;		
		public RecyclerView.LayoutManager layoutManager;
		
		public HomeViewHolder(View view) {
			super(view);
			title = view.findViewById(R.id.txtTitle);
			categoryList = view.findViewById(R.id.rvCategory);	
			
			// Nested scrolling is turned off on the inner grid so it does not take part in the
			// outer list's nested scrolling.
			categoryList.setNestedScrollingEnabled(false);
			
			// Two columns; each holder builds its own layout manager because one manager can serve
			// only one RecyclerView.
			layoutManager = new GridLayoutManager(context, 2);
			categoryList.setLayoutManager(layoutManager);
			
			// Both orientations are added so lines appear between the columns and between the rows
			// of the grid.
			DividerItemDecoration horizontalDivider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
			DividerItemDecoration verticalDivider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
			
			categoryList.addItemDecoration(horizontalDivider);
			categoryList.addItemDecoration(verticalDivider);
		}
	}
	
}
