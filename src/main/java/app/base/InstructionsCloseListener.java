/*
 * Dialog button listener that dismisses the pressed dialog and finishes the Instructions activity.
 * Unlike InstructionsAcceptListener, it does not hide the progress dialog first.
 */
package app.base;

import com.ixnorex.thinkexam.activities.InstructionsDialogs;

public final class InstructionsCloseListener implements android.content.DialogInterface.OnClickListener {

    public final InstructionsDialogs outer;

    public InstructionsCloseListener(InstructionsDialogs outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.instructions.finish();
    }
}
