/*
 * Stateless dialog button listener that dismisses the dialog, with one shared instance for every
 * caller.
 */
package app.util;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener instance = new DismissListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
