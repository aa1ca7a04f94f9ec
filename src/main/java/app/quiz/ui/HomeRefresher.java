/*
 * Runnable posted by HomeFragment's load callbacks to turn its swipe-refresh spinner off.
 */
package app.quiz.ui;

public class HomeRefresher implements Runnable {

  public final HomeFragment fragment;

  public HomeRefresher(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }

}
