package app.util;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.InstallState;

import java.util.Objects;

/**
 * Reacts to install state codes. 11 calls manager.b(), while 6 or 5 pass the stored title and
 * message to checkMaintenance on the host activity. Other codes are ignored.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final AppUpdateHost host;
    public final AppUpdateManager updateManager;
    public final String titleText;
    public final String messageText;

    @Override
    public final void onStateUpdate(InstallState obj) {
        AppUpdateHost host = this.host;
        AppUpdateManager manager = this.updateManager;
        String title = this.titleText;
        String message = this.messageText;
        InstallState installState = obj;
        Objects.requireNonNull(host);
        if (installState.installStatus() == 11) {
            manager.completeUpdate();
        } else if (installState.installStatus() == 6 || installState.installStatus() == 5) {
            host.activity.checkMaintenance(title, message);
        }
    }

    public UpdateStateListener(AppUpdateHost host, AppUpdateManager updateManager, String titleText, String messageText) {
        this.host = host;
        this.updateManager = updateManager;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
