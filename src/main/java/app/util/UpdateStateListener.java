package app.util;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.Objects;

/**
 * Reacts to install states. DOWNLOADED calls completeUpdate(), while CANCELED or FAILED pass the
 * stored title and message to checkMaintenance on the host activity. Other states are ignored.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final AppUpdateHost host;
    public final AppUpdateManager updateManager;
    public final String titleText;
    public final String messageText;

    @Override
    public final void onStateUpdate(InstallState installState) {
        Objects.requireNonNull(host);
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            updateManager.completeUpdate();
        } else if (installState.installStatus() == InstallStatus.CANCELED || installState.installStatus() == InstallStatus.FAILED) {
            host.activity.checkMaintenance(titleText, messageText);
        }
    }

    public UpdateStateListener(AppUpdateHost host, AppUpdateManager updateManager, String titleText, String messageText) {
        this.host = host;
        this.updateManager = updateManager;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
