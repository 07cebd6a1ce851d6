/*
 * Shows a test's instructions in a WebView and controls when the test may start. onCreate binds
 * the views, reads the TestDetail extra and colors the toolbar and start button. It then either
 * replays a pending update request saved in AppPrefs through syncTestData, or calls
 * fetchInstructions directly; syncTestData fetches only after its request succeeds.
 * fetchInstructions fills testLeft, multipleLang, testFlag and instructionResponse, which
 * btn_Start_Click and openTestPager read later, so the start button does nothing useful before a
 * successful fetch. Lost connectivity, whether reported through EventBus while resumed or found
 * before a request, opens NoInternetActivity with request code 1501, and its result either
 * refetches or finishes this activity.
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.hardware.display.DisplayManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.TestResponse;

import app.base.BaseActivity;
import app.base.InstructionsAcceptListener;
import app.base.InstructionsCancelListener;
import app.base.InstructionsCloseListener;
import app.base.InstructionsDismissListener;
import app.base.InstructionsLanguageListener;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class Instructions extends BaseActivity {

    @BindView(R.id.instructionwebview)
    public WebView myWebView;
    /**
     * Read from the "TestObj" extra in onCreate; its test id is part of every prefs key and
     * request body built here.
     */
    public TestResponse.TestDetail testDetail;
    /**
     * Raw body of the last instructions response, handed unchanged to TestPager.
     */
    public String instructionResponse;
    @BindView(R.id.btn_Start)
    public Button btn_Start;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private DBHelper dbHelper;
    /**
     * Copied from testStatus.data.Testleft; parsed as an int, and a value of 0 or less blocks the
     * start button.
     */
    public String testLeft;
    /**
     * "0" means English only and "1" means the user picks a language; btn_Start_Click ignores taps
     * for any other value.
     */
    public String multipleLang;
    public String testFlag;
    /**
     * Holds the radio choice as "English" or "Regional"; btn_Start_Click declares a local of the
     * same name that hides this field.
     */
    public String language;
    /**
     * Holds the submit-message dialog built in the non-success branch of fetchInstructions, so it
     * can be closed later.
     */
    public AlertDialog alertDialog;


    /**
     * Static entry points let the callback and listener objects reach this activity's private
     * members.
     */
    public static void fetchInstructionsFor(Instructions activity, String data) {
        activity.fetchInstructions(data);
    }

    public static DBHelper getDbHelper(Instructions activity) {
        return activity.dbHelper;
    }

    /**
     * Closes alertDialog, the submit-message dialog, not the progress dialog opened by
     * showProgressDialog.
     */
    public static void hideProgressDialog(Instructions activity) {
        activity.dismissAlertDialog();
    }

    private void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    // Sends the saved update request, then reloads the instructions on success
    private void syncTestData(String data) {
        // When offline this does nothing: no request is sent, no redirect happens and no
        // instructions are fetched.
        if (UiHelper.isNetworkConnected(Instructions.this)) {
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).postRawRequest1(data).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Instructions.this.dismissProgressDialog();
                    String resp = response.body();
                    if (resp != null) {
                        try {
                            JSONObject jsResp = new JSONObject(resp);
                            String result = jsResp.getString("result");
                            // The result is trimmed here before comparing, unlike the check in
                            // fetchInstructions.
                            if (result.trim().equalsIgnoreCase("success")) {
                                // The ACCESS_TOKEN in the response replaces the stored one before
                                // the follow-up fetch uses it.
                                String token = jsResp.getString("ACCESS_TOKEN");
                                AppPrefs.getInstance(Instructions.this).putString("ACCESS_TOKEN", token);

                                // Same key as onCreate builds, for example user "u" and test "42"
                                // give "u#42#updateTestData"; removing it means the next launch
                                // fetches directly instead of replaying.
                                String updateTestDataStr = AppPrefs.getInstance(Instructions.this.appContext).getString("userEmail", "") + "#" + testDetail.getTestId().trim() + "#updateTestData";
                                AppPrefs.getInstance(appContext).remove(updateTestDataStr);
                                // This body carries no attemptNumber, unlike the one onCreate
                                // sends.
                                String dataStr = "{\"testId\":\"" + testDetail.getTestId() + "\",\"randomSequence\":\"" + testDetail.getRandomSequence() + "\"}";
                                String dataa = UiHelper.buildRequestBody(appContext, "TEMbl", "getAllTestService", dataStr);
                                fetchInstructionsFor(Instructions.this, dataa);
                            } else {
                                UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } else {
                        UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    Instructions.this.dismissProgressDialog();
                    UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                }
            });
        }
    }

    private void fetchInstructions(String data) {
        try {
            // Offline before sending: NoInternetActivity is opened and its RESULT_OK in
            // onActivityResult triggers a new fetch.
            if (!UiHelper.isNetworkConnected(appContext)) {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).postRawRequest1(data).enqueue(new InstructionsDialogs(Instructions.this) {

                private void hideAndFinish(DialogInterface dialog, int which) {
                    hideProgressDialog(Instructions.this);
                    Instructions.this.finish();
                }

                private void hideOnCancel(DialogInterface dialog) {
                    hideProgressDialog(Instructions.this);
                }

                private void hideOnDismiss(DialogInterface dialog) {
                    hideProgressDialog(Instructions.this);
                }

                private void dismissAndFinish(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Instructions.this.finish();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissed first, so every branch below starts with the progress dialog
                    // closed.
                    Instructions.this.dismissProgressDialog();
                    try {
                        instructionResponse = response.body();
                        if (instructionResponse != null) {
                            try {
                                JSONObject jResponse = new JSONObject(instructionResponse);
                                String result = jResponse.getString("result");
                                if (result.equalsIgnoreCase("success")) {
                                    // Each nested key must exist; a missing one throws
                                    // JSONException, caught below, which leaves the WebView empty
                                    // with no message.
                                    String instructions = jResponse.getJSONObject("instruction").getJSONObject("data").getString("instruction");
                                    testLeft = jResponse.getJSONObject("testStatus").getJSONObject("data").getString("Testleft");
                                    multipleLang = jResponse.getJSONObject("testSetting").getJSONObject("data").getString("multipleLang");
                                    testFlag = jResponse.getJSONObject("testSetting").getJSONObject("data").getString("testFlag");
                                    // A null base URL renders the server's HTML as given, with
                                    // JavaScript enabled in onCreate.
                                    myWebView.loadDataWithBaseURL(null, instructions, "text/html", "utf-8", null);
                                    // A non-numeric testLeft throws NumberFormatException, caught
                                    // by the outer handler. For "0" a non-cancelable dialog
                                    // appears, and btn_Start_Click rechecks the same value and
                                    // ignores taps.
                                    if (Integer.parseInt(testLeft) <= 0) {
                                        AlertDialog.Builder alertDialogBuilder7 = new AlertDialog.Builder(appContext);
                                        alertDialogBuilder7.setMessage("Test Left is 0. Contact to your admin");
                                        alertDialogBuilder7.setCancelable(false);
                                        alertDialogBuilder7.setPositiveButton("Okay", new InstructionsCloseListener(this));
                                        alertDialogBuilder7.show();
                                    }
                                } else {
                                    // Any result other than "success" is handled as a test already
                                    // submitted: the token is refreshed, the pending update key
                                    // and local test rows are removed, and both completion flags
                                    // are set to "1".
                                    String tempToken = jResponse.getString("ACCESS_TOKEN");
                                    AppPrefs.getInstance(Instructions.this).putString("ACCESS_TOKEN", tempToken);
                                    String updateTestDataStr = AppPrefs.getInstance(Instructions.this.appContext).getString("userEmail", "") + "#" + testDetail.getTestId().trim() + "#updateTestData";
                                    AppPrefs.getInstance(appContext).remove(updateTestDataStr);
                                    getDbHelper(Instructions.this).deleteAllTestData(testDetail.getTestId(), AppPrefs.getInstance(appContext).getString("userEmail", ""));
                                    AppPrefs.getInstance(appContext).putString("testsubmitornot", "1");
                                    AppPrefs.getInstance(appContext).putString("directtocompleted", "1");
                                    // Closes any earlier submit dialog before alertDialog is
                                    // replaced by the new one.
                                    hideProgressDialog(Instructions.this);
                                    AlertDialog.Builder alertDialogBuilder7 = new AlertDialog.Builder(Instructions.this);
                                    alertDialogBuilder7.setCancelable(false);
                                    alertDialogBuilder7.setMessage(jResponse.getJSONObject("submit").getString("msg"));
                                    alertDialogBuilder7.setPositiveButton("OK", new InstructionsAcceptListener(this));
                                    alertDialog = alertDialogBuilder7.create();
                                    try {
                                        alertDialog.show();
                                    } catch (WindowManager.BadTokenException ex) {
                                        Instructions.this.finish();
                                    }
                                    alertDialog.setOnCancelListener(new InstructionsCancelListener(this));
                                    alertDialog.setOnDismissListener(new InstructionsDismissListener(this));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    Instructions.this.dismissProgressDialog();
                    // Only timeouts and unknown-host errors redirect; other failures just close
                    // the progress dialog and leave the screen as it is.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        Instructions.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openTestPager(String language) {
        try {
            // Refuse to start while more than one display is attached (screen mirroring)
            if (DisplayManagerCompat.getInstance(appContext).getDisplays().length <= 1) {
                // TestPager receives the test, the raw instructions response, the chosen language
                // and both settings flags.
                Intent intent = new Intent(appContext, TestPager.class);
                intent.putExtra("TestObj", testDetail);
                intent.putExtra("instructionResponse", instructionResponse);
                intent.putExtra("language", language);
                intent.putExtra("testFlag", testFlag);
                intent.putExtra("multipleLang", multipleLang);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing here means Back from TestPager does not return to the instructions.
                Instructions.this.finish();
            } else {
                UiHelper.showMessageDialog(Instructions.this.appContext, "Screen Mirroring is detected! Please disable first to start the test.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLanguageChecked(RadioGroup group, int checkedId) {
        // The group's third and fourth children are the two language buttons; a checked id
        // matching neither leaves language unchanged.
        RadioButton engRb = (RadioButton) group.getChildAt(2);
        RadioButton hindiRb = (RadioButton) group.getChildAt(3);
        if (engRb.getId() == checkedId) {
            language = "English";
        } else if (hindiRb.getId() == checkedId) {
            language = "Regional";
        }
    }

    private void onLanguageConfirmed(Dialog dialog, View view) {
        // With no choice yet, English is used. "Regional" is stored and passed as "Hindi" under
        // the key "<email>?<testId>", which btn_Start_Click reads back.
        if (language == null) {
            language = "English";
            AppPrefs.getInstance(appContext).putString(AppPrefs.getInstance(appContext).getString("userEmail", "") + "?" +
                    testDetail.getTestId(), "English");
            openTestPager("English");
        } else if (language.equalsIgnoreCase("English")) {
            AppPrefs.getInstance(appContext).putString(AppPrefs.getInstance(appContext).getString("userEmail", "") + "?" +
                    testDetail.getTestId(), "English");
            openTestPager("English");
        } else if (language.equalsIgnoreCase("Regional")) {
            AppPrefs.getInstance(appContext).putString(AppPrefs.getInstance(appContext).getString("userEmail", "") + "?" +
                    testDetail.getTestId(), "Hindi");
            openTestPager("Hindi");
        }
        // The dialog is dismissed even when language held none of the three expected values and no
        // test was opened.
        dialog.dismiss();
    }

    private void showLanguageDialog() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.language_radiobutton_dialog);
            RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
            radioGroup.setOnCheckedChangeListener(new InstructionsLanguageListener(this));
            // English is checked first as the default; a previous "Regional" choice then replaces
            // it.
            radioGroup.check(R.id.eng);
            if (language.equalsIgnoreCase("English")) {
                radioGroup.check(R.id.eng);
            } else if (language.equalsIgnoreCase("Regional")) {
                radioGroup.check(R.id.hindi);
            }
            dialog.show();
            ((Button) radioGroup.getChildAt(4)).setOnClickListener(view -> {
                if (language == null) {
                    language = "English";
                    AppPrefs.getInstance(appContext).putString(AppPrefs.getInstance(appContext).getString("userEmail", "") + "?" +
                            testDetail.getTestId(), "English");
                    openTestPager("English");
                } else if (language.equalsIgnoreCase("English")) {
                    AppPrefs.getInstance(appContext).putString(AppPrefs.getInstance(appContext).getString("userEmail", "") + "?" +
                            testDetail.getTestId(), "English");
                    openTestPager("English");
                } else if (language.equalsIgnoreCase("Regional")) {
                    AppPrefs.getInstance(appContext).putString(AppPrefs.getInstance(appContext).getString("userEmail", "") + "?" +
                            testDetail.getTestId(), "Hindi");
                    openTestPager("Hindi");
                }
                dialog.dismiss();

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_Start)
    public void btn_Start_Click() {
        try {
            // Before a successful fetch testLeft is null, so parseInt throws, the exception is
            // caught and the tap does nothing.
            if (Integer.parseInt(testLeft) <= 0) return;
            String language;
            if (multipleLang.trim().equalsIgnoreCase("0")) {
                language = "English";
            } else if (multipleLang.trim().equalsIgnoreCase("1")) {
                // The stored choice is "English" or "Hindi"; an empty string means none was saved
                // yet, so the dialog asks instead.
                language = AppPrefs.getInstance(appContext).getString(AppPrefs.getInstance(appContext).getString("userEmail", "") + "?" +
                        testDetail.getTestId(), "");
                if (language.length() == 0) {
                    showLanguageDialog();
                    return;
                }
            } else {
                // Any multipleLang other than "0" or "1" ignores the tap.
                return;
            }
            openTestPager(language);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Returning OK from NoInternetActivity refetches, without attemptNumber; any other
                // result for 1501 finishes the activity.
                case 1501: {
                    String reqParams = "{\"testId\":\"" + testDetail.getTestId() + "\",\"randomSequence\":\"" + testDetail.getRandomSequence() + "\"}";
                    String data9 = UiHelper.buildRequestBody(Instructions.this.appContext, "TEMbl", "getAllTestService", reqParams);
                    fetchInstructions(data9);
                }
                break;

            }
        } else {
            switch (requestCode) {
                case 1501: {
                    Instructions.this.finish();
                }
                break;

            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_instructions);
            ButterKnife.bind(this);
            // The rest of onCreate depends on this extra; any exception below is caught and ends
            // setup early, possibly before any fetch.
            testDetail = (TestResponse.TestDetail) getIntent().getSerializableExtra("TestObj");
            dbHelper = new DBHelper(appContext);
            myWebView.getSettings().setJavaScriptEnabled(true);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, this.getWindow(), testDetail.getTestName());

            String theme_textColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            // A stored "0" selects white text; any other value, including unset, selects black.
            if (theme_textColor.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            String theme_backgroundColor = AppPrefs.getInstance(appContext).getString("theme_backgroundColor", "");
            // An unset background color keeps the default. A stored but unparseable one throws
            // here, and being caught below, it skips the fetch at the end of this method.
            if (theme_backgroundColor.length() > 0) {
                btn_Start.setBackgroundColor(Color.parseColor(theme_backgroundColor));
            }
            if (theme_textColor.trim().equalsIgnoreCase("0")) {
                btn_Start.setTextColor(Color.WHITE);
            } else {
                btn_Start.setTextColor(Color.BLACK);
            }
            String updateTestDataStr = AppPrefs.getInstance(appContext).getString("userEmail", "") + "#" + testDetail.getTestId().trim() + "#updateTestData";
            String reqParams;
            String data;
            String updateTestDataReq = AppPrefs.getInstance(appContext).getString(updateTestDataStr, "");
            // An empty value means no pending update request, so the instructions are fetched
            // directly.
            if (updateTestDataReq.length() == 0) {
                Log.e("updateTestDataStr", "empty");
                String attemNumber = testDetail.getAttemptedCount();
                // A first attempt is sent as 1: "0" becomes "1", while "2" is sent unchanged.
                if (attemNumber.equalsIgnoreCase("0")) {
                    attemNumber = "1";
                }
                reqParams = "{\"testId\":\"" + testDetail.getTestId() + "\",\"randomSequence\":\"" + testDetail.getRandomSequence() + "\",\"attemptNumber\":\"" + attemNumber + "\"}";
                data = UiHelper.buildRequestBody(Instructions.this.appContext, "TEMbl", "getAllTestService", reqParams);
                fetchInstructions(data);
            } else {
                // The stored string is already a complete request body and is replayed as is.
                syncTestData(updateTestDataReq);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives Boolean connectivity posts only between onResume and onPause; false opens
     * NoInternetActivity with the same request code as fetchInstructions.
     */
    @Subscribe
    public void onEvent(Boolean isConnected) {
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the system Back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }
}
