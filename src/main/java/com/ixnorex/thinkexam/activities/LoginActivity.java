/*
 * Runs the sign-in screen. It asks for any missing runtime permissions, labels the inputs with
 * field names read from AppPrefs, checks the typed identifier and password, and posts a checkLogin
 * request. A success reply stores the token and user details in AppPrefs and opens MyTest. A
 * no_record reply with status "2", while the singleLogin preference is "1", shows a dialog;
 * confirming it posts a logOutFromOhterDevice request, whose success is handled the same way. Lost
 * connectivity opens NoInternetActivity with request code 1501, and a non-OK return from that
 * request code finishes this screen.
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.base.DialogDismissClickListener;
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

public class LoginActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills the bound views below, so they stay null until onCreate
     * has called it.
     */
    @BindView(R.id.btn_login)
    public Button btn_login;

    @BindView(R.id.ll_sign_up)
    public LinearLayout ll_sign_up;

    @BindView(R.id.et_email)
    public EditText et_email;

    @BindView(R.id.et_password)
    public EditText et_password;

    @BindView(R.id.email_TextInputLayout)
    public TextInputLayout email_TextInputLayout;

    @BindView(R.id.password_TextInputLayout)
    public TextInputLayout password_TextInputLayout;

    @BindView(R.id.tv_sign_in_only)
    public TextView tv_sign_in_only;

    @BindView(R.id.tv_forget_pwd)
    public TextView tv_forget_pwd;

    @BindView(R.id.tv_dont_have_account)
    public TextView tv_dont_have_account;

    /**
     * Set in onCreate and used by Loginbtn_click to raise the keyboard on whichever field failed
     * validation.
     */
    public InputMethodManager inputMethodManager;

    public static final int NO_FLAG = 0x00000000;

    /**
     * Builds the list from UiHelper.REQUIRED_PERMISSIONS, keeping only those not yet granted. It
     * asks for all of them in one system request with code 10, and asks nothing when every
     * permission is already granted.
     */
    private void requestPermissions() {
        // Checks if a permission is declined(" Denied") earlier, and put it in the queue to request.
        final List<String> permissionsList = new ArrayList<String>();
        for (String permission : UiHelper.REQUIRED_PERMISSIONS) {
            // Check permission
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        // Request permissions
        if (!permissionsList.isEmpty()) {
            // Ask for non-granted permissions
            ActivityCompat.requestPermissions(LoginActivity.this, permissionsList.toArray(new String[0]), 10);
        }
    }

    /**
     * The sign-up link can only be tapped when onCreate made it visible, which needs the
     * studentReg preference to equal "1".
     */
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
     * failing field and raises the keyboard. Only input that passes all four checks builds a
     * request. For example, an empty email with an empty password reports only the email.
     */
    @OnClick(R.id.btn_login)
    public void Loginbtn_click() {

        String email = EncryptionHelper.textOf(et_email);
        String password = EncryptionHelper.textOf(et_password);
        if (email.length() == 0) {
            Toast.makeText(this, EncryptionHelper.builderOf("Enter Your ")
                    .append(email_TextInputLayout.getHint()).toString(), Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
            inputMethodManager.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);

        } else if (email.contains("@") && UiHelper.isNotValidEmail(email)) {
            // The format check runs only when the input contains "@". An identifier without it,
            // such as one typed against the enrollment-number half of the hint, goes straight to
            // the password checks.
            Toast.makeText(this,
                    email_TextInputLayout.getHint() + " invalid",
                    Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
            inputMethodManager.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);

        } else if (password.length() == 0) {
            Toast.makeText(this, EncryptionHelper.builderOf("Enter Your ")
                    .append(password_TextInputLayout.getHint()).toString(), Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
            inputMethodManager.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);

        } else if (password.length() < 6) {
            // The check counts characters of any kind: "abc12" (5) is rejected and "abcdef" (6)
            // passes.
            Toast.makeText(this, "Minimum 6 Digit Allowed", Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
            inputMethodManager.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // The password is sent as UTF-8 Base64 with no line breaks, so "abcdef" becomes
            // "YWJjZGVm". This encoded form is also what gets passed on to the force sign-in
            // dialog.
            byte[] mBytePassword = password.getBytes(StandardCharsets.UTF_8);
            String password1 = new String(Base64.encode(mBytePassword, Base64.NO_WRAP));

            String json = EncryptionHelper.builderOf("{\"email\":\"").
                    append(et_email.getText().toString().toLowerCase().trim())
                    .append("\",\"password\":\"").append(password1)
                    .append("\", \"deviceId\":\"").append(UiHelper.getAndroidId(appContext))
                    .append("\"}").toString();
            // UiHelper wraps the JSON together with the "TEMbl" value and the checkLogin method
            // name into the body the login service call takes.
            String requestBody = UiHelper.buildRequestBody(appContext, "TEMbl",
                    "checkLogin", json);
            // The encoded password is passed along so a later force sign-in can reuse it without
            // reading the field again.
            performLogin(requestBody, password1);
        }
    }

    /**
     * Connectivity is checked before any call is made. The progress dialog is shown just before
     * enqueue, and each callback dismisses it first, so every outcome clears it.
     */
    private void performLogin(String requestBody, String password) {

        try {
            if (!UiHelper.isNetworkConnected(appContext)) {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
            } else {
                showProgressDialog();
                ApiClient.getInstance().getApiService(appContext).
                        login(requestBody).enqueue(new Callback<LoginResponse>() {

                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        dismissProgressDialog();
                        try {
                            // Retrofit gives a null body for a non-2xx or empty response, and that
                            // case shows the server-connection dialog.
                            LoginResponse loginResponse = response.body();
                            if (loginResponse != null) {
                                // The result is trimmed and compared ignoring case, so " Success "
                                // matches. Any value other than no_record, error or success leaves
                                // the screen unchanged.
                                if (loginResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                    String msg = loginResponse.getNo_record().getMsg().trim();
                                    ToastHelper.makeText(appContext, msg, Toast.LENGTH_LONG).show();

                                    // The no_record message is always toasted first. The force
                                    // sign-in dialog follows only when status is exactly "2" and
                                    // singleLogin is "1", with "0" as the default when unset.
                                    if (loginResponse.getStatus() != null
                                            && loginResponse.getStatus().equals("2")
                                            && AppPrefs.getInstance(appContext)
                                            .getString("singleLogin", "0").equals("1")) {
                                        promptForceSignIn(LoginActivity.this,password);
                                    }
                                } else if (loginResponse.getResult().trim().equalsIgnoreCase("error")) {
                                    String msg = loginResponse.getError().getMsg().trim();
                                    ToastHelper.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                                } else if (loginResponse.getResult().trim().equalsIgnoreCase("success")) {
                                    // Token, email and name must be non-null. If a later one is
                                    // null, the exception is printed by the catch below and there
                                    // is no navigation, but the prefs already written stay in
                                    // place.
                                    AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN",
                                            loginResponse.getACCESS_TOKEN().trim());
                                    AppPrefs.getInstance(appContext).putString("userEmail",
                                            loginResponse.getUserDetail().getEmail().trim());
                                    AppPrefs.getInstance(appContext).putString("userName",
                                            loginResponse.getUserDetail().getName().trim());
                                    // Mobile number and course id are always overwritten with "",
                                    // whatever a previous session stored.
                                    AppPrefs.getInstance(appContext).putString("userMobileNumber"
                                            , "");
                                    // A null course is stored as "-NA-"; any other course is
                                    // stored as received, without trimming.
                                    AppPrefs.getInstance(appContext).putString("userCourseName",
                                            loginResponse.getUserDetail().getCourse() == null ? "-NA-" : loginResponse.getUserDetail().getCourse());
                                    AppPrefs.getInstance(appContext).putString("userCourseId",
                                            "");
                                    // A null batch or profile picture is stored as "", so a value
                                    // from an earlier account is not kept.
                                    if (loginResponse.getUserDetail().getBatch() == null) {
                                        AppPrefs.getInstance(appContext).putString("userbatch", "");
                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userbatch",
                                                loginResponse.getUserDetail().getBatch().trim());

                                    }
                                    if (loginResponse.getUserDetail().getProfilePic() == null) {
                                        AppPrefs.getInstance(appContext).putString("userprofilePic", "");

                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userprofilePic", loginResponse.getUserDetail().getProfilePic().trim());
                                    }
                                    // Runs only after every pref above is written, so MyTest reads
                                    // this account's values.
                                    startActivityClearTask(MyTest.class);
                                }

                            } else {
                                UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply is only printed. The progress
                            // dialog was already dismissed, so the user stays on this screen.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        // Only a timeout or an unknown host routes to NoInternetActivity. Any
                        // other failure is printed and leaves the screen as it was.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Static entry that runs the instance method showForceSignInDialog on the given activity.
     */
    public static void promptForceSignIn(LoginActivity activity, String password) {
        activity.showForceSignInDialog(password);
    }

    /**
     * The pwd argument is already the Base64 form. This JSON carries only email and password, with
     * no deviceId, and names the logOutFromOhterDevice method.
     */
    private void logOutFromOtherDevice(String pwd,View view) {
        String json = EncryptionHelper.builderOf("{\"email\":\"")
                .append(et_email.getText().toString().toLowerCase().trim())
                .append("\",\"password\":\"").append(pwd)
                .append("\"}").toString();
        String requestBody = UiHelper.buildRequestBody(appContext, "TEMbl",
                "logOutFromOhterDevice", json);
        sendLogOutRequest(requestBody);
    }

    /**
     * Calls dismiss and then cancel on the same dialog.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
        dialog.cancel();
    }

    /**
     * Posts through the same login service call and reads the reply the way performLogin does,
     * except that no_record only shows its message. So this path never prompts for a second force
     * sign-in.
     */
    private void sendLogOutRequest(String requestBody) {
        try {
            if (!UiHelper.isNetworkConnected(appContext)) {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
            } else {
                showProgressDialog();
                ApiClient.getInstance().getApiService(appContext).
                        login(requestBody).enqueue(new Callback<LoginResponse>() {

                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        dismissProgressDialog();
                        try {
                            LoginResponse loginResponse = response.body();
                            if (loginResponse != null) {
                                if (loginResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                    String msg = loginResponse.getNo_record().getMsg().trim();
                                    ToastHelper.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                                } else if (loginResponse.getResult().trim().equalsIgnoreCase("error")) {
                                    String msg = loginResponse.getError().getMsg().trim();
                                    ToastHelper.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                                } else if (loginResponse.getResult().trim().equalsIgnoreCase("success")) {
                                    // On success it stores the same prefs as performLogin and
                                    // opens MyTest, so confirming the dialog completes sign-in.
                                    AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN",
                                            loginResponse.getACCESS_TOKEN().trim());
                                    AppPrefs.getInstance(appContext).putString("userEmail",
                                            loginResponse.getUserDetail().getEmail().trim());
                                    AppPrefs.getInstance(appContext).putString("userName",
                                            loginResponse.getUserDetail().getName().trim());
                                    AppPrefs.getInstance(appContext).putString("userMobileNumber"
                                            , "");
                                    AppPrefs.getInstance(appContext).putString("userCourseName",
                                            loginResponse.getUserDetail().getCourse() == null ? "-NA-" : loginResponse.getUserDetail().getCourse());
                                    AppPrefs.getInstance(appContext).putString("userCourseId",
                                            "");
                                    if (loginResponse.getUserDetail().getBatch() == null) {
                                        AppPrefs.getInstance(appContext).putString("userbatch", "");
                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userbatch",
                                                loginResponse.getUserDetail().getBatch().trim());

                                    }
                                    if (loginResponse.getUserDetail().getProfilePic() == null) {
                                        AppPrefs.getInstance(appContext).putString("userprofilePic", "");

                                    } else {
                                        AppPrefs.getInstance(appContext).putString("userprofilePic", loginResponse.getUserDetail().getProfilePic().trim());
                                    }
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
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Back presses and outside taps do not close this dialog; only the cancel and sign-in buttons
     * do. The sign-in button sends the logout request with the password passed in.
     */
    private void showForceSignInDialog(String password) {
        try {

            final Dialog dialog = new Dialog(appContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_forcesignin_layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The window background is made transparent so only the inflated layout's own
            // background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Both buttons are cast to AppCompatTextView. A layout using another view type throws,
            // and the catch below prints it without showing the dialog.
            final TextView signInButton = (AppCompatTextView) dialog.findViewById(R.id.btn_signIn);
            final TextView cancelButton = (AppCompatTextView) dialog.findViewById(R.id.btn_cancel);

            // The dialog is dismissed before the request is sent, then the saved encoded password
            // is reused.
            signInButton.setOnClickListener(v->{
                dismissDialog(dialog, v);
                logOutFromOtherDevice(password,v);
            });

            cancelButton.setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered only between onResume and onPause, which register and unregister this activity.
     * Only false opens NoInternetActivity; true is ignored.
     */
    @Subscribe
    public void onEvent(final Boolean mIsConnected) {
        if (mIsConnected == false) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * A non-OK return for request code 1501, such as leaving NoInternetActivity with back,
     * finishes this screen. An OK result keeps it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
        } else if (requestCode == 1501) {
            finish();
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the views up in the
     * inflated layout. Any exception during setup is printed.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_login);
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            ButterKnife.bind(this);
            requestPermissions();
            // The default "" hides the sign-up link; only an exact "1" shows it.
            if (AppPrefs.getInstance(appContext).getString("studentReg", "").equals("1")) {
                ll_sign_up.setVisibility(View.VISIBLE);
            } else {
                ll_sign_up.setVisibility(View.GONE);
            }
            UiHelper.applyMediumFont(appContext, et_email);
            UiHelper.applyMediumFont(appContext, et_password);
            UiHelper.applyMediumFont(appContext, btn_login);
            UiHelper.applyMediumFont(appContext, tv_sign_in_only);
            UiHelper.applyMediumFont(appContext, tv_dont_have_account);
            UiHelper.applyMediumFont(appContext, tv_forget_pwd);
            // With email_field_name "Email" and enrollment_number_field_name "Roll No", the hint
            // reads "Email / Roll No", and the empty-field toast reads "Enter Your Email / Roll
            // No".
            String strings = AppPrefs.getInstance(appContext).getString("email_field_name", "") + " / " + AppPrefs.getInstance(appContext).getString("enrollment_number_field_name", "");
            email_TextInputLayout.setHint(strings);
            strings = AppPrefs.getInstance(appContext).getString("password_field_name", "");
            password_TextInputLayout.setHint(strings);

            Toolbar toolBar = findViewById(R.id.toolbar);
            setSupportActionBar(toolBar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTitle(appContext, actionBar, getWindow(), "Sign In");
            // The title is white only when theme_textColor trims to "0". Any other value,
            // including the unset default, gives black.
            if (AppPrefs.getInstance(appContext).getString("theme_textColor", "")
                    .trim().equalsIgnoreCase("0")) {
                toolBar.setTitleTextColor(Color.WHITE);
            } else {
                toolBar.setTitleTextColor(Color.BLACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Paired with the register call in onResume, so connectivity events reach this activity only
    * while it is in the foreground.
    */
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

    /**
     * The toolbar home arrow behaves like back, and the item is still passed to the superclass for
     * its return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
