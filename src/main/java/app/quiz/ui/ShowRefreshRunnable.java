/*
 * Hides the fragment's error text and starts its refresh spinner, run from the view queue at the
 * start of each quiz load.
 */
package app.quiz.ui;

import android.view.View;

public class ShowRefreshRunnable implements Runnable {
    public final ProfileQuizFragment fragment;

    public ShowRefreshRunnable(ProfileQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.errorText.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(true);
    }
}
