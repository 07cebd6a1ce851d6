package app.util;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.ixnorex.thinkexam.activities.SplashActivity;

/**
 * Runs the store's flexible in-app update for the launch screen. A finished download is installed,
 * and a failed or cancelled one goes on to the maintenance check.
 */
public class AppUpdateHost {

    public static final int UPDATE_REQUEST = 1502;

    public final SplashActivity activity;

    public AppUpdateHost(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleStatus(String maintenance, String maintenanceText, AppUpdateManager updater, AppUpdateInfo updateInfo) {
        updater.registerListener(new UpdateStateListener(this, updater, maintenance, maintenanceText));
        try {
            updater.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            activity.checkMaintenance(maintenance, maintenanceText);
        }
    }

    /**
     * Brings back an update that was started before the screen went away.
     */
    public void resumeUpdates(AppUpdateManager updater) {
        updater.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, updater));
    }
}
