/*
 * Carries one question with its four options, answer, instruction and explanation, plus three int
 * fields for the user's progress on it. It is Serializable, so it can be put into an Intent or
 * Bundle.
 */
package app.model;

import java.io.Serializable;

public class QuizQuestion implements Serializable {
    public String questionId, question, image, option1, option2, option3, option4,
            answer, instruction, explanation;
    /**
     * Per-question state chosen by the caller; the constructor stores these values as given, with
     * no range checks.
     */
    public int answerStatus, selectedId, userAnswer;

    public QuizQuestion(String questionId, String question, String image,
                        String option1, String option2, String option3, String option4,
                        String answer, String instruction, String explanation,
                        int answerStatus, int selectedId, int userAnswer) {
        this.questionId = questionId;
        this.question = question;
        this.image = image;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.instruction = instruction;
        this.explanation = explanation;
        this.answerStatus = answerStatus;
        this.selectedId = selectedId;
        this.userAnswer = userAnswer;
    }
}
