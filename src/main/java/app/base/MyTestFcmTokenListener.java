/*
 * Receives the Firebase instance ID result for MyTest. On success it keeps the token both in the
 * activity's fcmId field and in preferences under str_fcmid.
 */
package app.base;

import android.util.Log;

import com.ixnorex.thinkexam.activities.MyTest;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.util.AppPrefs;

public final class MyTestFcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    public final MyTest activity;

    public MyTestFcmTokenListener(MyTest activity) { this.activity = activity; }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        // On failure only a warning is logged; fcmId and the stored str_fcmid keep their old
        // values.
        if (!task.isSuccessful()) {
            Log.w("QuizDesk Get FCM ID", "getInstanceId failed", task.getException());
            return;
        }

        // getResult is read only after the success check, so the failure branch never reaches it.
        activity.fcmId = task.getResult().getToken();
        AppPrefs.getInstance(activity.appContext).putString("str_fcmid", activity.fcmId);
    }
}
