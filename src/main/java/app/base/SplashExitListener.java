/*
 * Finishes SplashActivity when the dialog button this listener is attached to is pressed; which
 * button was pressed does not matter.
 */
package app.base;

import android.content.DialogInterface;

import com.ixnorex.thinkexam.activities.SplashActivity;

public final class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
