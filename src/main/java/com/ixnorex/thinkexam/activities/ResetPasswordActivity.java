/*
 * Lets a signed-in user change their password and then signs them out. The save button checks the
 * three fields in a fixed order, Base64-encodes the old and new passwords, and calls
 * changePassword with a request built from them and the stored email. On a success status, a
 * session-deletion request goes through checkMobileNumber, whose success clears the user's stored
 * tests and access token and restarts at LoginActivity with the task cleared. A false Boolean
 * event on the EventBus opens NoInternetActivity, and any return from that screen closes this one.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.helper.RippleButton;
import com.ixnorex.thinkexam.pojos.CheckMobileNumberObject;
import com.ixnorex.thinkexam.pojos.ResetPswdResponse;

import app.crypto.EncryptionHelper;
import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordActivity extends BaseActivity
{
    /**
     * Bound by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.old_password_edit_text)
    public EditText old_password_edit_text;
    @BindView(R.id.new_password_edit_text)
    public EditText new_password_edit_text;
    @BindView(R.id.confirm_password_edit_text)
    public EditText confirm_password_edit_text;
    @BindView(R.id.btn_SaveRestPswdData)
    public RippleButton btn_SaveRestPswdData;

    /**
     * Used to raise the keyboard on whichever field fails a check.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Hold the field text from EncryptionHelper.textOf; old and new are then overwritten with
     * their Base64 form before sending, while confirmPassword is never sent.
     */
    public String oldPassword;
    public String confirmPassword;
    public String newPassword;

    /**
     * Last reset response, stored from the callback.
     */
    public ResetPswdResponse resetResponse;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.reset_password);

            ButterKnife.bind(this);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), "Reset Password");

            // A stored "0" gives a white title; any other value gives black.
            String textColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            if (textColor.trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);

            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            UiHelper.applyRegularFont(appContext, old_password_edit_text);
            UiHelper.applyRegularFont(appContext, new_password_edit_text);
            UiHelper.applyRegularFont(appContext, confirm_password_edit_text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paired with the registration in onResume, so events arrive only while the screen is in the
     * foreground.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Receives Boolean connectivity events posted on the default bus; false opens
     * NoInternetActivity with request code 1501.
     */
    @Subscribe
    public void onEvent(Boolean isConnected)
    {
        if(!isConnected)
        {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches finish on 1501, so coming back from NoInternetActivity closes this screen
        // whatever its result; other request codes are ignored.
        if(RESULT_OK == resultCode)
        {
            if (requestCode == 1501)
            {
                finish();
            }
        }
        else
        {
            if(requestCode == 1501)
            {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The checks run in order and stop at the first failure, which gets a toast, focus and the
     * keyboard. Length checks use trimmed text, so "  abc  " counts as three characters and fails.
     */
    @OnClick(R.id.btn_SaveRestPswdData)
    public void SaveProfileData()
    {
        // These captured values, not the trimmed text used in the checks, are what get encoded and
        // sent.
        oldPassword = EncryptionHelper.textOf(old_password_edit_text);
        newPassword = EncryptionHelper.textOf(new_password_edit_text);
        confirmPassword = EncryptionHelper.textOf(confirm_password_edit_text);

        if (old_password_edit_text.getText().toString().trim().isEmpty()) {
            Toast.makeText(appContext, "Enter your old password", Toast.LENGTH_LONG).show();
            old_password_edit_text.requestFocus();
            inputMethodManager.showSoftInput(old_password_edit_text, 1);
        } else if (old_password_edit_text.getText().toString().trim().length() < 6) {
            Toast.makeText(appContext, "Incorrect old password", Toast.LENGTH_LONG).show();
            old_password_edit_text.requestFocus();
            inputMethodManager.showSoftInput(old_password_edit_text, 1);
        } else if (new_password_edit_text.getText().toString().trim().isEmpty()) {
            Toast.makeText(appContext, "Enter your new password", Toast.LENGTH_LONG).show();
            new_password_edit_text.requestFocus();
            inputMethodManager.showSoftInput(new_password_edit_text, 1);
        } else if (new_password_edit_text.getText().toString().trim().length() < 6) {
            Toast.makeText(appContext, "Password should contain atleast 6 characters", Toast.LENGTH_LONG).show();
            new_password_edit_text.requestFocus();
            inputMethodManager.showSoftInput(new_password_edit_text, 1);
        } else if (!EncryptionHelper.textOf(confirm_password_edit_text).equals(new_password_edit_text.getText().toString().trim())) {
            Toast.makeText(appContext, "Confirm your new password", Toast.LENGTH_LONG).show();
            confirm_password_edit_text.requestFocus();
            inputMethodManager.showSoftInput(confirm_password_edit_text, 1);
        } else {
            // The UTF-8 bytes are Base64-encoded without line breaks, so each password enters the
            // JSON as one run of letters, digits, '+', '/' and '='; none of these need escaping
            // inside the quotes.
            byte[] old = oldPassword.getBytes(StandardCharsets.UTF_8);
            byte[] fresh = newPassword.getBytes(StandardCharsets.UTF_8);

            oldPassword = new String(Base64.encode(old, Base64.NO_WRAP));
            newPassword = new String(Base64.encode(fresh, Base64.NO_WRAP));

            // Base64 gives equal output for equal input and different output for different input,
            // so comparing the encoded forms is the same as comparing the passwords.
            if (!newPassword.equals(oldPassword)) {
                StringBuilder body = new StringBuilder().append("{\"email\":\"")
                        .append(AppPrefs.getInstance(appContext).getString("userEmail", ""))
                        .append("\",\"newPassword\":\"").append(newPassword).append("\",\"oldPassword\":\"");
                body.append(oldPassword).append("\"}");
                // The JSON holds the stored email and both encoded passwords, and the result of
                // buildRequestBody is what changePassword sends.
                String encryptedRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "setSecurityInfo", body.toString());
                changePassword(encryptedRequest);
            } else {
                Toast.makeText(appContext, "Old and new password can not be same", Toast.LENGTH_LONG).show();
                new_password_edit_text.requestFocus();
                inputMethodManager.showSoftInput(new_password_edit_text, 1);
            }
        }
    }

    /**
     * With no connection this shows a dialog instead of opening NoInternetActivity.
     */
    private void changePassword(String encryptedRequest)
    {
        if(UiHelper.isNetworkConnected(appContext))
        {
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).resetPassword(encryptedRequest).enqueue(new Callback<ResetPswdResponse>() {
                @Override
                public void onResponse(Call<ResetPswdResponse> call, Response<ResetPswdResponse> response)
                {
                    dismissProgressDialog();
                    resetResponse = response.body();
                    if (resetResponse != null)
                    {
                        // The access token from the response is stored before the result is
                        // examined, whatever that result turns out to be.
                        AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", resetResponse.getACCESS_TOKEN().toString().trim());

                        // The result picks no_record, error or success; under success, status "0"
                        // means the old password was rejected and "1" means it was changed, while
                        // any other status shows nothing.
                        if (resetResponse.getResult().toString().trim().equalsIgnoreCase("no_record")) {
                            UiHelper.showMessageDialog(appContext, "No Record Found");
                        } else if (resetResponse.getResult().toString().trim().equalsIgnoreCase("error")) {
                            UiHelper.showMessageDialog(appContext, "Error Occured");
                        } else if (resetResponse.getResult().toString().trim().equalsIgnoreCase("success")) {
                            if (resetResponse.getStatus().equals("0")) {
                                Toast.makeText(appContext, "Incorrect old password", Toast.LENGTH_LONG).show();
                                old_password_edit_text.requestFocus();
                                inputMethodManager.showSoftInput(old_password_edit_text, 1);
                            } else if (resetResponse.getStatus().equals("1")) {
                                Toast.makeText(appContext, "Password changed successfully", Toast.LENGTH_LONG).show();
                                // After a change the session is ended with the
                                // deleteStudentSession call, whose payload is a fixed placeholder
                                // field.
                                String encryptedRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "deleteStudentSession", "{\"dummyData\":\"dummyData\"}");
                                checkMobileNumber(encryptedRequest);
                            }
                        }
                    }
                    else
                    {
                        Toast.makeText(appContext, "Failed to reset password", Toast.LENGTH_LONG).show();
                    }
                }
                @Override
                public void onFailure(Call<ResetPswdResponse> call, Throwable t)
                {
                    // A failure only closes the dialog; no message is shown.
                    dismissProgressDialog();
                    t.printStackTrace();
                }
            });
        }
        else
        {
            UiHelper.showNoInternetDialog(appContext, null);
        }
    }

    /**
     * Sends the session request built in changePassword and, on success, signs the user out
     * locally.
     */
    private void checkMobileNumber(String encryptedRequest)
    {
        try {
            if(!UiHelper.isNetworkConnected(appContext))
            {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }

            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).checkMobileNumber(encryptedRequest).enqueue(new Callback<CheckMobileNumberObject>() {
                @Override
                public void onResponse(Call<CheckMobileNumberObject> call, Response<CheckMobileNumberObject> response) {
                    dismissProgressDialog();
                    try
                    {
                        CheckMobileNumberObject checkMobileObject = response.body();
                        if(checkMobileObject!=null){

                            if(checkMobileObject.getResult().equalsIgnoreCase("success"))
                            {
                                // Stored tests for this email are deleted and the token removed
                                // before LoginActivity starts with the task cleared, so back
                                // cannot return here.
                                DBHelper dbHelper=new DBHelper(appContext);
                                dbHelper.deleteAllTestsbyEmail(AppPrefs.getInstance(appContext).getString("userEmail", ""));

                                AppPrefs.getInstance(appContext).remove("ACCESS_TOKEN");
                                startActivityClearTask(LoginActivity.class);
                            }
                            else if(checkMobileObject.getResult().equalsIgnoreCase("error"))
                            {
                                // An error result shows the server's own message; any other result
                                // does nothing.
                                UiHelper.showMessageDialog(appContext,checkMobileObject.getError().getMsg());
                            }
                        }
                        else
                        {
                            UiHelper.showMessageDialog(appContext,"Sorry! Not able to connect to the server. Please try again.");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<CheckMobileNumberObject> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown-host errors open NoInternetActivity; other
                    // failures just close the dialog.
                    if ((t instanceof SocketTimeoutException) || (t instanceof UnknownHostException)) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
