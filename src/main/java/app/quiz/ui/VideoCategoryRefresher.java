/*
 * Runnable posted by VideoCategoryFragment's load callbacks to turn its swipe-refresh spinner off.
 */
package app.quiz.ui;

public class VideoCategoryRefresher implements Runnable {

  public final VideoCategoryFragment fragment;

  public VideoCategoryRefresher(VideoCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }

}
