package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import android.content.IntentSender;

import java.util.Objects;

/**
 * On success, when updateAvailability() returns DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, asks the manager to start
 * the update flow on the host activity. It passes AppUpdateType.FLEXIBLE and AppUpdateHost.UPDATE_REQUEST so the host
 * can match the result.
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateHost host;
    public final AppUpdateManager updateManager;

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        Objects.requireNonNull(host);
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, host.activity, AppUpdateHost.UPDATE_REQUEST);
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
