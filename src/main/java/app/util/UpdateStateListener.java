package app.util;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

/**
 * Reacts to install state codes. 11 calls manager.b(), while 6 or 5 pass the stored title and
 * message to checkMaintenance on the host activity. Other codes are ignored.
 */
public final class UpdateStateListener implements f.h.a.d.a.d.b {
    public final AppUpdateHost host;
    public final f.h.a.d.a.a.b updateManager;
    public final String titleText;
    public final String messageText;

    @Override
    public final void a(Object obj) {
        AppUpdateHost host = this.host;
        f.h.a.d.a.a.b manager = this.updateManager;
        String title = this.titleText;
        String message = this.messageText;
        InstallState installState = (InstallState) obj;
        Objects.requireNonNull(host);
        if (installState.d() == 11) {
            manager.b();
        } else if (installState.d() == 6 || installState.d() == 5) {
            host.activity.checkMaintenance(title, message);
        }
    }

    public UpdateStateListener(AppUpdateHost host, f.h.a.d.a.a.b updateManager, String titleText, String messageText) {
        this.host = host;
        this.updateManager = updateManager;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
