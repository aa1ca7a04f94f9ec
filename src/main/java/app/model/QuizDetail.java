package app.model;

public class QuizDetail {
    /**
     * All values, totalTime and remainTime included, are kept as unparsed strings.
     */
    public String name, photo, rank, totalTime, remainTime, correct;

    public QuizDetail(String name, String photo, String rank,
                      String totalTime, String remainTime, String correct) {
        this.name = name;
        this.photo = photo;
        this.rank = rank;
        this.totalTime = totalTime;
        this.remainTime = remainTime;
        this.correct = correct;
    }
}
