/*
 * Receives the reply to the company info screen's request. On success the returned string is
 * rendered as HTML in the activity's WebView; on error the message appears in a long Snackbar on
 * rootLayout. The progress bar is hidden on both paths.
 */
package app.activity.callbacks;

import android.view.View;

import com.brivono.hightarget.activity.CompanyInfoActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.net.api.ResponseListener;

public class CompanyInfoResponseHandler implements ResponseListener {
    public final CompanyInfoActivity activity;

    public CompanyInfoResponseHandler(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.progressBar.setVisibility(View.GONE);
        Snackbar.make(activity.rootLayout, error, BaseTransientBottomBar.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String result) {
        activity.webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        activity.progressBar.setVisibility(View.GONE);
    }
}
