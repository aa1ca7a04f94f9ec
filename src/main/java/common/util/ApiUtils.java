/*
 * Gathers three small helpers. createParams also shows the dialog it is given, so its caller must
 * dismiss that dialog when the request ends.
 */
package common.util;

import android.app.ProgressDialog;

import java.util.HashMap;

/**
 * Small helpers the screens share when they build requests and texts.
 */
public class ApiUtils {

    /** Shows the dialog while the request runs and gives a new, empty parameter map. */
    public static HashMap<String, String> createParams(ProgressDialog progressDialog) {
        progressDialog.show();
        return new HashMap<>();
    }

    public static StringBuilder buildUrl(String base) {
        return new StringBuilder(base);
    }

    public static String concat(String prefix, Object value) {
        // Plain concatenation, so a null value becomes the text "null".
        return prefix + value;
    }
}
