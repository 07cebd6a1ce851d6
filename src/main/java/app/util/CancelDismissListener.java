/*
 * Dialog button listener that only dismisses the dialog. It holds no state, so callers share one
 * instance.
 */
package app.util;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnClickListener {

    public static final CancelDismissListener instance = new CancelDismissListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
