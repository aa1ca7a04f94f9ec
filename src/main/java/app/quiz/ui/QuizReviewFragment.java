/*
 * Shows a question list passed in its arguments as a five-column grid of question numbers, with a
 * close button that slides the fragment in the activity's content container out of view. While it
 * is resumed the host activity's action bar is hidden, and it is shown again once the fragment
 * stops. Both steps cast the host to QuizActivity, so the fragment works only inside that
 * activity.
 */
package app.quiz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuestionNumberAdapter;
import app.model.QuizQuestion;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.QuizActivity;

import java.util.ArrayList;
import java.util.Objects;

public class QuizReviewFragment extends Fragment {

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView questionNumberView;
    public ArrayList<QuizQuestion> questions;

    public QuizReviewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, questions stays null and the adapter created below receives null.
        if (getArguments() != null) {
            // The cast is unchecked, so the element type of the list stored under questionList is
            // not verified here.
            questions = (ArrayList<QuizQuestion>) getArguments().getSerializable("questionList");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
        ((QuizActivity) getActivity()).getSupportActionBar().hide();
    }


    @Override
    public void onStop() {
        super.onStop();
        ((QuizActivity) getActivity()).getSupportActionBar().show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz_review_questions, container, false);

        questionNumberView = rootView.findViewById(R.id.rvQuestionsNumber);
        questionNumberView.setNestedScrollingEnabled(false);

        // Five columns, so 12 questions fill two rows of five and a third row of two.
        layoutManager = new GridLayoutManager(getActivity(), 5);
        questionNumberView.setLayoutManager(layoutManager);

        QuestionNumberAdapter questionNumberAdapter
                = new QuestionNumberAdapter(getActivity());
        questionNumberAdapter.questions = questions;
        questionNumberView.setAdapter(questionNumberAdapter);

        rootView.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no fragment in the content container the click does nothing.
                if (getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // This throws NullPointerException early if the manager is null.
                    Objects.requireNonNull(fragmentManager);
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                    // The fragment is looked up again rather than using this one, so whatever
                    // fragment currently sits in the content container is removed, with the
                    // slide-down animation set just before.
                    ft.remove(getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content));
                    // commit schedules the removal to run later on the main thread rather than at
                    // once.
                    ft.commit();
                }
            }
        });

        return rootView;
    }
}
