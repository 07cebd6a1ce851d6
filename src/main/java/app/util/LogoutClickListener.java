/*
 * Logs the user out when the dialog button is pressed. It deletes the stored tests for the saved
 * userEmail, clears every preference, then starts SplashActivity in a fresh task with fade
 * animations. Every step goes through MyApplication.currentActivity. If any step throws, the
 * exception is printed and the remaining steps are skipped.
 */
package app.util;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnorex.thinkexam.activities.SplashActivity;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.helper.MyApplication;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final DBHelper dbHelper;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DBHelper dbHelper = this.dbHelper;
        int state = LogoutHandler.state;
        try {
            // The email must be read before clear(), which would remove it.
            dbHelper.deleteAllTestsbyEmail(AppPrefs.getInstance(MyApplication.currentActivity).getString("userEmail", ""));
            AppPrefs.getInstance(MyApplication.currentActivity).clear();
            Intent intent = new Intent(MyApplication.currentActivity, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.currentActivity.startActivity(intent);
            ((d.b.k.e_2) MyApplication.currentActivity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LogoutClickListener(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }
}
