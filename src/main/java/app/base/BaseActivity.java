/*
 * Gives every screen that extends it shared plumbing: it points MyApplication.appContext at the
 * most recently created or resumed activity, owns one non-cancelable progress dialog, wraps
 * activity launches in fade transitions, checks storage access and runs logout. Logout is a chain.
 * showLogoutDialog asks for confirmation. logout then checks connectivity, shows the progress
 * dialog and sends the session-delete request. A success reply deletes the user's local tests,
 * removes ACCESS_TOKEN and restarts at LoginActivity in a cleared task. appContext is assigned in
 * onCreate, so the dialog, permission and logout helpers must only be called after it.
 */
package app.base;

import retrofit2.Call;
import retrofit2.Callback;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.LoginActivity;
import com.ixnorex.thinkexam.activities.NoInternetActivity;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.helper.MyApplication;
import com.ixnorex.thinkexam.pojos.CheckMobileNumberObject;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * Subclasses must call super.onCreate before using any helper here, because until then appContext
 * is null and every helper that reads it fails.
 */
public class BaseActivity extends AppCompatActivity {

    // This activity as a context, set in onCreate
    public Context appContext;

    // Shared progress dialog for network/blocking work
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so the dialog, permission and logout helpers below can use the field
        // instead of receiving a context.
        appContext = this;
        // Each created or resumed activity overwrites this; it is cleared when that activity is
        // destroyed.
        MyApplication.appContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the global reference back when the user returns to this activity, because another
        // activity may have overwritten it in the meantime.
        MyApplication.appContext = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the global only if it still points here; if A starts B and A is destroyed later,
        // the global keeps pointing at B.
        if (MyApplication.appContext == this) {
            MyApplication.appContext = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each call replaces any dialog already showing with a new one. Any exception is printed and
     * swallowed, so the caller carries on without a dialog.
     */
    public void showProgressDialog() {
        try {
            // Clear any previously opened dialog to avoid stacking multiple windows
            dismissProgressDialog();
            progressDialog = new Dialog(this, R.style.TransparentDialog);
            View dialogView = LayoutInflater.from(appContext).inflate(R.layout.layout_custom_progress_dialog, null);
            progressDialog.setContentView(dialogView);
            // The user cannot dismiss it
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so both network callbacks can
     * call it unconditionally; the field is kept and replaced on the next show.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the appcompat fade pair, matching finish(); the launch helpers below use the
        // platform fade pair instead.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * startActivityAndFinish relies on this override for its exit fade, as it sets no transition
     * itself.
     */
    @Override
    public void finish() {
        // Every activity closes with the same fade
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        super.finish();
    }

    /**
     * Lets subclasses apply the closing fade pair after their own navigation calls.
     */
    public void applyFadeTransition() {
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Each start helper sets the platform fade right after starting, which is when
     * overridePendingTransition applies to the new launch.
     */
    public void startActivityWithFade(Class<?> targetActivity) {
        startActivity(new Intent(this, targetActivity));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityForResultWithFade(Class<?> targetActivity, int requestCode) {
        startActivityForResult(new Intent(this, targetActivity), requestCode);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityAndFinish(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        // FLAG_ACTIVITY_NEW_TASK + CLEAR_TASK wipes the back stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Does not call finish; the clear-task flag already removes this activity with the rest of the
     * task, and logout uses this to land on login with no way back.
     */
    public void startActivityClearTask(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startIntentWithFade(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startIntentForResultWithFade(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Copies the given extras into the intent before starting; the request code returns in
     * onActivityResult of this activity.
     */
    public void startActivityForResultWithExtras(Class<?> targetActivity, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityWithExtras(Class<?> targetActivity, Bundle extras) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(extras);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * From Android 11 (API 30) only all-files access counts. On older versions both READ and WRITE
     * external storage must be granted, and either one alone returns false.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }

        int readPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    // Ends the session on the server, then clears local data and returns to login
    private void logout(String request) {
        try {
            // When offline, opens NoInternetActivity for result with request code 1501 and returns
            // before showing the dialog or sending anything.
            if (!UiHelper.isNetworkConnected(appContext)) {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }
            showProgressDialog();
            // Retrofit runs the call asynchronously and delivers the callbacks on the main thread,
            // where the dialog and navigation calls below are made.
            ApiClient.getInstance().getApiService(appContext).checkMobileNumber(request).enqueue(new Callback<CheckMobileNumberObject>() {
                @Override
                public void onResponse(Call<CheckMobileNumberObject> call, Response<CheckMobileNumberObject> response) {
                    // Dismissed first so the dialog closes whatever the reply contains.
                    dismissProgressDialog();
                    try {
                        CheckMobileNumberObject body = response.body();
                        if (body != null) {
                            // Matched case-insensitively. On success the stored email (empty if
                            // none) selects which tests to delete, then the token is removed and
                            // login opens in a cleared task. Any other result value only closes
                            // the dialog, and a null result throws and is caught below.
                            if (body.getResult().equalsIgnoreCase("success")) {
                                new DBHelper(appContext)
                                        .deleteAllTestsbyEmail(AppPrefs.getInstance(appContext).getString("userEmail", ""));
                                AppPrefs.getInstance(appContext).remove("ACCESS_TOKEN");
                                startActivityClearTask(LoginActivity.class);
                            } else if (body.getResult().equalsIgnoreCase("error")) {
                                UiHelper.showMessageDialog(appContext, body.getError().getMsg());
                            }
                        } else {
                            // Retrofit gives a null body for non-2xx replies as well as empty
                            // ones, so server errors also land here.
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CheckMobileNumberObject> call, Throwable error) {
                    error.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unresolved hosts send the user to NoInternetActivity; any
                    // other failure is just printed, with the dialog closed and the user left on
                    // this screen.
                    if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLogoutDialog() {
        try {
            // Yes builds the deleteStudentSession request and runs logout; No has no listener and
            // only closes the dialog.
            new AlertDialog.Builder(appContext).setTitle("Logout").setMessage("Do you really want to log out?")
                    .setPositiveButton(android.R.string.yes,
                            (dialog, which) -> logout(UiHelper.buildRequestBody(appContext, "TEMbl", "deleteStudentSession",
                                    "{\"dummyData\":\"dummyData\"}")))
                    .setNegativeButton(android.R.string.no, null).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
