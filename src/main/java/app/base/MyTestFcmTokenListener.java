package app.base;

import android.util.Log;

import com.ixnorex.thinkexam.activities.MyTest;

import f.h.b.r.l_2;

import app.util.AppPrefs;

public final class MyTestFcmTokenListener implements f.h.a.b.i.d_2 {
    public final MyTest activity;

    public MyTestFcmTokenListener(MyTest activity) { this.activity = activity; }

    @Override
    public final void d(f.h.a.b.i.j_2 task) {
        // On failure only a warning is logged; fcmToken and the stored str_fcmid keep their old
        // values.
        if (!task.v()) {
            Log.w("QuizDesk Get FCM ID", "getInstanceId failed", task.q());
            return;
        }

        activity.fcmToken = ((l_2) task.r()).a();
        AppPrefs.getInstance(activity.appContext).putString2("str_fcmid", activity.fcmToken);
    }
}
