/*
 * Shows video titles in a RecyclerView and opens each video's link in an outside viewer when its
 * row is tapped. Callers fill the public videos list and notify the adapter themselves. Each row
 * inflates custom_result, and binding sets only the title. The holder's click listener reads the
 * row's KeyValue at the moment of the tap and builds the URL from it.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.KeyValue;
import com.brivono.hightarget.R;

import java.util.ArrayList;

/**
 * Lists videos: each KeyValue's key is the title shown and its value is the link opened on a tap, a path
 * under the base URL as the audio list reads its links.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned and filled by the caller; getItemCount and binding read it live, so a change shows
     * only after a notify call.
     */
    public ArrayList<KeyValue> videos = new ArrayList<>();
    public Context context;

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_result, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoViewHolder) holder).titleText.setText(videos.get(position).key);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleText;
        public RelativeLayout videoLayout;

        public VideoViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);
            videoLayout = view.findViewById(R.id.rlResult);
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a recycled holder opens the link of the
                    // row it now shows, not the one it was created for.
                    String link = videos.get(getAdapterPosition()).value;
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/Login/" + link)));
                }
            });
        }
    }
}
