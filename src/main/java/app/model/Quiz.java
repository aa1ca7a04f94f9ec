/*
 * Holds one quiz attempt's report as plain strings: the counts of total, skipped, correct and
 * wrong answers, the date and the times. Nothing here parses or checks any field.
 */
package app.model;

public class Quiz {
    public String reportId, quizId, name, total, skipped, correct, wrong, date, totalTime, remainTime;

    public Quiz(String reportId, String quizId, String name, String total, String skipped,
                String correct, String wrong, String date, String totalTime, String remainTime) {
        this.reportId = reportId;
        this.quizId = quizId;
        this.name = name;
        this.total = total;
        this.skipped = skipped;
        this.correct = correct;
        this.wrong = wrong;
        this.date = date;
        this.totalTime = totalTime;
        this.remainTime = remainTime;
    }
}
