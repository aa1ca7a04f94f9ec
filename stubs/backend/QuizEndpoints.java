// Backend replacement (see BackendServer): the endpoints of the quiz screens.
// Data "quiz": "quizzes" (quiz id -> ques_time and questions with their answers), "reports" (every saved
// first attempt, as posted, with id and date) and "results" (result category id -> result rows).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

class QuizEndpoints {

    static final String[] REPORT_FIELDS = {"userid", "quiz_id", "quiz_name", "total_ques", "correct_ques", "wrong_ques",
            "skip_ques", "total_time", "remain_time"};

    static void register(BackendServer server) {
        JSONObject quiz = server.data.optJSONObject("quiz");
        server.endpoints.put("checkNgetQuizQuestion", fields -> checkNgetQuizQuestion(quiz, fields));
        server.endpoints.put("saveReportQuizNew", fields -> saveReport(quiz, fields));
        server.endpoints.put("getQuizRank", fields -> quizRank(quiz, fields));
        server.endpoints.put("getQuizSolutionNew", fields -> quizSolution(quiz, fields));
        server.endpoints.put("getResultList", fields -> resultList(quiz, fields));
    }

    /** The result rows of one result category. */
    static String resultList(JSONObject quiz, Map<String, String> fields) throws JSONException {
        JSONArray rows = quiz.getJSONObject("results").optJSONArray(fields.get("category"));
        return new JSONObject().put("result", rows == null ? new JSONArray() : rows).toString();
    }

    static JSONArray questions(JSONObject quiz, String quizId) throws JSONException {
        JSONObject one = quiz.getJSONObject("quizzes").optJSONObject(quizId);
        return one == null ? new JSONArray() : one.getJSONArray("questions");
    }

    /** The report a user saved for a quiz, or null. */
    static JSONObject report(JSONObject quiz, String userid, String quizId) throws JSONException {
        JSONArray reports = quiz.getJSONArray("reports");
        for (int i = 0; i < reports.length(); i++) {
            JSONObject report = reports.getJSONObject(i);
            if (report.getString("userid").equals(userid) && report.getString("quiz_id").equals(quizId)) return report;
        }
        return null;
    }

    /** Result "2" with the saved report for a quiz the user took, else "1" with the questions and seconds per question. */
    static String checkNgetQuizQuestion(JSONObject quiz, Map<String, String> fields) throws JSONException {
        String quizId = fields.get("category");
        JSONObject report = report(quiz, fields.get("userid"), quizId);
        if (report != null) {
            return new JSONObject().put("result", "2").put("detail", report).put("questions", questions(quiz, quizId)).toString();
        }
        JSONObject one = quiz.getJSONObject("quizzes").optJSONObject(quizId);
        return new JSONObject().put("result", "1").put("ques_time", one == null ? "0" : one.getString("ques_time"))
                .put("quiz_question", questions(quiz, quizId)).toString();
    }

    /** Keeps the posted report (questionList as an array) and answers its rank among the quiz's reports. */
    static String saveReport(JSONObject quiz, Map<String, String> fields) throws JSONException {
        JSONArray reports = quiz.getJSONArray("reports");
        JSONObject report = new JSONObject().put("id", String.valueOf(reports.length() + 1));
        for (String field : REPORT_FIELDS) report.put(field, fields.get(field));
        report.put("questionList", new JSONArray(fields.get("questionList")));
        report.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        reports.put(report);
        return rank(quiz, report).put("result", "1").toString();
    }

    /** The rank of the user's saved first attempt, with its counts and times. */
    static String quizRank(JSONObject quiz, Map<String, String> fields) throws JSONException {
        JSONObject report = report(quiz, fields.get("userid"), fields.get("quiz_id"));
        if (report == null) return new JSONObject().put("result", "0").toString();
        return rank(quiz, report).put("result", "1").put("correct_ques", report.getString("correct_ques"))
                .put("total_time", report.getString("total_time")).put("remain_time", report.getString("remain_time")).toString();
    }

    /** The quiz's questions with the user's answers from one report, and that report's rank. */
    static String quizSolution(JSONObject quiz, Map<String, String> fields) throws JSONException {
        JSONArray reports = quiz.getJSONArray("reports");
        for (int i = 0; i < reports.length(); i++) {
            JSONObject report = reports.getJSONObject(i);
            if (!report.getString("id").equals(fields.get("report_id")) || !report.getString("userid").equals(fields.get("userid"))) continue;
            JSONArray questions = questions(quiz, report.getString("quiz_id"));
            JSONArray answers = report.getJSONArray("questionList");
            JSONArray solved = new JSONArray();
            for (int q = 0; q < questions.length(); q++) {
                JSONObject question = new JSONObject(questions.getJSONObject(q).toString());
                int userAnswer = 0;
                for (int a = 0; a < answers.length(); a++) {
                    if (answers.getJSONObject(a).getString("question_id").equals(question.getString("id"))) {
                        userAnswer = answers.getJSONObject(a).getInt("user_answer");
                    }
                }
                int status = userAnswer == 0 ? 0 : String.valueOf(userAnswer).equals(question.getString("answer")) ? 1 : 2;
                solved.put(question.put("user_answer", String.valueOf(userAnswer)).put("answer_status", String.valueOf(status)));
            }
            return rank(quiz, report).put("questions", solved).toString();
        }
        return new JSONObject().put("result", "0").toString();
    }

    /**
     * rank = 1 + the reports of the same quiz that are better (more correct answers, or as many in less used
     * time, total_time - remain_time); total_user = the quiz's reports.
     */
    static JSONObject rank(JSONObject quiz, JSONObject report) throws JSONException {
        JSONArray reports = quiz.getJSONArray("reports");
        int rank = 1, total = 0;
        for (int i = 0; i < reports.length(); i++) {
            JSONObject other = reports.getJSONObject(i);
            if (!other.getString("quiz_id").equals(report.getString("quiz_id"))) continue;
            total++;
            int correct = other.getInt("correct_ques") - report.getInt("correct_ques");
            if (correct > 0 || correct == 0 && used(other) < used(report)) rank++;
        }
        return new JSONObject().put("rank", String.valueOf(rank)).put("total_user", String.valueOf(total));
    }

    static int used(JSONObject report) throws JSONException {
        return report.getInt("total_time") - report.getInt("remain_time");
    }
}
