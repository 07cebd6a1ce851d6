/*
 * Handles the Play Store install-referrer broadcast to set up a client and sign a student in
 * without manual entry. onReceive parses the referrer query string, takes utm_source as the client
 * name and utm_medium as the student id, and starts getInstituteConfig. On success, that call
 * stores the client's keys, field names, theme and modules in AppPrefs and chains into
 * loginStudent, which stores the student profile and access token and opens MyTest. The progress
 * dialog and the context field are shared across these asynchronous callbacks. Failure paths show
 * a toast or a dialog whose OK button clears stored session keys.
 */
package com.ixnorex.thinkexam.helper;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.StudentLoginStudyResponse;

import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallReferrerReceiver extends BroadcastReceiver {
    /**
     * Set in onReceive and read by every later helper and callback, since the Retrofit callbacks
     * run after onReceive has returned.
     */
    public Context context;
    /**
     * One dialog is tracked at a time; showProgressDialog replaces it and dismissProgressDialog
     * hides whichever is current.
     */
    public Dialog progressDialog;
    /**
     * Holds the referrer's utm_source; getInstituteConfig's response handler reads it to build the
     * stored base URL, so it must be set before that call.
     */
    public String clientName = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        try {
            // Only the Play Store referrer action is handled; any other action, missing extras or
            // an empty referrer ends here with no work.
            if (intent.getAction() != null && intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String referrer = extras.getString("referrer");
                    if (referrer != null && !TextUtils.isEmpty(referrer)) {
                        Log.e("Referral Request ", "===>" + referrer);
                        // The referrer is a query string, so utm_source=abc&utm_medium=42 gives a
                        // map with utm_source "abc" and utm_medium "42".
                        HashMap<String, String> mapData = UiHelper.parseQueryParams(referrer);
                        Log.e("Referral utm_source ", "===>" + mapData.get("utm_source"));
                        Toast.makeText(context, "Receiver Referral ===>" + mapData.get("utm_source"), Toast.LENGTH_SHORT).show();
                        String utm_source = mapData.get("utm_source");
                        // Without a client name nothing is requested; if utm_medium is absent,
                        // String.valueOf later turns the null into the text null in the login
                        // request.
                        if (utm_source != null && !TextUtils.isEmpty(utm_source)) {
                            String studentid = mapData.get("utm_medium");
                            clientName = utm_source;
                            // A fixed BaseURL is written before the lookup; it is replaced with
                            // the client's own host only after an active response.
                            AppPrefs.getInstance(context).putString("BaseURL", "https://" + "portal.example");
                            // JSONObject.quote escapes the client name so quotes or backslashes in
                            // the referrer stay inside the JSON string, e.g. abc becomes
                            // {"ClientName":"abc"}.
                            String requestpublickey = "{\"ClientName\":" + JSONObject.quote(clientName) + "}";
                            String requestbody = UiHelper.buildRequestBody(context, "Authentication", "getPublicKeyByClient", requestpublickey);
                            getInstituteConfig(requestbody, studentid);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * requesturl holds the full request body built in onReceive; the call is enqueued, so its
     * result arrives on a Retrofit callback after this method returns.
     */
    private void getInstituteConfig(String requesturl, String studentid) {
        // With no network the toast is the only outcome and no dialog is opened.
        if (!UiHelper.isNetworkConnected(context)) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            showProgressDialog();
            Call<InstituteUrlResponse> verifyRequestCall = ApiClient.getInstance().getApiService(context).getInstituteUrl(requesturl);
            verifyRequestCall.enqueue(new Callback<InstituteUrlResponse>() {
                @Override
                public void onResponse(Call<InstituteUrlResponse> call, Response<InstituteUrlResponse> response) {

                    try {
                        InstituteUrlResponse verifyurlResponse = response.body();
                        if (verifyurlResponse != null) {
                            // A response with neither a public key nor a client id counts as an
                            // unknown client; a null body falls through with no message.
                            if (verifyurlResponse.getPUBLIC_KEY() == null && verifyurlResponse.getClientId() == null) {
                                showMessageDialog("Client not exist");
                            } else {
                                // Status "0" in any letter case marks an inactive link and every
                                // other value counts as active; a null status throws and reaches
                                // the catch below.
                                if (!verifyurlResponse.getStatus().equalsIgnoreCase("0")) {
                                    AppPrefs.getInstance(context).putString("BaseURL", ("https://" + clientName));
                                    AppPrefs.getInstance(context).putString("requestUrl", clientName);
                                    AppPrefs.getInstance(context).putString("PUBLIC_KEY", verifyurlResponse.getPUBLIC_KEY());
                                    AppPrefs.getInstance(context).putString("clientId", verifyurlResponse.getClientId());
                                    AppPrefs.getInstance(context).putString("studentReg", verifyurlResponse.getStudentReg());
                                    AppPrefs.getInstance(context).putString("fbAppId", verifyurlResponse.getFbAppId());
                                    AppPrefs.getInstance(context).putString("fbSecrateKey", verifyurlResponse.getFbSecrateKey());
                                    AppPrefs.getInstance(context).putString("email_field_name", verifyurlResponse.getEmail_field_name());
                                    AppPrefs.getInstance(context).putString("password_field_name", verifyurlResponse.getPassword_field_name());
                                    AppPrefs.getInstance(context).putString("enrollment_number_field_name", verifyurlResponse.getEnrollment_number_field_name());
                                    // Theme colors are trimmed before saving; a missing theme or
                                    // color throws and lands in the catch, which closes the
                                    // dialog.
                                    AppPrefs.getInstance(context).putString("theme_backgroundColor", verifyurlResponse.getTheme().getBackgroundColor().trim());
                                    AppPrefs.getInstance(context).putString("theme_textColor", verifyurlResponse.getTheme().getTextColor().trim());
                                    AppPrefs.getInstance(context).saveWaterMark("watermark_key", verifyurlResponse.getWaterMrk());
                                    AppPrefs.getInstance(context).saveStudentModule("studentModule", verifyurlResponse.getStudentModule());
                                    AppPrefs.getInstance(context).saveDynStuPanelData("DynStuPanelData", verifyurlResponse.getDynStuPanel());
                                    // The student id is quoted into JSON like the client name,
                                    // e.g. 42 gives {"studentId":"42"}.
                                    String requestData = "{\"studentId\":" + JSONObject.quote(String.valueOf(studentid)) + "}";
                                    String requestbody = UiHelper.buildRequestBody(context, "TEMbl", "checkStudentLoginMobl", requestData);
                                    loginStudent(requestbody);
                                } else {
                                    showMessageDialog("Link not active. Contact Your Administrator.");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Only the exception path closes the dialog here; on the success path
                        // loginStudent's showProgressDialog dismisses the current dialog before
                        // opening its own.
                        dismissProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<InstituteUrlResponse> call, Throwable t) {
                    dismissProgressDialog();
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as getInstituteConfig: check the network, show the progress dialog,
     * enqueue the call and handle the result on its callback.
     */
    private void loginStudent(String requestbody) {
        if (!UiHelper.isNetworkConnected(context)) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            showProgressDialog();
            Call<StudentLoginStudyResponse> verifyRequestCall = ApiClient.getInstance().getApiService(context).studentLoginStudy(requestbody);
            verifyRequestCall.enqueue(new Callback<StudentLoginStudyResponse>() {
                @Override
                public void onResponse(Call<StudentLoginStudyResponse> call, Response<StudentLoginStudyResponse> response) {
                    // The dialog closes as soon as any response arrives, before the body is
                    // checked.
                    dismissProgressDialog();
                    try {
                        StudentLoginStudyResponse loginResponse = response.body();
                        if (loginResponse != null) {
                            if (loginResponse.getStudentArr() != null) {
                                // Only a result of "Success" in any letter case signs the student
                                // in; other results, a missing student array or a null body all
                                // take the toast branches below.
                                if (loginResponse.getStudentArr().getResult().equalsIgnoreCase("Success")) {
                                    // Email and name are trimmed, while mobile number and course
                                    // id are stored as empty strings; a null email or name throws
                                    // and is caught below.
                                    AppPrefs.getInstance(context).putString("userEmail", loginResponse.getStudentArr().getData().getEmail().trim());
                                    AppPrefs.getInstance(context).putString("userName", loginResponse.getStudentArr().getData().getName().trim());
                                    AppPrefs.getInstance(context).putString("userMobileNumber", "");
                                    // Nullable profile values get fallbacks: a null course becomes
                                    // -NA-, and a null batch or picture becomes an empty string,
                                    // while non-null batch and picture are trimmed.
                                    if (loginResponse.getStudentArr().getData().getCourse() == null) {
                                        AppPrefs.getInstance(context).putString("userCourseName", "-NA-");
                                    } else {
                                        AppPrefs.getInstance(context).putString("userCourseName", loginResponse.getStudentArr().getData().getCourse());
                                    }
                                    AppPrefs.getInstance(context).putString("userCourseId", "");
                                    if (loginResponse.getStudentArr().getData().getBatch() == null) {
                                        AppPrefs.getInstance(context).putString("userbatch", "");
                                    } else {
                                        AppPrefs.getInstance(context).putString("userbatch", loginResponse.getStudentArr().getData().getBatch().trim());
                                    }
                                    if (loginResponse.getStudentArr().getData().getProfilePic() == null) {
                                        AppPrefs.getInstance(context).putString("userprofilePic", "");
                                    } else {
                                        AppPrefs.getInstance(context).putString("userprofilePic", loginResponse.getStudentArr().getData().getProfilePic().trim());
                                    }
                                    AppPrefs.getInstance(context).putString("ACCESS_TOKEN", loginResponse.getACCESS_TOKEN());
                                    Intent myIntent = new Intent(context, MyTest.class);
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context
                                    // that is not an activity, such as the one a broadcast
                                    // receiver is given.
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(myIntent);
                                } else {
                                    ToastHelper.makeText(context, "Sorry! Not able to connect to the server. Please try again.", Toast.LENGTH_LONG).show();
                                    ((AppCompatActivity) context).finish();
                                }
                            } else {
                                ToastHelper.makeText(context, "Sorry! Not able to connect to the server. Please try again.", Toast.LENGTH_LONG).show();
                                ((AppCompatActivity) context).finish();
                            }
                        } else {
                            ToastHelper.makeText(context, "Sorry! Not able to connect to the server. Please try again.", Toast.LENGTH_LONG).show();
                            ((AppCompatActivity) context).finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<StudentLoginStudyResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden; an exception from dismiss is
     * printed rather than thrown.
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

    public void showProgressDialog() {
        try {
            // Dismissing first keeps a single visible dialog when calls chain, as
            // getInstituteConfig followed by loginStudent does.
            dismissProgressDialog();
            progressDialog = new Dialog(context, R.style.TransparentDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_progress_dialog, null);
            progressDialog.setContentView(view);
            // Not cancelable, so back presses leave the spinner up and only dismissProgressDialog
            // removes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog closes only through OK, which runs clearSessionAndExit.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton("OK", this::clearSessionAndExit);
        builder1.show();
    }

    /**
     * Removes the client and session keys written by the lookup and login, while BaseURL and the
     * other stored settings stay, then finishes the hosting activity.
     */
    private void clearSessionAndExit(DialogInterface dialog, int id) {
        dialog.dismiss();
        AppPrefs.getInstance(context).remove("requestUrl");
        AppPrefs.getInstance(context).remove("PUBLIC_KEY");
        AppPrefs.getInstance(context).remove("clientId");
        AppPrefs.getInstance(context).remove("ACCESS_TOKEN");
        ((AppCompatActivity) context).finish();
    }

}
