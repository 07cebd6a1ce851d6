package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import android.content.IntentSender;

import java.util.Objects;

/**
 * On success, when updateAvailability() returns 3, asks the manager to start the update flow on the host activity.
 * It passes 0 and AppUpdateHost.UPDATE_REQUEST so the host can match the result.
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateHost host;
    public final AppUpdateManager updateManager;

    @Override
    public final void onSuccess(AppUpdateInfo obj) {
        AppUpdateHost host = this.host;
        AppUpdateManager manager = this.updateManager;
        AppUpdateInfo appUpdateInfo = obj;
        Objects.requireNonNull(host);
        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                manager.startUpdateFlowForResult(appUpdateInfo, 0, host.activity, AppUpdateHost.UPDATE_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public UpdateSuccessListener(AppUpdateHost host, AppUpdateManager updateManager) {
        this.host = host;
        this.updateManager = updateManager;
    }
}
