package app.activity.callbacks;

import com.brivono.hightarget.activity.PostActivity;

/**
 * Runnable that turns off the refresh indicator on PostActivity's refreshLayout and does nothing
 * else.
 */
public class PostRefreshTask implements Runnable {

    private final PostActivity activity;

    public PostRefreshTask(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
