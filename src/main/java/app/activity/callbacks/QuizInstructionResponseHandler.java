/*
 * Loads a quiz's questions for the instruction screen from a JSON reply that has two shapes. A
 * "result" of "1" reads a fresh quiz from "quiz_question" and sets fromSource to "direct"; "2"
 * reads "questions" plus a "detail" object and sets "reattempt". In both cases each item becomes a
 * QuizQuestion appended to activity.questions. The screen then shows either the no-question
 * message or the quiz name, count, total duration, instructions and start button. The progress
 * dialog is dismissed after success, a parse failure or any other result value.
 */
package app.activity.callbacks;

import android.view.View;

import app.model.QuizQuestion;
import app.net.api.ResponseListener;

import com.brivono.hightarget.activity.QuizInstructionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizInstructionResponseHandler implements ResponseListener {
    public final QuizInstructionActivity activity;

    public QuizInstructionResponseHandler(QuizInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        // Request failures are shown in the activity's errorTextView rather than in a Snackbar,
        // and that view is made visible here.
        activity.errorTextView.setText(error);
        activity.errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            if(jsonObject.getString("result").equals("1")) {
                activity.fromSource = "direct";

                JSONArray array = jsonObject.getJSONArray("quiz_question");
                for(int i=0; i<array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Every question starts with the same fixed trailing values 0, -1 and 0,
                    // whatever the server sent.
                    QuizQuestion quizQuestion = new QuizQuestion(
                            object.getString("id"),
                            object.getString("question"),
                            object.getString("image"),
                            object.getString("option1"),
                            object.getString("option2"),
                            object.getString("option3"),
                            object.getString("option4"),
                            object.getString("answer"),
                            object.getString("instruction"),
                            object.getString("explanation"),
                            0,
                            -1,
                            0);
                    activity.questions.add(quizQuestion);
                }

                // Questions are appended to whatever the list already held, so this count includes
                // any earlier entries.
                if(activity.questions.size() <= 0) {
                    activity.noQuestionTextView.setVisibility(View.VISIBLE);
                } else {
                    activity.quizNameTextView.setText(activity.getIntent().getStringExtra("category_name"));
                    activity.totalQuestionsTextView.setText(String.valueOf(activity.questions.size()));
                    // A direct quiz's length comes from a per-question time: ques_time "30" with
                    // 10 questions gives quizTime 30 * 10 * 1000 = 300000.
                    int secondsPerQuestion = Integer.parseInt(jsonObject.getString("ques_time"));
                    activity.quizTime = (secondsPerQuestion * activity.questions.size()) * 1000;
                    activity.totalDurationTextView.setText(QuizInstructionActivity.formatDuration(activity, activity.quizTime));
                    activity.instructionLayout.setVisibility(View.VISIBLE);
                    activity.startQuizButton.setVisibility(View.VISIBLE);
                }

            } else if(jsonObject.getString("result").equals("2")) {
                activity.fromSource = "reattempt";
                JSONObject quizObject = jsonObject.getJSONObject("detail");
                JSONArray array = jsonObject.getJSONArray("questions");
                for(int i=0; i<array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    QuizQuestion quizQuestion = new QuizQuestion(
                            object.getString("id"),
                            object.getString("question"),
                            object.getString("image"),
                            object.getString("option1"),
                            object.getString("option2"),
                            object.getString("option3"),
                            object.getString("option4"),
                            object.getString("answer"),
                            object.getString("instruction"),
                            object.getString("explanation"),
                            0,
                            -1,
                            0);
                    activity.questions.add(quizQuestion);
                }

                if(activity.questions.size() <= 0) {
                    activity.noQuestionTextView.setVisibility(View.VISIBLE);
                } else {
                    activity.quizNameTextView.setText(quizObject.getString("quiz_name"));
                    activity.totalQuestionsTextView.setText(String.valueOf(activity.questions.size()));
                    // A reattempt instead uses the stored total_time from detail scaled by 1000:
                    // "300" gives 300000, whatever the question count.
                    activity.quizTime = Long.parseLong(quizObject.getString("total_time")) * 1000L;
                    activity.totalDurationTextView.setText(QuizInstructionActivity.formatDuration(activity, activity.quizTime));
                    activity.instructionLayout.setVisibility(View.VISIBLE);
                    activity.startQuizButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // Parse failures are only printed, so no error text appears, and questions added
            // before the failure stay in the list.
            e.printStackTrace();
        }

        activity.progressDialog.dismiss();
    }
}
