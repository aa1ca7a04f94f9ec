/*
 * Runnable that stops the pull-to-refresh spinner on the result list screen by setting the
 * activity's refreshLayout to not refreshing.
 */
package app.activity.callbacks;

import com.brivono.hightarget.activity.ResultListActivity;

public class ResultListRefresher implements Runnable {
    public final ResultListActivity activity;

    public ResultListRefresher(ResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
