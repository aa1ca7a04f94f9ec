package app.model;

import java.io.Serializable;

/**
 * Serializable, so it can go into a Bundle. All seven fields are Strings; any new field must also
 * be serializable.
 */
public class QuestionDetail implements Serializable {
    public String question, optionA, optionB, optionC, optionD, answer, explanation;

    public QuestionDetail(String question, String optionA, String optionB,
                          String optionC, String optionD, String answer, String explanation) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.explanation = explanation;
    }
}
