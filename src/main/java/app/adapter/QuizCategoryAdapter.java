/*
 * Shows quiz categories using a row layout the caller picks, and routes a tap on a category to the
 * next screen. A category whose answers is non-null opens another QuizCategoryActivity with
 * answers' string form as "childs", so nested levels open one screen at a time. Otherwise a
 * logged-in user goes to QuizInstructionActivity for that category. A logged-out user goes to
 * SocialLoginActivity with the same category data plus the date value as "menu".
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
import com.brivono.hightarget.activity.QuizCategoryActivity;
import com.brivono.hightarget.activity.QuizInstructionActivity;
import com.brivono.hightarget.activity.SocialLoginActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class QuizCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Any layout passed in must contain imgCategory, txtCategory and llCategory, which the view
     * holder looks up and uses without null checks.
     */
    public int layoutResId;
    public ArrayList<QuizSubmission> categories = new ArrayList<>();
    /**
     * Consulted at each tap rather than at bind time, so a login made after the list was shown
     * takes effect on the next tap.
     */
    public SessionManager loginManager;

    public QuizCategoryAdapter(Context context, int layoutResId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        loginManager = new SessionManager(context);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(layoutResId, parent, false);
        return new QuizCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizCategoryViewHolder quizCategoryViewHolder = (QuizCategoryViewHolder) holder;
        QuizSubmission category = categories.get(position);
        // An empty name falls back to the bundled test icon; any other name is treated as a path
        // under the file base URL, which the Fresco view loads.
        if (category.name.equals("")) {
            quizCategoryViewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_test));
        } else {
            quizCategoryViewHolder.imageView.setImageURI(Uri.parse("https://files.example/Login/" + category.name));
        }
        // quizId supplies the caption shown under the image and is also sent as category_name when
        // the category is tapped.
        quizCategoryViewHolder.titleText.setText(category.quizId);
    }

    public class QuizCategoryViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;
        public AppCompatTextView titleText;
        public LinearLayout layout;

        public QuizCategoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgCategory);
            titleText = itemView.findViewById(R.id.txtCategory);
            layout = itemView.findViewById(R.id.llCategory);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuizSubmission category = categories.get(getAdapterPosition());
                    Intent intent;
                    // The answers check comes before the login check, so opening a nested level
                    // works whether or not a session exists.
                    if (category.answers != null) {
                        intent = new Intent(context, QuizCategoryActivity.class);
                        intent.putExtra("childs", category.answers.toString());
                        context.startActivity(intent);
                    } else if (loginManager.isLoggedIn()) {
                        intent = new Intent(context, QuizInstructionActivity.class);
                        intent.putExtra("category", category.id);
                        intent.putExtra("category_name", category.quizId);
                        context.startActivity(intent);
                    } else {
                        intent = new Intent(context, SocialLoginActivity.class);
                        // Carries the same category and category_name extras as the logged-in
                        // branch, plus "menu" from the category's date value.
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
