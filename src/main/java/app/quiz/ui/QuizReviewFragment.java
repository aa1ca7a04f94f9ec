package app.quiz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuestionNumberAdapter;
import app.model.QuizQuestion;

import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.QuizActivity;

import java.util.ArrayList;
import java.util.Objects;

public class QuizReviewFragment extends Fragment {

    public RecyclerView.m layoutManager;
    public RecyclerView questionNumberView;
    public ArrayList<QuizQuestion> questions;

    public QuizReviewFragment() {
        // Required empty public constructor
    }

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        // If g is null, questions stays null and the adapter created below receives null.
        if (g != null) {
            int questionNumber = g.getInt("question_count");
            // Only the ArrayList type is checked here. Element types are not, so wrong items fail
            // later, where they are used as QuizQuestion.
            questions = (ArrayList<QuizQuestion>) g.getSerializable("questionList");
        }
    }


    @Override
    public void L() {
        super.L();
    }


    /**
     * The host must be a QuizActivity; any other host makes this cast throw ClassCastException.
     */
    @Override
    public void P() {
        super.P();
        ((QuizActivity) j()).s().f();
    }


    /**
     * This needs the same QuizActivity host as the cast above.
     */
    @Override
    public void S() {
        super.S();
        ((QuizActivity) j()).s().t();
    }


    @Override
    public void G(Context context) {
        super.G(context);

    }


    @Override
    public View I(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz_review_questions, container, false);

        questionNumberView = (RecyclerView) rootView.findViewById(R.id.rvQuestionsNumber);
        questionNumberView.setNestedScrollingEnabled(false);

        // The grid has five columns, so 23 questions fill four full rows plus a row of three.
        layoutManager = new GridLayoutManager(j(), 5);
        questionNumberView.setLayoutManager(layoutManager);

        QuestionNumberAdapter questionNumberAdapter
                = new QuestionNumberAdapter(j());
        // The adapter gets the very list read from the arguments, not a copy.
        questionNumberAdapter.questions = questions;
        questionNumberView.setAdapter(questionNumberAdapter);

        rootView.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens if the lookup on android.R.id.content returns null. The same
                // lookup is repeated below.
                if (j().n().a(android.R.id.content) != null) {
                    b.m.a.k fragmentManager = (b.m.a.k) j().n();
                    // This throws NullPointerException early if the cast manager is null.
                    Objects.requireNonNull(fragmentManager);
                    b.m.a.a ft = new b.m.a.a(fragmentManager);
                    ft.e(R.anim.slide_in_up, R.anim.slide_out_down);
                    ft.p(j().n().a(android.R.id.content));
                    ft.c();
                }
            }
        });

        return rootView;
    }
}
