/*
 * Lists past quiz reports by name and date. Tapping a row sends the stored user id and the row's
 * report and quiz ids to the solution endpoint through `ServerRequest`. The reply is handled by
 * `QuizSolutionCallback`, which reads this adapter's `context`, `progressDialog` and `alertHelper`
 * fields to open the result screen or show an error.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Quiz;
import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import com.brivono.hightarget.R;
import common.ui.DialogUtils;
import common.util.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * One dialog is created per adapter and shared by every row's request; the callback dismisses
     * it when the reply arrives.
     */
    public ProgressDialog progressDialog;
    public MessageHelper alertHelper;
    public SessionManager session;
    public ArrayList<Quiz> quizzes = new ArrayList<>();
    public Context context;

    public QuizReportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        progressDialog = DialogUtils.createProgressDialog(context);
        alertHelper = new MessageHelper();
        session = new SessionManager(context);
    }


    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.custom_quiz_report,parent,false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder viewHolder = (ReportViewHolder)holder;
        Quiz quiz = quizzes.get(position);
        viewHolder.titleText.setText(quiz.name);
        viewHolder.dateText.setText(quiz.date);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleText,dateText;
        public RelativeLayout reportLayout;

        public ReportViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtQuizName);
            dateText = view.findViewById(R.id.txtDate);

            reportLayout = view.findViewById(R.id.rlViewReport);
            reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Quiz quiz = quizzes.get(getAdapterPosition());
                    HashMap<String,String> params = ApiUtils.createParams(progressDialog);
                    // The user id is read from the stored session at tap time.
                    params.put("userid",session.getUserDetails().get("userid"));
                    params.put("report_id",quiz.reportId);
                    params.put("quiz_id",quiz.quizId);
                    // The callback captures this row's `Quiz`, so the result screen gets the quiz
                    // that was tapped even if the list changes before the reply.
                    ServerRequest request = new ServerRequest(context, "https://new10.quizportal.example/Login/mobileapp/getQuizSolutionNew",params,new QuizSolutionCallback(QuizReportAdapter.this,quiz));
                    request.send();
                }
            });

        }


    }

}
