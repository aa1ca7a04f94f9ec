/*
 * Handles the reply to one report's solution request. It builds a `QuizQuestion` for each entry of
 * the "questions" array, then opens `QuizResultActivity` with those questions, the summary fields
 * of the captured `Quiz`, and the "total_user" and "rank" values from the reply. The shared
 * progress dialog is dismissed on success, on a JSON error (after a parse-error toast, with no
 * screen opened) and on a request error.
 */
package app.adapter;

import android.content.Intent;

import app.model.Quiz;
import app.model.QuizQuestion;
import app.net.api.ResponseListener;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.QuizResultActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizSolutionCallback implements ResponseListener {

    public final QuizReportAdapter adapter;
    public final Quiz quiz;


    public QuizSolutionCallback(QuizReportAdapter adapter,Quiz quiz) {
        this.adapter = adapter;
        this.quiz = quiz;
    }

    @Override
    public void onSuccess(String results) {
        try {

            JSONObject jsonResults = new JSONObject(results);
            ArrayList<QuizQuestion> questions = new ArrayList<>();
            JSONArray questionsArr = jsonResults.getJSONArray("questions");

            for (int i=0;i<questionsArr.length();i++) {
                QuizQuestion item;
                JSONObject obj = questionsArr.getJSONObject(i);

                // Every field is required: a missing key throws `JSONException` and abandons the
                // whole list. `selectedId` is -1, so no radio is pre-checked. A non-numeric status
                // or user answer throws `NumberFormatException`, which the JSON handler does not
                // catch.
                item = new QuizQuestion(obj.getString("id"),obj.getString("question"),
                        obj.getString("image"),obj.getString("option1"),obj.getString("option2"),
                        obj.getString("option3"),obj.getString("option4"),obj.getString("answer"),
                        obj.getString("instruction"),obj.getString("explanation"),
                        Integer.parseInt(obj.getString("answer_status")),-1,
                        Integer.parseInt(obj.getString("user_answer")));

                questions.add(item);
            }

            Intent intent = new Intent(adapter.context, QuizResultActivity.class);
            // The list is sent as a Serializable extra.
            intent.putExtra("questionList",questions);
            intent.putExtra("quiz_id",quiz.quizId);
            intent.putExtra("quiz_name",quiz.name);
            // `totalTime` is multiplied by 1000, so "90" becomes "90000"; the raw value also goes
            // out as "total_time".
            intent.putExtra("quiz_time",String.valueOf(Integer.parseInt(quiz.totalTime) * 1000));
            intent.putExtra("total",String.valueOf(questions.size()));
            intent.putExtra("total_time",quiz.totalTime);
            intent.putExtra("remain_time",quiz.remainTime);
            intent.putExtra("correct",quiz.correct);
            intent.putExtra("wrong",quiz.wrong);
            intent.putExtra("skipped",quiz.skipped);
            intent.putExtra("leader_total_users",jsonResults.getString("total_user"));
            intent.putExtra("leader_rank",jsonResults.getString("rank"));
            // The leaderboard point value reuses the quiz's correct count.
            intent.putExtra("leader_point",quiz.correct);
            intent.putExtra("leader_total_time",quiz.totalTime);
            intent.putExtra("leader_remain_time",quiz.remainTime);
            try {
                // Reformats the stored date from "yyyy-MM-dd hh:mm:ss" to "dd-MM-yyyy". If parsing
                // fails, "quiz_date" is simply left out and the screen still opens.
                intent.putExtra("quiz_date",
                        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).parse(quiz.date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapter.context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.alertHelper.showToast(adapter.context, adapter.context.getString(R.string.parse_error));
        }
        // Runs after both the successful path and the JSON-error path.
        adapter.progressDialog.dismiss();
    }

    @Override
    public void onError(String error) {
        adapter.progressDialog.dismiss();
        adapter.alertHelper.showToast(adapter.context,error);
    }
}
