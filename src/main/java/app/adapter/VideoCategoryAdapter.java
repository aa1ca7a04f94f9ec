/*
 * Works like `CategoryAdapter` but for video categories. A record with an empty `name` shows the
 * bundled `ic_video` drawable instead of loading an image from the base URL. A record whose
 * `answers` is non-null opens `VideoCategoryActivity` with those answers as text. Any other record
 * opens `VideoListActivity` when logged in, and otherwise opens `SocialLoginActivity` with its
 * `date` as "menu". The caller owns and fills `categories`.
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

import app.model.QuizSubmission;
import app.net.api.SessionManager;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.SocialLoginActivity;
import com.brivono.hightarget.activity.VideoCategoryActivity;
import com.brivono.hightarget.activity.VideoListActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import common.util.ApiUtils;

import java.util.ArrayList;

public class VideoCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * Row layout used for every item. It must contain the `imgCategory`, `txtCategory` and
     * `llCategory` views that the holder looks up.
     */
    public int layoutResId;
    public ArrayList<QuizSubmission> categories = new ArrayList<>();
    public Context context;
    /**
     * Checked only when a row is tapped, so a login made after binding applies on the next tap.
     */
    public SessionManager session;

    public VideoCategoryAdapter(Context context,int layoutResId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        session = new SessionManager(context);
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(layoutResId,parent,false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoCategoryViewHolder viewHolder = (VideoCategoryViewHolder)holder;
        QuizSubmission category = categories.get(position);

        // `name` must be non-null. Both branches set an image, so a recycled row never keeps the
        // previous item's picture.
        if (category.name.equals("")) {
            viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video));
        } else {
            // The record's `name` is appended straight after the base URL, with no separator added
            // here.
            Uri uri = Uri.parse(ApiUtils.buildUrl("https://new10.quizportal.example/Login/").append(category.name).toString());
            viewHolder.imageView.setImageURI(uri);
        }
        // The row label comes from the record's `quizId` field.
        viewHolder.nameText.setText(category.quizId);
    }


    public class VideoCategoryViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameText;
        public SimpleDraweeView imageView;
        public LinearLayout categoryLayout;

        public VideoCategoryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgCategory);
            nameText = view.findViewById(R.id.txtCategory);
            categoryLayout = view.findViewById(R.id.llCategory);
            categoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so the record matches the row's current
                    // place in the list.
                    QuizSubmission category = categories.get(getAdapterPosition());
                    Intent intent;

                    // A record with `answers` opens the next category level; its answers travel as
                    // text under "childs".
                    if (category.answers != null) {
                        intent = new Intent(context, VideoCategoryActivity.class);
                        intent.putExtra("childs",category.answers.toString());
                    } else {
                        if (session.isLoggedIn()) {

                            intent = new Intent(context, VideoListActivity.class);
                            intent.putExtra("category",category.id);
                            intent.putExtra("category_name",category.quizId);

                        } else {

                            intent = new Intent(context, SocialLoginActivity.class);
                            // Only the login route passes "menu", taken from the record's `date`
                            // field.
                            intent.putExtra("menu",category.date);
                            intent.putExtra("category",category.id);
                            intent.putExtra("category_name",category.quizId);
                        }
                    }

                    // No new-task flag is added, so the context given to the constructor is
                    // expected to be an Activity.
                    context.startActivity(intent);
                }
            });
        }
    }
}
