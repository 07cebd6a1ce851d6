/*
 * When run, passes the app name, the given message and a LogoutClickListener holding dbHelper,
 * tied to R.string.logout, into the d.b.k.d_2.a call chain created on
 * MyApplication.currentActivity, with false given first.
 */
package app.util;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.helper.MyApplication;

public final class LogoutPrompt implements Runnable {
    public final String message;
    public final DBHelper dbHelper;

    @Override
    public final void run() {
        String message = this.message;
        DBHelper dbHelper = this.dbHelper;
        int state = LogoutHandler.state;
        new d.b.k.d_2.a(MyApplication.currentActivity).d(false).K(MyApplication.currentActivity.getString(R.string.app_name)).n(message)
                .B(R.string.logout, new LogoutClickListener(dbHelper)).O();
    }

    public LogoutPrompt(String message, DBHelper dbHelper) {
        this.message = message;
        this.dbHelper = dbHelper;
    }
}
