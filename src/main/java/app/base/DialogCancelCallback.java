/*
 * Cancel listener that, whenever the dialog it is attached to is cancelled, also cancels and then
 * dismisses the separately held dialog.
 */
package app.base;

public final class DialogCancelCallback implements android.content.DialogInterface.OnCancelListener {

    public final android.app.Dialog dialog;

    public DialogCancelCallback(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(android.content.DialogInterface dialogInterface) {
        this.dialog.cancel();
        this.dialog.dismiss();
    }
}
