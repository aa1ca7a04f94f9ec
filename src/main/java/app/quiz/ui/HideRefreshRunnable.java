/*
 * Stops the refresh spinner of the given ProfileQuizFragment when run; it is posted to that view's
 * queue.
 */
package app.quiz.ui;

public class HideRefreshRunnable implements Runnable {
    public final ProfileQuizFragment fragment;

    public HideRefreshRunnable(ProfileQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
