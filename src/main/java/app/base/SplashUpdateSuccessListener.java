/*
 * Success callback for a VersionCheckTask that casts its result to a and chooses between two
 * paths. It either hands the result, the maintenance state and the activity's updater to
 * maintenanceChecker.handleUpdate, or it runs the same plain checkMaintenance call as the failure
 * callback.
 */
package app.base;

import com.ixnorex.thinkexam.activities.SplashActivity;

import f.h.a.d.a.a.a;

public final class SplashUpdateSuccessListener implements f.h.a.d.a.i.c_2 {

    public final SplashActivity.VersionCheckTask outer;

    public SplashUpdateSuccessListener(SplashActivity.VersionCheckTask outer) {
        this.outer = outer;
    }

    @Override
    public final void b(Object result) {
        SplashActivity.VersionCheckTask task = this.outer;

        a updateInfo = (a) result;
        // Only a result whose r() returns 2 goes to handleUpdate. Any other value, such as 0 or 1,
        // takes the plain maintenance check.
        if (updateInfo.r() == 2) {
            SplashActivity splash = task.activity;
            splash.maintenanceChecker.handleUpdate(
                splash.maintenance, splash.maintenanceText, SplashActivity.getUpdater(splash), updateInfo);
        } else {
            SplashActivity splash = task.activity;
            splash.checkMaintenance(splash.maintenance, splash.maintenanceText);
        }
    }
}
