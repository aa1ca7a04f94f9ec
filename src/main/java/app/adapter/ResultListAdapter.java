/*
 * Lists `Pair` items, showing each `key` as the title. Tapping a row opens `ResultWebActivity`
 * with the `value` as the link and the `key` as the title, but only when the value is non-empty
 * and starts with "http". Any other value makes the tap do nothing.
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

import app.model.Pair;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.ResultWebActivity;

import java.util.ArrayList;

public class ResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Pair> results = new ArrayList<>();
    public Context context;

    public ResultListAdapter(Context context) {
        this.context = context;
        LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return results.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context rather than the adapter's.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ResultViewHolder viewHolder = (ResultViewHolder)holder;
        Pair item = results.get(position);
        viewHolder.titleText.setText(item.key);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleText;
        public RelativeLayout resultLayout;

        public ResultViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);

            resultLayout = view.findViewById(R.id.rlResult);
            resultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `value` must be non-null, because the `equals` test below is called on it.
                    String link = results.get(getAdapterPosition()).value;
                    String title = results.get(getAdapterPosition()).key;

                    if (!link.equals("")) {
                        if (link.startsWith("http") || link.startsWith("https")) {
                            Intent intent = new Intent(context,ResultWebActivity.class);
                            intent.putExtra("link",link);
                            intent.putExtra("title",title);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }
}
