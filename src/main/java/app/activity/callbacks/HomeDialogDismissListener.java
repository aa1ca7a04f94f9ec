/*
 * Click listener that cancels the home screen's alertDialog; the guard means a click after the
 * dialog has closed does nothing.
 */
package app.activity.callbacks;

import android.view.View;

import com.brivono.hightarget.activity.HomeActivity;

public class HomeDialogDismissListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.alertDialog.isShowing())
            activity.alertDialog.cancel();
    }
}
