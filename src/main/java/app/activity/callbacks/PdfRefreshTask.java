package app.activity.callbacks;

import com.brivono.hightarget.activity.PdfActivity;

/**
 * Runnable that turns off the refresh indicator on PdfActivity's refreshLayout and does nothing
 * else.
 */
public class PdfRefreshTask implements Runnable {

    private final PdfActivity activity;

    public PdfRefreshTask(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
