/*
 * Dialog button listener that dismisses the dialog and then finishes the splash activity, so the
 * dialog is closed before the activity that hosts it goes away.
 */
package app.base;

public final class SplashExitListener2 implements android.content.DialogInterface.OnClickListener {

    public final com.ixnorex.thinkexam.activities.SplashActivity activity;

    public SplashExitListener2(com.ixnorex.thinkexam.activities.SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
