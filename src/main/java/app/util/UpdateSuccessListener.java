package app.util;

import android.content.IntentSender;

import java.util.Objects;

/**
 * On success, when r() returns 3, asks the manager to start the update flow on the host activity.
 * It passes 0 and AppUpdateHost.requestCode so the host can match the result.
 */
public final class UpdateSuccessListener implements f.h.a.d.a.i.c_2 {
    public final AppUpdateHost host;
    public final f.h.a.d.a.a.b updateManager;

    @Override
    public final void b(Object obj) {
        AppUpdateHost host = this.host;
        f.h.a.d.a.a.b manager = this.updateManager;
        f.h.a.d.a.a.a appUpdateInfo = (f.h.a.d.a.a.a) obj;
        Objects.requireNonNull(host);
        if (appUpdateInfo.r() == 3) {
            try {
                manager.h(appUpdateInfo, 0, host.activity, AppUpdateHost.requestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public UpdateSuccessListener(AppUpdateHost host, f.h.a.d.a.a.b updateManager) {
        this.host = host;
        this.updateManager = updateManager;
    }
}
