package app.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import com.facebook.FacebookSdk;
import app.model.KeyValue;

import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter implements Handler.Callback{
	public ArrayList<KeyValue> items = new ArrayList<>();
	
	public AudioViewHolder playingHolder;
	public int playingPosition = -1;
	public MediaPlayer player;

	//************************** SEEK BAR UPDATE BY TIMER *************************
	public Handler handler = new Handler(this);

	@Override
	public boolean handleMessage(Message m) {

		switch(m.what){
		// 1845 is the seek-bar tick. It reposts itself every 100 ms while a player exists and
		// stops once the player is null.
		case 1845:
			if(player != null){
				playingHolder.progressBar.setProgress(player.getCurrentPosition());
				handler.sendEmptyMessageDelayed(1845, 100);
				return true;
			}
		}

		return false;
	}
	//------------------------- SEEK BAR UPDATE BY TIMER ---------------------------

	public AudioAdapter(Context context){
		LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			final int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_audios, parent,false);

		return new AudioViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		AudioViewHolder holder = (AudioViewHolder)viewHolder;
		KeyValue currentItem = items.get(position);
		holder.title.setText(currentItem.key);

		// Holders are recycled, so whichever holder binds the playing position becomes
		// playingHolder and shows live controls. Every other row is reset to idle.
		if(position == playingPosition) {
			playingHolder = holder;				
			updateControls(); 
		}
		else 
			resetRow(holder);			 
	}

	//---------------------- Reset Row when Recycled or Completed --------------------
	public final void resetRow(AudioViewHolder holder){
		// Only the playing row owns the tick loop, so resetting any other row must leave it
		// running.
		if(holder == playingHolder)
			handler.removeMessages(1845);

		holder.progressBar.setEnabled(false);
		holder.progressBar.setProgress(0);
		holder.playPauseButton.setImageResource(R.drawable.ic_play);
	}
	//---------------------- Reset Row when Recycled or Completed --------------------

	//----------------------------- Update Controls ----------------------------------
	public final void updateControls() {
		// The bar is measured in milliseconds, the same unit as getDuration, getCurrentPosition
		// and seekTo.
		playingHolder.progressBar.setMax(player.getDuration());
		playingHolder.progressBar.setProgress(player.getCurrentPosition());
		playingHolder.progressBar.setEnabled(true);

		// A paused player gets no ticks, so the bar stays at its last position.
		if(player.isPlaying()) {
			handler.sendEmptyMessageDelayed(1845, 100);
			playingHolder.playPauseButton.setImageResource(R.drawable.ic_pause);
		}
		else {
			handler.removeMessages(1845);				
			playingHolder.playPauseButton.setImageResource(R.drawable.ic_play);
		}
	}
	//----------------------------- Update Controls ----------------------------------

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
		AudioViewHolder holder = (AudioViewHolder)viewHolder;
		// When the playing row scrolls out, its tick stops and playingHolder is cleared. Playback
		// goes on, and the row regains its controls when rebound. The holder itself is compared,
		// as a holder recycled after a data change has no adapter position (-1, as when nothing
		// plays).
		if(holder == playingHolder) {
			resetRow(playingHolder);
			playingHolder = null;
		}
	}

	@Override
	public int getItemCount() {		
		return items.size();
	}

	public class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{
		public AppCompatTextView title;
		public AppCompatImageView playPauseButton;
		public AppCompatSeekBar progressBar;

		//--------------------- Play pause button -------------------------
		@Override
		public void onClick(View v) { 

			// Tapping the same row again toggles pause and resume on the existing player.
			if(getAdapterPosition() == playingPosition) { // if already tapped once
				if(player.isPlaying())
					player.pause();
				else
					player.start();
			}
			else {  // if tapped for first time
				// Tapping a different row resets the old row and releases the old player first, so
				// at most one player exists.
				playingPosition = getAdapterPosition();

				if(player != null){					
					if(playingHolder != null)
						resetRow(playingHolder);

					player.release();
				}

				playingHolder = this;				

				String url = items.get(playingPosition).value;

				// The item value is appended to the fixed base URL. MediaPlayer.create prepares
				// the source before returning, so start can follow directly. It returns null when
				// the source cannot be prepared, and the row then stays idle.
				player = MediaPlayer.create(FacebookSdk.getApplicationContext(),Uri.parse("https://api.example/Login/" + url));
				if(player == null) {
					playingPosition = -1;
					return;
				}

				player.setOnCompletionListener(new AudioCompletionListener(AudioAdapter.this));

				player.start();
			}
			updateControls();
		}
		//--------------------- Play pause button -------------------------

		public AudioViewHolder(View view) {
			super(view);			
			title = view.findViewById(R.id.txtTitle);
			playPauseButton = view.findViewById(R.id.imgPlayPause);
			progressBar = view.findViewById(R.id.sbProgress);

			playPauseButton.setOnClickListener(this);
			progressBar.setOnSeekBarChangeListener(this);
		}

		//------------------------------ Seek bar ---------------------------------------
		@Override
		public void onProgressChanged(SeekBar seekbar, int position,boolean user) {
			// The tick's setProgress also fires this callback, so only user drags seek.
			if(user)
				player.seekTo(position);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekbar) {}

		@Override
		public void onStopTrackingTouch(SeekBar seekbar) {}
		//------------------------------ Seek bar ---------------------------------------
	}

}
