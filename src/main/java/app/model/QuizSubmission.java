package app.model;

public class QuizSubmission {
    public String id, quizId, name, date;
    public org.json.JSONArray answers;

    /**
     * The parent argument is dropped; answers keeps the given JSONArray.
     */
    public QuizSubmission(String id, String quizId, String name,
                          String parent, String date, org.json.JSONArray answers) {
        this.id = id;
        this.quizId = quizId;
        this.name = name;
        this.date = date;
        this.answers = answers;
    }
}
