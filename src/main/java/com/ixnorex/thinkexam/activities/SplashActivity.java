/*
 * Runs the launch screen: when online it downloads a remote JSON config on a background thread to
 * get force-update and maintenance flags, then asks the Play update manager whether an update is
 * available. An available update goes to AppUpdateHost; otherwise the flow moves on to
 * checkMaintenance. If not in maintenance, "studentId" and "requestUrl" intent extras trigger an
 * institute lookup followed by a direct student login. Without them, the stored or default domain
 * is looked up and a poller on pollHandler waits for the shared instituteResponse field before
 * routing to MyTest or LoginActivity. Connectivity failures open NoInternetActivity with request
 * code 1501, and an OK result from it restarts the whole check in onActivityResult.
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.StudentLoginStudyResponse;

import app.base.BaseActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.AppUpdateHost;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifTextView;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.img_splash)
    public AppCompatImageView img_splash;
    @BindView(R.id.gifTxt_Splash)
    public GifTextView gifTxt_Splash;
    public DBHelper dbHelper;
    public InstituteUrlResponse instituteResponse;
    /**
     * Default client domain used when no non-empty "requestUrl" is stored. It is overwritten by
     * the stored or intent value, and after a successful lookup it is written back as "requestUrl"
     * and used to build "BaseURL".
     */
    public String domain = "client.example";

    /**
     * Created in onCreate once appContext is available, then queried after the remote config loads
     * and passed to AppUpdateHost on resume and when an update is available.
     */
    private AppUpdateManager updater ;
    public AppUpdateHost maintenanceChecker ;
    /**
     * Built on the main thread with the activity, so its callbacks run there too. The poll chain
     * is posted here so failure paths and onDestroy can cancel all of it with one
     * removeCallbacksAndMessages(null).
     */
    private final Handler pollHandler = new Handler();
    /**
     * Start as empty strings so checkMaintenance and onActivityResult can call equalsIgnoreCase
     * even if the config never loaded; for example, an empty forceUpdate is not "Y", so a
     * cancelled update does not close the app.
     */
    public String maintenance = "", maintenanceText = "", forceUpdate="", forceUpdateText="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any setup exception is only logged, which leaves the splash image shown with no update
        // check started.
        try {
            // The window flag is set before setContentView so the layout is drawn under the system
            // bars from the first frame.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            dbHelper = new DBHelper(appContext);
            // Must follow setContentView because the views are looked up in the inflated layout;
            // img_splash and gifTxt_Splash are null before this line.
            ButterKnife.bind(this);
            updater = AppUpdateManagerFactory.create(appContext);
            // Created here, so it is non-null by the time onResume runs; the null check there only
            // matters if onCreate threw before reaching this line.
            maintenanceChecker = new AppUpdateHost(this);
            img_splash.setVisibility(View.VISIBLE);
            gifTxt_Splash.setVisibility(View.GONE);
            img_splash.setImageResource(R.drawable.splash_icon);
            // Everything after this point runs from callbacks, so onCreate returns while the
            // config download is still pending.
            checkForUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Offline, it skips the download and opens NoInternetActivity through onEvent(false). It is
     * also called again when NoInternetActivity returns RESULT_OK, which restarts the whole chain.
     */
    public void checkForUpdates() {
        if (UiHelper.isNetworkConnected(appContext)) {
            new VersionCheckTask().execute();
        } else {
            onEvent(false);
        }
    }

    /**
     * Also receives Boolean events posted on the default EventBus, but only between onResume and
     * onPause while registered. True is ignored; false opens NoInternetActivity with request code
     * 1501.
     */
    @Subscribe
    public void onEvent(Boolean isConnected) {
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so connectivity events only reach this screen while
        // it is in the foreground.
        EventBus.getDefault().register(this);
        if(maintenanceChecker != null){
            // Hands the update manager to AppUpdateHost each time the screen comes back to the
            // foreground.
            maintenanceChecker.resumeUpdates(updater);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending poll runnables so waitForInstituteAndNavigate cannot navigate or show
        // dialogs after the activity is gone.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    public class VersionCheckTask extends AsyncTask<String, String, String> {
        public String responseBody;
        @Override
        public void onPreExecute() {}

        @Override
        public String doInBackground(String... jsonUrl) {
            OkHttpClient client = new OkHttpClient();
            // A blocking execute is fine here because doInBackground runs on a worker thread.
            Request request = new Request.Builder().url("http://cdn.example/android_v1.json").build();
            try {
                okhttp3.Response response = client.newCall(request).execute();
                // On IOException the field stays null, and onPostExecute treats that as a failed
                // download.
                responseBody = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseBody;
        }
        @Override
        public void onPostExecute(String result) {
            // A null body shows a toast and sends the user to NoInternetActivity, whose OK result
            // retries via checkForUpdates.
            if (responseBody != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // All four keys must be present under this object. A missing object or key
                    // throws JSONException, and the catch then routes to NoInternetActivity just
                    // as a failed download does.
                    JSONObject responseObject = jsonObject.getJSONObject("dentacme");
                    forceUpdate = responseObject.getString("forceUpdate").trim();
                    forceUpdateText = responseObject.getString("forceUpdateText").trim();
                    maintenance = responseObject.getString("maintainence").trim();
                    maintenanceText = responseObject.getString("maintainenceText").trim();
                    // The success path decides between updating and the maintenance check; the
                    // failure path goes straight to the maintenance check. Either way the launch
                    // continues.
                    updater.getAppUpdateInfo().addOnSuccessListener(this::onStatusLoaded);
                    updater.getAppUpdateInfo().addOnFailureListener(this::onStatusError);
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                    startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
            } else {
                Toast.makeText(appContext,"Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
            }
        }
        private void onStatusLoaded(AppUpdateInfo updateInfo) {
            // Only UPDATE_AVAILABLE hands control to AppUpdateHost; any other state, such as no
            // update or an unknown state, goes directly to checkMaintenance with the same config
            // values.
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                maintenanceChecker.handleStatus(maintenance, maintenanceText, updater, updateInfo);
            } else {
                checkMaintenance(maintenance, maintenanceText);
            }
        }
        /**
         * A failed update query is not fatal; the launch continues as if no update existed.
         */
        private void onStatusError(Exception error) {
            checkMaintenance(maintenance, maintenanceText);
        }
    }

    /**
     * The value is a request body already built by UiHelper.buildRequestBody. On success the
     * student profile is copied into AppPrefs: a null course is stored as "-NA-", and a null batch
     * or picture as "". The token is stored and MyTest opens. "no_record" and "error" show the
     * server message as a toast and leave the user on this screen.
     */
    private void loginStudent(String value) {
        if (UiHelper.isNetworkConnected(appContext)) {
            try {
                ApiClient.getInstance().getApiService(appContext).studentLoginStudy(value).enqueue(new Callback<StudentLoginStudyResponse>() {
                    @Override
                    public void onResponse(Call<StudentLoginStudyResponse> call, Response<StudentLoginStudyResponse> response) {

                        try {
                            StudentLoginStudyResponse studentLoginStudyResponse = response.body();
                            if (studentLoginStudyResponse != null) {
                                // getStudentArr is checked for null before its result is read.
                                // When it is null, or its result is not "Success" in any case, the
                                // outcome comes from the top-level result instead.
                                if (studentLoginStudyResponse.getStudentArr() != null && studentLoginStudyResponse.getStudentArr().getResult().equalsIgnoreCase("Success")) {
                                    AppPrefs.getInstance(appContext).putString("userEmail", studentLoginStudyResponse.getStudentArr().getData().getEmail().trim());
                                    AppPrefs.getInstance(appContext).putString("userName", studentLoginStudyResponse.getStudentArr().getData().getName().trim());
                                    // Mobile number and course id are always stored as empty
                                    // strings here, replacing any earlier values.
                                    AppPrefs.getInstance(appContext).putString("userMobileNumber", "");

                                    if (studentLoginStudyResponse.getStudentArr().getData().getCourse() == null) {
                                        AppPrefs.getInstance(appContext).putString("userCourseName", "-NA-");
                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userCourseName", studentLoginStudyResponse.getStudentArr().getData().getCourse());
                                    }
                                    AppPrefs.getInstance(appContext).putString("userCourseId", "");
                                    if (studentLoginStudyResponse.getStudentArr().getData().getBatch() == null) {
                                        AppPrefs.getInstance(appContext).putString("userbatch", "");
                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userbatch", studentLoginStudyResponse.getStudentArr().getData().getBatch().trim());
                                    }
                                    if (studentLoginStudyResponse.getStudentArr().getData().getProfilePic() == null) {
                                        AppPrefs.getInstance(appContext).putString("userprofilePic", "");

                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userprofilePic", studentLoginStudyResponse.getStudentArr().getData().getProfilePic().trim());
                                    }
                                    // Storing the token is what later makes
                                    // waitForInstituteAndNavigate pick MyTest instead of
                                    // LoginActivity.
                                    AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", studentLoginStudyResponse.getACCESS_TOKEN());
                                    startActivityWithFade(MyTest.class);
                                    finish();
                                } else if (studentLoginStudyResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                    String message = studentLoginStudyResponse.getNo_record().getMsg().trim();
                                    ToastHelper.makeText(appContext, message, Toast.LENGTH_LONG).show();

                                } else if (studentLoginStudyResponse.getResult().trim().equalsIgnoreCase("error")) {
                                    String message = studentLoginStudyResponse.getError().getMsg().trim();
                                    ToastHelper.makeText(appContext, message, Toast.LENGTH_LONG).show();

                                } else {
                                    // Any other top-level result shows a dialog and keeps the
                                    // activity open.
                                    UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                                }
                            }

                        } catch (Exception e) {
                            // Parsing errors, such as a null email or a null top-level result, are
                            // only logged, so the user stays on the splash screen.
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(Call<StudentLoginStudyResponse> call, Throwable t) {
                        t.printStackTrace();
                        // Only timeouts and unknown-host errors are treated as lost connectivity;
                        // other failures are just logged and leave the screen as it is.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * Only records the lookup body in instituteResponse; waitForInstituteAndNavigate does the
     * checking and routing once it sees a non-null value. A null body or a non-network failure
     * stops polling and shows a dialog that closes the app.
     */
    private void fetchInstituteUrl(String value) {
        if (UiHelper.isNetworkConnected(appContext)) {
            try {
                ApiClient.getInstance().getApiService(appContext).getInstituteUrl(value).enqueue(new Callback<InstituteUrlResponse>() {
                    @Override
                    public void onResponse(Call<InstituteUrlResponse> call, Response<InstituteUrlResponse> response) {
                        try {
                            // Retrofit delivers this callback on the main thread, the same thread
                            // the poller reads the field on, so no locking is needed.
                            instituteResponse = response.body();
                            if (instituteResponse == null) {
                                onInstituteLookupFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(Call<InstituteUrlResponse> call, Throwable t) {
                        t.printStackTrace();
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            // Polling is cancelled before leaving because instituteResponse stays
                            // null, so the poller would otherwise keep rescheduling. A retry from
                            // NoInternetActivity schedules a fresh poll through startDefaultFlow.
                            pollHandler.removeCallbacksAndMessages(null);
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        } else {
                            onInstituteLookupFailed();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * Performs the same lookup as fetchInstituteUrl, but checks the response inline instead of
     * through the poller. For an active client it stores the client settings and then starts
     * loginStudent with the given studentId.
     */
    private void fetchClientAndLogin(String value, String studentId) {
        if (UiHelper.isNetworkConnected(appContext)) {
            try {

                ApiClient.getInstance().getApiService(appContext).getInstituteUrl(value).enqueue(new Callback<InstituteUrlResponse>() {
                    @Override
                    public void onResponse(Call<InstituteUrlResponse> call, Response<InstituteUrlResponse> response) {
                        try {
                            InstituteUrlResponse instituteUrlResponse = response.body();
                            Log.d("getPublicKeyByClient", "<<<<<<" + response.body());
                            if (instituteUrlResponse != null) {

                                // A client counts as missing only when both PUBLIC_KEY and
                                // clientId are null; if just one is null, the status check still
                                // runs. A null status throws here and is only logged.
                                if (instituteUrlResponse.getPUBLIC_KEY() == null && instituteUrlResponse.getClientId() == null) {
                                    showErrorDialog("Client not exist");
                                } else if (instituteUrlResponse.getStatus().equalsIgnoreCase("0")) {
                                    showErrorDialog("Link not active. Contact Your Administrator.");
                                } else {
                                    // BaseURL switches from the portal used for the lookup to the
                                    // client's own domain.
                                    AppPrefs.getInstance(appContext).putString("BaseURL", "https://" + domain);
                                    AppPrefs.getInstance(appContext).putString("requestUrl", domain);
                                    AppPrefs.getInstance(appContext).putString("PUBLIC_KEY", instituteUrlResponse.getPUBLIC_KEY());
                                    AppPrefs.getInstance(appContext).putString("clientId", instituteUrlResponse.getClientId());
                                    AppPrefs.getInstance(appContext).putString("studentReg", instituteUrlResponse.getStudentReg());
                                    AppPrefs.getInstance(appContext).putString("fbAppId", instituteUrlResponse.getFbAppId());
                                    AppPrefs.getInstance(appContext).putString("fbSecrateKey", instituteUrlResponse.getFbSecrateKey());
                                    AppPrefs.getInstance(appContext).putString("singleLogin", instituteUrlResponse.getSingleLogin());
                                    AppPrefs.getInstance(appContext).putString("email_field_name", instituteUrlResponse.getEmail_field_name());
                                    AppPrefs.getInstance(appContext).putString("password_field_name", instituteUrlResponse.getPassword_field_name());
                                    AppPrefs.getInstance(appContext).putString("enrollment_number_field_name", instituteUrlResponse.getEnrollment_number_field_name());
                                    AppPrefs.getInstance(appContext).putString("theme_backgroundColor", instituteUrlResponse.getTheme().getBackgroundColor().trim());
                                    AppPrefs.getInstance(appContext).putString("theme_textColor", instituteUrlResponse.getTheme().getTextColor().trim());
                                    AppPrefs.getInstance(appContext).saveWaterMark("watermark_key", instituteUrlResponse.getWaterMrk());
                                    AppPrefs.getInstance(appContext).saveStudentModule("studentModule", instituteUrlResponse.getStudentModule());
                                    AppPrefs.getInstance(appContext).saveDynStuPanelData("DynStuPanelData", instituteUrlResponse.getDynStuPanel());
                                    // JSONObject.quote adds quotes and escapes the id, so a"b
                                    // becomes {"studentId":"a\"b"}.
                                    String ClientName = "{" +
                                            "\"studentId\":" +
                                            JSONObject.quote(studentId) +
                                            "}";
                                    // Built only after the client settings above are written, so
                                    // the login request follows those writes.
                                    String loginVal = UiHelper.buildRequestBody(appContext, "TEMbl", "checkStudentLoginMobl", ClientName);
                                    loginStudent(loginVal);
                                }
                            } else {
                                onInstituteLookupFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(Call<InstituteUrlResponse> call, Throwable t) {
                        t.printStackTrace();
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        } else {
                            onInstituteLookupFailed();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK removes the stored link, keys
     * and token so a later launch does not reuse them, then closes the activity.
     */
    public void showErrorDialog(String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(appContext);
        builder.setMessage(msg);
        builder.setCancelable(false);
        // Drops the stored institute link and session, then closes the app
        builder.setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
            AppPrefs.getInstance(appContext).remove("requestUrl");
            AppPrefs.getInstance(appContext).remove("PUBLIC_KEY");
            AppPrefs.getInstance(appContext).remove("clientId");
            AppPrefs.getInstance(appContext).remove("ACCESS_TOKEN");
            finish();
        });
        builder.show();
    }
    /**
     * With a stored token, it looks up the stored "requestUrl" domain and starts polling after
     * five seconds. Without a token, it opens InstituteUrlActivity after the same five-second
     * delay and closes this screen.
     */
    private void resumeSession() {
        try {
            String accessToken = AppPrefs.getInstance(appContext).getString("ACCESS_TOKEN", "");
            if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
                AppPrefs.getInstance(appContext).putString("BaseURL", "https://" + "portal.example");
                domain = AppPrefs.getInstance(appContext).getString("requestUrl", "");
                String ClientName = "{" +
                        "\"ClientName\":" +
                        JSONObject.quote(domain) +
                        "}";
                String callValue = UiHelper.buildRequestBody(appContext, "Authentication", "getPublicKeyByClient", ClientName);
                fetchInstituteUrl(callValue);
                new Handler().postDelayed(this::waitForInstituteAndNavigate, 5000L); // 5 seconds
            } else {
                new Handler().postDelayed(() -> {
                    startActivityWithFade(InstituteUrlActivity.class);
                    finish();
                }, 5000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets BaseURL to the portal for the lookup and prefers a stored non-empty "requestUrl" over
     * the default domain. The poll's first check runs at 5 s plus 1 s, which is 6 s, and then
     * every second until the response arrives.
     */
    private void startDefaultFlow() {
        try {
            AppPrefs.getInstance(appContext).putString("BaseURL", "https://" + "portal.example");
            String requestUrl = AppPrefs.getInstance(appContext).getString("requestUrl", "");
            if (requestUrl != null && !TextUtils.isEmpty(requestUrl)) {
                domain = requestUrl;
            }
            String ClientName = "{" +
                    "\"ClientName\":" +
                    JSONObject.quote(domain) +
                    "}";
            String callValue = UiHelper.buildRequestBody(appContext, "Authentication", "getPublicKeyByClient", ClientName);
            fetchInstituteUrl(callValue);
            // Clearing before posting keeps a single poll chain when this runs again, for example
            // after a retry from NoInternetActivity.
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler.postDelayed(this::waitForInstituteAndNavigate, 5000L); // 5 seconds
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void retryFetch() {
        startDefaultFlow();
    }

    private void onInstituteLookupFailed() {
        // instituteResponse is still null on this path, so without this cancel the poller would
        // keep re-posting behind the dialog.
        pollHandler.removeCallbacksAndMessages(null);
        UiHelper.showOkDialog(appContext, "Sorry! Not able to connect to the server. Please try again.", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
    }

    /**
     * A maintenance value of "1", in any case, shows a non-cancellable message whose OK closes the
     * app. Otherwise, both intent extras being non-empty starts a fresh login for that student and
     * domain; any other case runs the default lookup flow.
     */
    public void checkMaintenance(String maintenance, String maintenanceText) {
        if (maintenance.equalsIgnoreCase("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
            builder.setCancelable(false);
            builder.setTitle(null);
            builder.setMessage(maintenanceText);
            builder.setPositiveButton("OK", (dialog, which) -> finish());
            builder.create().show();
        } else {
            Intent intent =getIntent();
            if (intent != null && intent.getStringExtra("studentId") != null && !TextUtils.isEmpty(intent.getStringExtra("studentId")) &&
                    intent.getStringExtra("requestUrl") != null && !TextUtils.isEmpty(intent.getStringExtra("requestUrl"))) {
                Log.d("Query ",">>>>> "+intent.getStringExtra("studentId")+" RequestUrl >>> "+intent.getStringExtra("requestUrl"));


                // Clears stored tests for the previously logged-in email before loginStudent
                // overwrites "userEmail" with the new student's address.
                dbHelper.deleteAllTestsbyEmail(AppPrefs.getInstance(appContext).getString("userEmail", ""));
                // The old token is dropped so the new student's login supplies the next one.
                AppPrefs.getInstance(appContext).remove("ACCESS_TOKEN");
                AppPrefs.getInstance(appContext).putString("BaseURL", "https://" + "portal.example");
                domain = intent.getStringExtra("requestUrl");
                String ClientName = "{" +
                        "\"ClientName\":" +
                        JSONObject.quote(domain) +
                        "}";
                String callValue = UiHelper.buildRequestBody(appContext, "Authentication", "getPublicKeyByClient", ClientName);
                fetchClientAndLogin(callValue, intent.getStringExtra("studentId"));

            }  else {
                retryFetch();
            }


        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 1501 is the request code used for NoInternetActivity
            if (resultCode == RESULT_OK) {
                if (requestCode == 1501) {
                    checkForUpdates();
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (requestCode == AppUpdateHost.UPDATE_REQUEST) {
                    if (forceUpdate.equalsIgnoreCase("Y")) {
                        finish();
                    } else {
                        checkMaintenance(maintenance, maintenanceText);
                    }
                } else if (requestCode == 1501) {
                    finish();
                }
            } else if (requestCode == 1501) {
                finish();
            } else if (requestCode == AppUpdateHost.UPDATE_REQUEST) {
                UiHelper.showOkDialog(appContext, "App update failed. Please try again later.", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the shared field on pollHandler once a second, so every cancel of pollHandler also
     * stops it. It applies the same missing-client and inactive-link checks as fetchClientAndLogin
     * before storing the settings.
     */
    public void waitForInstituteAndNavigate() {
        final android.os.Handler handler = pollHandler;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posting the same runnable keeps only one pending check at a time.
                if (instituteResponse == null) {
                    // If the instituteResponse is not yet available, keep polling.
                    handler.postDelayed(this, 1000L); // Check every second.
                } else {
                    // Once the instituteResponse is available, process the response.
                    if (instituteResponse.getPUBLIC_KEY() == null && instituteResponse.getClientId() == null) {
                        showErrorDialog("Client not exist");
                    } else if (instituteResponse.getStatus().equalsIgnoreCase("0")) {
                        showErrorDialog("Link not active. Contact Your Administrator.");
                    } else {
                        // Handle the instituteResponse and navigate to the appropriate screen.
                        AppPrefs.getInstance(appContext).putString("BaseURL", "https://" + domain);
                        AppPrefs.getInstance(appContext).putString("requestUrl", domain);
                        AppPrefs.getInstance(appContext).putString("PUBLIC_KEY", instituteResponse.getPUBLIC_KEY());
                        AppPrefs.getInstance(appContext).putString("clientId", instituteResponse.getClientId());
                        AppPrefs.getInstance(appContext).putString("studentReg", instituteResponse.getStudentReg());
                        AppPrefs.getInstance(appContext).putString("fbAppId", instituteResponse.getFbAppId());
                        AppPrefs.getInstance(appContext).putString("fbSecrateKey", instituteResponse.getFbSecrateKey());
                        AppPrefs.getInstance(appContext).putString("singleLogin", instituteResponse.getSingleLogin());
                        AppPrefs.getInstance(appContext).putString("email_field_name", instituteResponse.getEmail_field_name());
                        AppPrefs.getInstance(appContext).putString("password_field_name", instituteResponse.getPassword_field_name());
                        AppPrefs.getInstance(appContext).putString("enrollment_number_field_name", instituteResponse.getEnrollment_number_field_name());
                        AppPrefs.getInstance(appContext).putString("theme_backgroundColor", instituteResponse.getTheme().getBackgroundColor().trim());
                        AppPrefs.getInstance(appContext).putString("theme_textColor", instituteResponse.getTheme().getTextColor().trim());
                        AppPrefs.getInstance(appContext).saveWaterMark("watermark_key", instituteResponse.getWaterMrk());
                        AppPrefs.getInstance(appContext).saveStudentModule("studentModule", instituteResponse.getStudentModule());
                        AppPrefs.getInstance(appContext).saveDynStuPanelData("DynStuPanelData", instituteResponse.getDynStuPanel());

                        // The route depends only on a stored token: a non-empty token opens
                        // MyTest, while an empty one, such as after showErrorDialog removed it,
                        // opens LoginActivity.
                        String accessToken = AppPrefs.getInstance(appContext).getString("ACCESS_TOKEN", "");
                        if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
                            startActivityWithFade(MyTest.class);
                            finish();
                        } else {
                            startActivityWithFade(LoginActivity.class);
                            finish();
                        }
                    }
                }
            }
        };
        handler.postDelayed(runnable, 1000L); // Start the initial check after 1 second.
    }
}
