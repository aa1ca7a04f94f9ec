/*
 * Lists leaderboard entries with rank, name, photo, elapsed time and points, on rows that
 * alternate white and grey backgrounds. Each bind derives the time from two string fields and
 * formats it as m:ss or h:mm:ss. Every position reports its own view type, so a holder is only
 * reused for the same position.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import app.model.QuizDetail;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter{
	public ArrayList<QuizDetail> leaderboard = new ArrayList<>();
	public LayoutInflater inflater;
	public Context context;
	
	public LeaderboardAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(R.layout.custom_leaderboard, parent,false);
		
		return new LeaderboardViewHolder(view);
	}
	
	@Override
	public int getItemViewType(int position) {
		// Item views are then never shared between positions, at the cost of one inflated holder
		// per position shown.
		return position;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		LeaderboardViewHolder holder = (LeaderboardViewHolder)viewholder;
		QuizDetail currentUser = leaderboard.get(position);
		
		// Even positions are white and odd ones grey: position 0 white, 1 grey, 2 white.
		if(position % 2 == 0){
			holder.userDataContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else {
			holder.userDataContainer.setBackgroundColor(context.getResources().getColor(R.color.grey));
		}
		
		holder.rankText.setText(currentUser.rank);
		holder.nameText.setText(currentUser.name);
		
		String url = "";
		
		// An empty photo field means no photo, so the bundled default image is shown.
		if(!currentUser.photo.equals("")){
			url = "https://api.example/Login/" + currentUser.photo;
			holder.photo.setImageURI(Uri.parse(url));
		}
		else 
			holder.photo.setImageDrawable(context.getResources().getDrawable(R.drawable.a_man));
		
		// Elapsed seconds are totalTime minus remainTime. Text that isn't an integer throws
		// NumberFormatException.
		int time = Integer.parseInt(currentUser.totalTime) - Integer.parseInt(currentUser.remainTime);		
		// Example: totalTime "600" and remainTime "125" give 475 seconds, that is 7 minutes and 55
		// seconds.
		int seconds = time % 60;
		int minutes = time / 60;
		String totalTime = "";
		// From an hour up, hours are split out: 3725 seconds is 62 minutes, shown as 1:02:05 with
		// minutes and seconds padded to two digits.
		if(minutes >= 60){
			int hours = minutes / 60;
			int mins = minutes % 60;				
			totalTime = hours + ":" + (mins < 10 ? "0" + mins : mins ) + ":" + (seconds < 10 ? "0" + seconds : seconds);
		}
		else {
			// Below an hour the minutes are not padded, so 475 seconds shows as 7:55 and 65
			// seconds as 1:05.
			totalTime = minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
		}
				
		holder.timeText.setText(totalTime);
		holder.pointsText.setText(currentUser.correct);
		
	}

	@Override
	public int getItemCount() {		
		return leaderboard.size();
	}	
	
	public class LeaderboardViewHolder extends RecyclerView.ViewHolder{		
		public AppCompatTextView rankText;
		public SimpleDraweeView photo;
		public AppCompatTextView nameText;
		public AppCompatTextView timeText;
		public AppCompatTextView pointsText;
		public LinearLayout userDataContainer;
		
		public LeaderboardViewHolder(View view) {
			super(view);
			
			rankText = view.findViewById(R.id.txtRank);
			nameText = view.findViewById(R.id.txtName);
			photo = view.findViewById(R.id.imgPhoto);
			timeText = view.findViewById(R.id.txtTime);
			pointsText = view.findViewById(R.id.txtPoint);
			userDataContainer = view.findViewById(R.id.llUserData);
		}
	}
	
}
