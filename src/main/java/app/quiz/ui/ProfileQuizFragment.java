/*
 * Shows the signed-in user's past quizzes in a pull-to-refresh list. onCreateView wires the views,
 * the adapter and an empty list, then starts a load. loadQuizzes shows the spinner, posts the
 * stored user id to the server, parses the returned quiz array into the shared list and either
 * attaches the adapter or shows a message. The two helper runnables reach back into the public
 * refreshLayout and errorText fields, so those must be set before the first load.
 */
package app.quiz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivono.hightarget.R;

import app.adapter.QuizReportAdapter;
import app.model.Quiz;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileQuizFragment extends Fragment {

    public Context context;
    public View rootView;
    public RecyclerView.LayoutManager layoutManager;
    public SessionManager session;
    public AppCompatTextView errorText;
    public RecyclerView recyclerView;
    public QuizReportAdapter quizAdapter;
    public ArrayList<Quiz> quizList;
    public SwipeRefreshLayout refreshLayout;


    public ProfileQuizFragment() {
        // Required empty public constructor
    }





    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profile_quiz, container, false);
        // Kept for the request, the session and the string lookups made later in callbacks.
        context = getContext();

        RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);


        session = new SessionManager(context);


        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        errorText = rootView.findViewById(R.id.errorTextView);

        recyclerView = rootView.findViewById(R.id.rvQuiz);
        recyclerView.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        quizAdapter = new QuizReportAdapter(context);

        // The adapter is given this same list object on each successful load, so clearing or
        // filling it changes what the adapter holds.
        quizList = new ArrayList<>();


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadQuizzes();
            }
        });

        // The first load runs as soon as the view is built; later ones come from the swipe
        // gesture.
        loadQuizzes();

        return rootView;
    }


    /**
     * Can be called again while a load is running; each call sends its own request, and each
     * response clears and refills the one list.
     */
    public final void loadQuizzes() {
        // Posting puts the change on the view's queue, so it also takes effect when called from
        // onCreateView before the layout is attached.
        refreshLayout.post(new ShowRefreshRunnable(this));

        HashMap<String, String> params = new HashMap<>();
        // Before any saveUser call this sends an empty user id, the stored default.
        params.put("userid", session.getUserDetails().get("userid"));

        new ServerRequest(context, "https://quiz-api.example/Login/mobileapp/getUserQuiz",
                params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared before parsing, so each response replaces the earlier entries rather
                    // than adding to them.
                    quizList.clear();


                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("quiz");
                    for (int loop = 0; loop < jsonArray.length(); loop++) {
                        JSONObject object = jsonArray.getJSONObject(loop);
                        // Every field is read with getString. A missing key throws JSONException,
                        // which leaves the list partly filled, skips the attach below and shows the
                        // parse error.
                        Quiz quiz = new Quiz(object.getString("id"),
                                object.getString("quiz_id"),
                                object.getString("quiz_name"),
                                object.getString("total_ques"),
                                object.getString("skip_ques"),
                                object.getString("correct_ques"),
                                object.getString("wrong_ques"),
                                object.getString("date"),
                                object.getString("total_time"),
                                object.getString("remain_time"));
                        quizList.add(quiz);
                    }

                        // An empty quiz array leaves the adapter unattached on a first load and
                        // shows the fixed message instead.
                        if (quizList.size() > 0) {
                            errorText.setVisibility(View.GONE);
                            quizAdapter.quizzes = quizList;
                            recyclerView.setAdapter(quizAdapter);
                        } else {
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText("No Quiz given by you");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(context.getString(R.string.parse_error));
                    }
                    // Runs after both the success and the parse-error path; because the adapter
                    // holds quizList itself, an adapter attached by an earlier load redraws with
                    // whatever the list now contains.
                    quizAdapter.notifyDataSetChanged();
                    refreshLayout.post(new HideRefreshRunnable(ProfileQuizFragment.this));
                }

                @Override
                public void onError(String message) {
                    // On a network or server failure the list is left as it was; only the spinner
                    // and the message change.
                    refreshLayout.post(new HideRefreshRunnable(ProfileQuizFragment.this));
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(message);
                }
            }
        ).send();
    }
}
