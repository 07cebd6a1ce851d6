/*
 * Runs a second sign-in screen built on layout activity_login_other. It uses the same validation,
 * Base64 password encoding and checkLogin request as LoginActivity, and on success stores the same
 * AppPrefs keys before opening MyTest. It has no force sign-in path, so every no_record reply only
 * shows its message. No connection before the call, a timeout or unknown-host failure, or a false
 * Boolean posted on EventBus while resumed opens NoInternetActivity with request code 1501.
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.crypto.EncryptionHelper;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.LoginResponse;
import com.google.android.material.textfield.TextInputLayout;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity_Other extends BaseActivity {
    @BindView(R.id.btn_login)
    public Button btn_login;

    /**
     * Bound to the same id as in LoginActivity but typed as TextView here. onCreate shows or hides
     * it and gives it the medium font.
     */
    @BindView(R.id.ll_sign_up)
    public TextView ll_sign_up;

    @BindView(R.id.et_email)
    public EditText et_email;

    @BindView(R.id.et_password)
    public EditText et_password;

    @BindView(R.id.email_TextInputLayout)
    public TextInputLayout email_TextInputLayout;

    @BindView(R.id.password_TextInputLayout)
    public TextInputLayout password_TextInputLayout;

    @BindView(R.id.tv_forget_pwd)
    public TextView tv_forget_pwd;

    /**
     * Set in onCreate and used to raise the keyboard on the field that failed validation.
     */
    public InputMethodManager inputMethodManager;


    /**
     * Returns true when every permission in UiHelper.REQUIRED_PERMISSIONS is already granted.
     * Otherwise it asks for just the missing ones with request code 10 and returns false.
     */
    private boolean checkAndRequestPermissions() {
        final List<String> permissionsList = new ArrayList<String>();
        for (String permission : UiHelper.REQUIRED_PERMISSIONS) {
            // Check permission
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(LoginActivity_Other.this,
                    permissionsList.toArray(new String[permissionsList.size()]), 10);
            return false;
        }
        return true;
    }

    @OnClick(R.id.ll_sign_up)
    public void SignUp_click() {
        startActivityWithFade(RegistrationActivity.class);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void Frgtpswd_click() {
        startActivityWithFade(ForgetPassword.class);
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast, focuses the
     * field and raises the keyboard. Toasts here use appContext rather than the activity.
     */
    @OnClick(R.id.btn_login)
    public void Loginbtn_click() {

        String email = EncryptionHelper.textOf(et_email);
        String password = EncryptionHelper.textOf(et_password);

        if (email.length() == 0) {
            Toast.makeText(appContext, EncryptionHelper.builderOf("Enter Your ")
                    .append(email_TextInputLayout.getHint()).toString(), Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
            inputMethodManager.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);

        } else if (email.contains("@") && UiHelper.isNotValidEmail(email)) {
            // Only input containing "@" is format-checked, so an identifier without it goes
            // straight to the password checks.
            Toast.makeText(appContext,
                    email_TextInputLayout.getHint() + " invalid",
                    Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
            inputMethodManager.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);

        } else if (password.length() == 0) {
            Toast.makeText(appContext, EncryptionHelper.builderOf("Enter Your ")
                    .append(password_TextInputLayout.getHint()).toString(), Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
            inputMethodManager.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);

        } else if (password.length() < 6) {
            // The check counts characters: a 5-character password is rejected and a 6-character
            // one passes.
            Toast.makeText(appContext, "Minimum 6 Digit Allowed", Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
            inputMethodManager.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // The password is sent as UTF-8 Base64 without line breaks, so "abcdef" becomes
            // "YWJjZGVm".
            byte[] mBytePassword = password.getBytes(StandardCharsets.UTF_8);
            String password1 = new String(Base64.encode(mBytePassword, Base64.NO_WRAP));

            String json = EncryptionHelper.builderOf("{\"email\":\"").
                    append(et_email.getText().toString().toLowerCase().trim())
                    .append( "\",\"password\":\"").append(password1)
                    .append("\", \"deviceId\":\"").append(UiHelper.getAndroidId(appContext))
                    .append( "\"}").toString();
            // UiHelper wraps the JSON with the "TEMbl" value and the checkLogin method name into
            // the body passed to the login service call.
            String requestBody = UiHelper.buildRequestBody(appContext, "TEMbl",
                    "checkLogin", json);

            loginWithRequest(requestBody);
        }
    }

    /**
     * The connectivity check sits outside the try, and only the call setup is guarded. The
     * progress dialog is shown before enqueue and dismissed first in each callback.
     */
    private void loginWithRequest(String requestBody) {

        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class,
                    1501);
        } else {
            try {
                showProgressDialog();

                ApiClient.getInstance().getApiService(appContext).
                        login(requestBody).enqueue(new Callback<LoginResponse>() {


                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        dismissProgressDialog();

                        try {
                            // Retrofit gives a null body for a non-2xx or empty response, which
                            // shows the server-connection dialog.
                            LoginResponse loginResponse = response.body();
                            if (loginResponse != null) {
                                // The result is trimmed and compared ignoring case. Values other
                                // than no_record, error or success change nothing.
                                if (loginResponse.getResult().toString().trim().equalsIgnoreCase("no_record")) {
                                    String msg = loginResponse.getNo_record().getMsg().trim();
                                    ToastHelper.makeText(appContext, msg, Toast.LENGTH_LONG).show();

                                } else if (loginResponse.getResult().toString().trim().equalsIgnoreCase("error")) {
                                    String msg = loginResponse.getError().getMsg().trim();
                                    ToastHelper.makeText(appContext, msg, Toast.LENGTH_LONG).show();

                                } else if (loginResponse.getResult().toString().trim().equalsIgnoreCase("success")) {
                                    // Token, email and name must be non-null. If one is null, the
                                    // catch below prints the exception with no navigation, and the
                                    // prefs written before it stay stored.
                                    AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", loginResponse.getACCESS_TOKEN().trim());
                                    AppPrefs.getInstance(appContext).putString("userEmail", loginResponse.getUserDetail().getEmail().trim());
                                    AppPrefs.getInstance(appContext).putString("userName", loginResponse.getUserDetail().getName().trim());
                                    AppPrefs.getInstance(appContext).putString("userMobileNumber"
                                            , "");
                                    // A null course becomes "-NA-", while mobile number and course
                                    // id are always stored as "".
                                    AppPrefs.getInstance(appContext).putString("userCourseName",
                                            loginResponse.getUserDetail().getCourse() == null ? "-NA-" : loginResponse.getUserDetail().getCourse());
                                    AppPrefs.getInstance(appContext).putString("userCourseId", "");

                                    // A null batch or profile picture is stored as "", replacing
                                    // any value from an earlier account.
                                    if (loginResponse.getUserDetail().getBatch() == null) {
                                        AppPrefs.getInstance(appContext).putString("userbatch", "");
                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userbatch", loginResponse.getUserDetail().getBatch().trim());

                                    }
                                    if (loginResponse.getUserDetail().getProfilePic() == null) {

                                        AppPrefs.getInstance(appContext).putString("userprofilePic", "");

                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userprofilePic", loginResponse.getUserDetail().getProfilePic().trim());

                                    }
                                    // Runs only after all prefs are written, so MyTest reads this
                                    // account's details.
                                    startActivityClearTask(MyTest.class);
                                }

                            } else {
                                UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        // A timeout and an unknown host lead to the same screen. Other failures
                        // are printed and leave the screen as it was.
                        if (t instanceof SocketTimeoutException)
                            startActivityForResultWithFade(NoInternetActivity.class,
                                    1501);
                        else if (t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class,
                                    1501);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Received only while resumed. A false value opens NoInternetActivity; true is ignored.
     */
    @Subscribe
    public void onEvent(Boolean mIsConnected) {
        if (mIsConnected == false) {
            startActivityForResultWithFade(NoInternetActivity.class,
                    1501);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs inside the try, so a failure anywhere in setup, including the
        // superclass, is printed.
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_login_other);
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            ButterKnife.bind(this);
            // The boolean result is not read here; the request is shown only when something is
            // missing.
            checkAndRequestPermissions();
            // The default "" hides the sign-up link; only an exact "1" shows it.
            if (AppPrefs.getInstance(appContext).getString("studentReg","").equals("1")) {
                ll_sign_up.setVisibility(View.VISIBLE);
            }else {
                ll_sign_up.setVisibility(View.GONE);
            }

            // The text inputs get the regular font, while the button and the two links get the
            // medium font.
            UiHelper.applyRegularFont(appContext,et_email);
            UiHelper.applyRegularFont(appContext,et_password);
            UiHelper.applyMediumFont(appContext,btn_login);
            UiHelper.applyMediumFont(appContext,ll_sign_up);
            UiHelper.applyMediumFont(appContext,tv_forget_pwd);
            // With email_field_name "Email" and enrollment_number_field_name "Roll No", the hint
            // reads "Email / Roll No". When both are unset, it reads " / ".
            String strings=AppPrefs.getInstance(appContext).getString("email_field_name","")+" / " +
                    AppPrefs.getInstance(appContext).getString("enrollment_number_field_name","");

            email_TextInputLayout.setHint(strings);
            strings=AppPrefs.getInstance(appContext).getString("password_field_name","");
            password_TextInputLayout.setHint(strings);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registering here and unregistering in onPause limits connectivity events to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    }
