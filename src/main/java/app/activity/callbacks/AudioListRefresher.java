/*
 * Runnable that stops the pull-to-refresh spinner on the audio list screen by setting the
 * activity's refreshLayout to not refreshing.
 */
package app.activity.callbacks;

import com.brivono.hightarget.activity.AudioListActivity;

public class AudioListRefresher implements Runnable {
    public final AudioListActivity activity;

    public AudioListRefresher(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
