/*
 * Error callback for a VersionCheckTask. On any exception it skips update handling and goes
 * straight to the splash activity's maintenance check, using the stored maintenance flag and text.
 */
package app.base;

import com.ixnorex.thinkexam.activities.SplashActivity;

public final class SplashUpdateFailureListener implements f.h.a.d.a.i.b {

    public final SplashActivity.VersionCheckTask outer;

    public SplashUpdateFailureListener(SplashActivity.VersionCheckTask outer) {
        this.outer = outer;
    }

    @Override
    public final void c(Exception error) {
        SplashActivity splash = this.outer.activity;
        splash.checkMaintenance(splash.maintenance, splash.maintenanceText);
    }
}
