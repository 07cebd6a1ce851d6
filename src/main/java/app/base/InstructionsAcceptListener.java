/*
 * Dialog button listener that hides the Instructions screen's progress dialog and then finishes
 * that activity. It reaches the activity through the helper's instructions field.
 */
package app.base;

import com.ixnorex.thinkexam.activities.Instructions;
import com.ixnorex.thinkexam.activities.InstructionsDialogs;

public final class InstructionsAcceptListener implements android.content.DialogInterface.OnClickListener {

    public final InstructionsDialogs outer;

    public InstructionsAcceptListener(InstructionsDialogs outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // The progress dialog is hidden before finish() so that it does not stay attached to an
        // activity that is closing.
        Instructions.hideProgressDialog(outer.instructions);
        outer.instructions.finish();
    }
}
