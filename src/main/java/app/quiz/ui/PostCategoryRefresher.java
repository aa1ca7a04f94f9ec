/*
 * Runnable posted by PostCategoryFragment's load callbacks to turn its swipe-refresh spinner off.
 */
package app.quiz.ui;

public class PostCategoryRefresher implements Runnable {

  public final PostCategoryFragment fragment;

  public PostCategoryRefresher(PostCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }

}
