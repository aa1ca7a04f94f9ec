/*
 * Runnable posted at the start of each order load: it hides the order error text and turns the
 * swipe spinner on.
 */
package app.quiz.ui;

import android.view.View;

public class OrderRefreshStart implements Runnable {

  public final OrderFragment fragment;

  @Override
  public void run() {
    fragment.errorText.setVisibility(View.GONE);
    fragment.refreshLayout.setRefreshing(true);
  }

  public OrderRefreshStart(OrderFragment fragment) {
    this.fragment = fragment;
  }
}
