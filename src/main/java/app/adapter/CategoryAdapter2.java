/*
 * Binds category tiles and routes a tap on a tile to the next screen. Each tile shows an image
 * loaded from a fixed base URL plus the item's name, with quizId as its title. The inflated layout
 * is chosen by the caller, and the screen label passed in is forwarded when a tap opens a
 * sub-category list. Routing reads the tapped item at click time and depends on the session's
 * login state.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.AudioListActivity;
import com.brivono.hightarget.activity.CategoryActivity;
import com.brivono.hightarget.activity.PdfActivity;
import com.brivono.hightarget.activity.PostActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.ResultListActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;
import com.brivono.hightarget.activity.VideoListActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import app.model.QuizSubmission;
import app.net.api.SessionManager;

import java.util.ArrayList;

public class CategoryAdapter2 extends RecyclerView.Adapter{
	public ArrayList<QuizSubmission> categories = new ArrayList<>();
	public LayoutInflater inflater;
	public int layoutResId;

	/**
	 * Caller's screen label, sent as the "from_come" extra when a tile with children opens
	 * CategoryActivity; HomeAdapter passes "home".
	 */
	public String fromScreen;

	public Context context;
	public SessionManager session;
	
	/**
	 * layoutResId lets the same adapter serve different tile layouts; the SessionManager is built
	 * once here and checked on every tap.
	 */
	public CategoryAdapter2(Context context,int layoutResId,String from) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutResId = layoutResId;
		this.fromScreen = from;
		session = new SessionManager(context);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(layoutResId, parent,false);
		
		return new CategoryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		CategoryViewHolder holder = (CategoryViewHolder)viewholder;
		QuizSubmission currentCategory = categories.get(position);

		// The name is appended to the base URL, so a name of "x.png" becomes the base URL followed
		// by "x.png"; the drawee view loads the image from that URI.
		String url = "https://api.example/Login/" + currentCategory.name;

		holder.image.setImageURI(Uri.parse(url));
		holder.title.setText(currentCategory.quizId);
	}

	@Override
	public int getItemCount() {		
		return categories.size();
	}
	
	public class CategoryViewHolder extends RecyclerView.ViewHolder{
		public SimpleDraweeView image;
		public AppCompatTextView title;
		public LinearLayout container;
		
		public CategoryViewHolder(View view) {
			super(view);
			image = view.findViewById(R.id.imgCategory);
			title = view.findViewById(R.id.txtCategory);
			container = view.findViewById(R.id.llCategory);

			container.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					QuizSubmission category = categories.get(getAdapterPosition());

					Intent intent;

					// Items with a child array open another category list whatever the login
					// state, passing the children as JSON text.
					if(category.answers != null){
						intent = new Intent(context,CategoryActivity.class);
						intent.putExtra("childs", category.answers.toString());

						intent.putExtra("from_come", fromScreen);
						context.startActivity(intent);
					}
					else if(session.isLoggedIn()){
						if(category.date.equals("2"))
							intent = new Intent(context,PostActivity.class);
						else if(category.date.equals("3"))
							intent = new Intent(context,QuizInstructionActivity.class);
						else if(category.date.equals("4"))
							intent = new Intent(context,PdfActivity.class);
						else if(category.date.equals("5"))
							intent = new Intent(context,VideoListActivity.class);
						else if(category.date.equals("6"))
							intent = new Intent(context,AudioListActivity.class);
						else
							intent = new Intent(context,ResultListActivity.class);

						intent.putExtra("category", category.id);
						intent.putExtra("category_name", category.quizId);
						context.startActivity(intent);
					}
					else {
						// Signed-out users go to login instead, carrying the menu code and the
						// category id and name that the signed-in branch would have used.
						intent = new Intent(context,SocialLoginActivity.class);
						intent.putExtra("menu", category.date);
						intent.putExtra("category", category.id);
						intent.putExtra("category_name", category.quizId);
						context.startActivity(intent);
					}
				}
			});
		}		
	}	
}
