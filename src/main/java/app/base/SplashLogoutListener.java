/*
 * Dialog button listener that closes the dialog, then removes four stored preference keys (request
 * URL, public key, client id and access token), and finally finishes the splash activity.
 */
package app.base;

import app.util.AppPrefs;

public final class SplashLogoutListener implements android.content.DialogInterface.OnClickListener {

    public final com.ixnorex.thinkexam.activities.SplashActivity activity;

    public SplashLogoutListener(com.ixnorex.thinkexam.activities.SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        // Each key is removed with its own call. Any key that is not listed here stays stored
        // after this logout.
        AppPrefs.getInstance(activity.appContext).remove("requestUrl");
        AppPrefs.getInstance(activity.appContext).remove("PUBLIC_KEY");
        AppPrefs.getInstance(activity.appContext).remove("clientId");
        AppPrefs.getInstance(activity.appContext).remove("ACCESS_TOKEN");
        activity.finish();
    }
}
