/*
 * Dialog button listener that cancels the dialog it is attached to, whatever button index is
 * reported.
 */
package app.activity.callbacks;

import android.content.DialogInterface;

import com.brivono.hightarget.activity.BaseActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(BaseActivity baseActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
