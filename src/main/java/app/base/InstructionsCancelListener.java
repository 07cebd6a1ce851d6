/*
 * Cancel listener that hides the Instructions screen's progress dialog when its dialog is
 * cancelled. It leaves the activity open, unlike the accept listener.
 */
package app.base;

import com.ixnorex.thinkexam.activities.Instructions;
import com.ixnorex.thinkexam.activities.InstructionsDialogs;

public final class InstructionsCancelListener implements android.content.DialogInterface.OnCancelListener {

    public final InstructionsDialogs outer;

    public InstructionsCancelListener(InstructionsDialogs outer) {
        this.outer = outer;
    }

    @Override
    public final void onCancel(android.content.DialogInterface dialog) {
        Instructions.hideProgressDialog(this.outer.instructions);
    }
}
