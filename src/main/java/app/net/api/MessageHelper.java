/*
 * Shows a message for a long duration, either as a Snackbar anchored to a given view or as a Toast
 * from a context, and keeps no state of its own.
 */
package app.net.api;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class MessageHelper {

    public MessageHelper() {

    }

    public void showSnackbar(View view, String message) {
        Snackbar
                .make(view, message, Snackbar.LENGTH_LONG)
                .show();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
