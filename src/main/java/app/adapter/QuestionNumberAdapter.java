/*
 * Shows one numbered cell per quiz question, drawn as attempted or not attempted from each
 * question's `answerStatus`. The context must be a `QuizActivity`, because a tap casts it to reach
 * the activity's timer text, `viewPager` and fragment manager. A tap moves the pager to that
 * question and removes the panel fragment that sits in `android.R.id.content`, with a slide-down
 * animation. The `questions` list is shared with the caller, who updates it and notifies the
 * adapter so the colours follow new answers.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.model.QuizQuestion;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.QuizActivity;

import java.util.ArrayList;

public class QuestionNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;

    public ArrayList<QuizQuestion> questions = new ArrayList<>();
    public Context context;

    public QuestionNumberAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.custom_question_number,parent,false);
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NumberViewHolder viewHolder = (NumberViewHolder)holder;
        QuizQuestion item = questions.get(position);
        // Labels are 1-based: position 0 shows "1" and position 9 shows "10".
        viewHolder.numberText.setText(String.valueOf(position+1));
        // Status 0 means not attempted. Both 1 (correct) and 2 (wrong) get the same attempted
        // style, so the panel shows progress without showing whether answers are right.
        if (item.answerStatus == 0) {
            viewHolder.numberText.setBackgroundResource(R.drawable.shape_not_attempt);
            viewHolder.numberText.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            viewHolder.numberText.setBackgroundResource(R.drawable.shape_attempt);
            viewHolder.numberText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the single `custom_question_number` layout.
        return 0;
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView numberText;
        public NumberViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.txtQuestionNumber);

            numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens unless a fragment occupies the content container, since that
                    // fragment is what the tap removes.
                    if (((QuizActivity)context).getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
                        QuizActivity activity = (QuizActivity)context;
                        int position = getAdapterPosition();

                        // The check compares the displayed text, so it only fires when the timer
                        // reads exactly "00:00:00". The time-over dialog is shown, but the jump
                        // and the panel removal below still run.
                        if (activity.leftTimeView.getText().equals("00:00:00")) {
                            activity.showTimeOverDialog();
                        }
                        // The cell position equals the pager page index because both adapters are
                        // fed the same question order.
                        activity.viewPager.setCurrentItem(position);
                        // close the question-number panel shown over the quiz
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.setCustomAnimations(R.anim.slide_in_up,R.anim.slide_out_down);
                        // The fragment is looked up again at this point, so whatever currently
                        // sits in the content container is the one removed.
                        ft.remove(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
                        ft.commit();
                    }
                }
            });
        }


    }
}
