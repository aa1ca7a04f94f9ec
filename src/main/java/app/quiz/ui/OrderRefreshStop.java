/*
 * Runnable posted by both order-load callbacks to turn the swipe spinner off.
 */
package app.quiz.ui;

public class OrderRefreshStop implements Runnable {

  public final OrderFragment fragment;

  public OrderRefreshStop(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }
}
