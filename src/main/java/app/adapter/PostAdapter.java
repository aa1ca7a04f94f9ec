/*
 * Lists posts by title and date, and opens PostDetailActivity for a tapped post. The detail screen
 * gets the post's title, three description fields and pdf value as extras. These are read from the
 * ResultItem at the tapped row's current position. The caller fills posts and must notify the
 * adapter.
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

import app.model.ResultItem;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.PostDetailActivity;

import java.util.ArrayList;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Row order follows list order; every bind and every tap reads from this list by position.
     */
    public ArrayList<ResultItem> posts = new ArrayList<>();

    public PostAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.custom_post, parent, false);
        return new PostViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        ResultItem post = posts.get(position);
        postViewHolder.titleText.setText(post.title);
        // The date appears exactly as the model's string holds it; no formatting happens here.
        postViewHolder.dateText.setText(post.date);
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView dateText;
        public RelativeLayout postLayout;

        public PostViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtPost);
            dateText = itemView.findViewById(R.id.txtDate);
            postLayout = itemView.findViewById(R.id.rlPost);

            postLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so the post matches the row as it is
                    // currently laid out.
                    ResultItem post = posts.get(getAdapterPosition());
                    // Extras use the keys title, description1, description2, description3 and pdf,
                    // which the detail screen must read under the same names.
                    Intent intent = new Intent(context, PostDetailActivity.class);
                    intent.putExtra("title", post.title);
                    intent.putExtra("description1", post.description1);
                    intent.putExtra("description2", post.description2);
                    intent.putExtra("description3", post.description3);
                    intent.putExtra("pdf", post.pdf);
                    context.startActivity(intent);
                }
            });
        }
    }
}
