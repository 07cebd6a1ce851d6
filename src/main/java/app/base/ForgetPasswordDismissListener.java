/*
 * Stateless dialog button listener, shared as one instance, that closes whichever dialog delivered
 * the click by dismissing and then cancelling it.
 */
package app.base;

public final class ForgetPasswordDismissListener implements android.content.DialogInterface.OnClickListener {

    public static final ForgetPasswordDismissListener INSTANCE = new ForgetPasswordDismissListener();
    @Override public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
