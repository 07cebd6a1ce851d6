/*
 * Dialog button listener that ends the held institute URL activity when pressed. It calls only
 * finish() and does not dismiss the dialog itself.
 */
package app.base;

public final class InstituteFinishListener implements android.content.DialogInterface.OnClickListener {

    public final com.ixnorex.thinkexam.activities.InstituteUrlActivity activity;

    public InstituteFinishListener(com.ixnorex.thinkexam.activities.InstituteUrlActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(android.content.DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
