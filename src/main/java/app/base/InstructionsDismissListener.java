/*
 * Dismiss listener that hides the Instructions screen's progress dialog whenever its dialog
 * closes, whether it is dismissed or cancelled, because Android reports both as a dismissal.
 */
package app.base;

import com.ixnorex.thinkexam.activities.Instructions;
import com.ixnorex.thinkexam.activities.InstructionsDialogs;

public final class InstructionsDismissListener implements android.content.DialogInterface.OnDismissListener {

    public final InstructionsDialogs outer;

    public InstructionsDismissListener(InstructionsDialogs outer) {
        this.outer = outer;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialog) {
        Instructions.hideProgressDialog(this.outer.instructions);
    }
}
