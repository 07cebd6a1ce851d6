/*
 * Leaves the splash screen for InstituteUrlActivity with a fade, then finishes the splash so Back
 * does not return to it.
 */
package app.base;

import com.ixnorex.thinkexam.activities.InstituteUrlActivity;
import com.ixnorex.thinkexam.activities.SplashActivity;

public final class SplashInstituteRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashInstituteRunnable(SplashActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        activity.startActivityWithFade(InstituteUrlActivity.class);
        activity.finish();
    }
}
