/*
 * Dismisses the dialog whose button was clicked; a single shared instance serves every dialog,
 * since it keeps no state.
 */
package app.base;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
