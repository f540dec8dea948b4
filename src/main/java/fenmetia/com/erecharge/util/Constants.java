/*
 * Holds one helper that builds a progress dialog, shows it at once and returns it; the caller
 * keeps it and must call dismiss().
 */
package fenmetia.com.erecharge.util;

import android.app.ProgressDialog;
import android.content.Context;

public class Constants {

    /**
     * Shows a loading dialog that only a dismiss() removes.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait ... ");
        // With cancelable off, back presses and outside taps leave it up.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
