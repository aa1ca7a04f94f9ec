/*
 * Runnable posted by QuizCategoryFragment's load callbacks to turn its swipe-refresh spinner off.
 */
package app.quiz.ui;

public class QuizCategoryRefresher implements Runnable {

  public final QuizCategoryFragment fragment;

  public QuizCategoryRefresher(QuizCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }

}
