/*
 * Runnable that stops the pull-to-refresh spinner on PdfMainCategoryActivity's refreshLayout. It
 * changes no data.
 */
package app.activity.callbacks;

import com.brivono.hightarget.activity.PdfMainCategoryActivity;

public class PdfMainRefreshTask implements Runnable {

    private final PdfMainCategoryActivity activity;

    public PdfMainRefreshTask(PdfMainCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
