package app.model;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable; all three are Strings.
 */
public class Question implements Serializable {
    public String question, answer, explanation;

    public Question(String question, String answer, String explanation) {
        this.question = question;
        this.answer = answer;
        this.explanation = explanation;
    }
}
