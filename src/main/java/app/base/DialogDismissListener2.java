/*
 * View click listener that closes the held dialog by first cancelling it, which fires its cancel
 * listener, and then dismissing it.
 */
package app.base;

public final class DialogDismissListener2 implements android.view.View.OnClickListener {

    public final android.app.Dialog dialog;

    public DialogDismissListener2(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.dialog.cancel();
        this.dialog.dismiss();
    }
}
