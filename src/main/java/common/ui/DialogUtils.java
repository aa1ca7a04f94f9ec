/*
 * Creates a progress dialog that is ready but not yet shown, with a fixed wait message; the back
 * key cannot cancel it.
 */
package common.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds the progress dialog every screen shows while a request runs.
 */
public class DialogUtils {

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
