/*
 * Runnable that stops the pull-to-refresh spinner on the video list screen by setting the
 * activity's refreshLayout to not refreshing.
 */
package app.activity.callbacks;

import com.brivono.hightarget.activity.VideoListActivity;

public class VideoListRefresher implements Runnable {
    public final VideoListActivity activity;

    public VideoListRefresher(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
