/*
 * Confirms logout. It cancels the dialog, clears every stored session value and restarts the app
 * at HomeActivity as the only activity in a fresh task.
 */
package app.activity.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import app.net.api.SessionManager;

import com.brivono.hightarget.activity.BaseActivity;
import com.brivono.hightarget.activity.HomeActivity;

public class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public LogoutDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        SessionManager sessionManager = activity.sessionManager;
        sessionManager.editor.clear();
        // commit makes the clear take effect before HomeActivity is launched.
        sessionManager.editor.commit();
        Intent intent = new Intent(sessionManager.context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK with NEW_TASK drops every existing activity, so Back cannot return to
        // logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sessionManager.context.startActivity(intent);
    }
}
