/*
 * Runs a password reset by emailed OTP on a single screen. A generate-OTP click checks the typed
 * email and asks the user to confirm it. Confirming checks the address with the server. A
 * "Duplicate" status stores the returned mobile number and requests the OTP. The screen then shows
 * the OTP box, the password fields, resend and submit, and hides the generate button. Submit
 * validates the OTP and passwords and sends them for verification. On success a ViewFlipper moves
 * to its next child and a timer opens LoginActivity. Each network step shows a progress dialog,
 * and when offline it opens NoInternetActivity with request code 1501 instead.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.ForgotPasswordResponse;
import com.ixnorex.thinkexam.pojos.ForgotPasswordVerifyResponseData;
import com.ixnorex.thinkexam.pojos.ResentPasswordResponseData;
import com.ixnorex.thinkexam.pojos.VerifyMobile_EmailResponse;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;

import app.base.BaseActivity;
import app.base.ForgetPasswordDismissListener;
import app.base.ForgetPasswordEnableListener;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;
import app.util.ValidationHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ForgetPassword_WithOtp extends BaseActivity {

    /**
     * email is set from the input, lowercased and trimmed, each time generateOtp runs. mobile is
     * filled only by a "Duplicate" answer in requestEmailVerification. The resend body reads both
     * fields, so any request built before those steps carries the initial empty strings.
     */
    public String mobile = "", email = "";
    /**
     * These view fields are set by ForgetPassword_WithOtp_ViewBinding through ButterKnife.bind in
     * onCreate. They are null before that and are set back to null by unbind.
     */
    @BindView(R.id.txtInput_EmailAddress)
    public TextInputLayout txtInput_EmailAddress;
    @BindView(R.id.otp_view)
    public OtpView otp_view;
    @BindView(R.id.txtInput_newPassword)
    public TextInputLayout txtInput_newPassword;
    @BindView(R.id.txtInput_confirmPassword)
    public TextInputLayout txtInput_confirmPassword;
    @BindView(R.id.txt_resend)
    public TextView txt_resend;
    @BindView(R.id.success_icon)
    public ImageView success_icon;
    @BindView(R.id.password_reset_success_message)
    public TextView success_msg;
    @BindView(R.id.submit)
    public TextView txt_submit;
    @BindView(R.id.txt_generateOTP)
    public TextView txt_generateOTP;
    /**
     * Holds the timer started after a successful verification, so onDestroy can cancel the pending
     * move to LoginActivity. It stays null until verification succeeds.
     */
    private Timer resetTimer;

    /**
     * Only forwards to the instance's requestForgotPassword. requestEmailVerification uses it to
     * request the OTP once the address is known to exist.
     */
    public static void startForgotPassword(ForgetPassword_WithOtp callingActivity, String requestBody) {
        callingActivity.requestForgotPassword(requestBody);
    }

    /**
     * Posts the OTP request (requestEmailVerification passes a sendForgotMail body). On a success
     * result with status "1" it switches the screen to its second stage. The result is compared
     * after trim and ignoring case; the status is compared after trim, exactly.
     */
    private void requestForgotPassword(String requestBody) {
        try {
            // When offline no request is made. NoInternetActivity opens with request code 1501,
            // and onActivityResult handles its result.
            if (!UiHelper.isNetworkConnected(this.appContext)) {
                this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
            } else {
                // Both onResponse and onFailure dismiss this dialog first, so it closes whatever
                // the outcome.
                showProgressDialog();
                ApiClient.getInstance().getApiService(this.appContext).forgotPassword(requestBody).enqueue(new Callback<ForgotPasswordResponse>() {

                    @Override
                    public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                        // The dialog is dismissed before parsing, so it also closes when parsing
                        // throws.
                        ForgetPassword_WithOtp.this.dismissProgressDialog();
                        try {
                            ForgotPasswordResponse forgotPasswordResponse = response.body();
                            Context context;
                            String message;
                            // A null body falls through to the connect-failure dialog after this
                            // block.
                            if (forgotPasswordResponse != null) {
                                // no_record and error each pick a message for the dialog after the
                                // chain. success is handled in place and returns. Any other result
                                // returns with nothing shown.
                                if (forgotPasswordResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                    context = ForgetPassword_WithOtp.this.appContext;
                                    message = "Email match with any registered record failed";
                                } else if (forgotPasswordResponse.getResult().trim().equalsIgnoreCase("error")) {
                                    context = ForgetPassword_WithOtp.this.appContext;
                                    message = "Error Occured";
                                } else if (forgotPasswordResponse.getResult().trim().equalsIgnoreCase("success")) {
                                    // Status "0" toasts an invalid-email message. "1" toasts the
                                    // server's message and reveals the second stage. Any other
                                    // status returns silently.
                                    if (forgotPasswordResponse.getStatus().trim().equals("0")) {
                                        ToastHelper.makeText(ForgetPassword_WithOtp.this.appContext, "Invalid Email ID", Toast.LENGTH_LONG).show();
                                        return;
                                    } else if (forgotPasswordResponse.getStatus().trim().equals("1")) {
                                        ToastHelper.makeText(ForgetPassword_WithOtp.this.appContext, forgotPasswordResponse.getSuccess().getMsg(), Toast.LENGTH_SHORT).show();
                                        // Locks the email field so the address the OTP went to
                                        // cannot be changed. Then it shows the second-stage inputs
                                        // and hides the generate button.
                                        ForgetPassword_WithOtp.this.txtInput_EmailAddress.setEnabled(false);
                                        ForgetPassword_WithOtp.this.otp_view.setVisibility(View.VISIBLE);
                                        ForgetPassword_WithOtp.this.txtInput_newPassword.setVisibility(View.VISIBLE);
                                        ForgetPassword_WithOtp.this.txtInput_confirmPassword.setVisibility(View.VISIBLE);
                                        ForgetPassword_WithOtp.this.txt_resend.setVisibility(View.VISIBLE);
                                        ForgetPassword_WithOtp.this.txt_submit.setVisibility(View.VISIBLE);
                                        ForgetPassword_WithOtp.this.txt_generateOTP.setVisibility(View.GONE);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                                UiHelper.showMessageDialog(context, message);
                                return;
                            }
                            context = ForgetPassword_WithOtp.this.appContext;
                            message = "Sorry! Not able to connect to the server. Please try again.";
                            UiHelper.showMessageDialog(context, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgotPasswordResponse> call, Throwable th) {
                        // Only a timeout or an unknown host opens NoInternetActivity. Other
                        // failures are logged and nothing is shown to the user.
                        th.printStackTrace();
                        ForgetPassword_WithOtp.this.dismissProgressDialog();
                        if ((th instanceof SocketTimeoutException) || (th instanceof UnknownHostException))
                            ForgetPassword_WithOtp.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends checkEmailVerification for the entered email. A "Duplicate" status means the address
     * is registered, so the returned mobile is stored and the OTP request follows. "Not Duplicate"
     * marks the email field with an error. Any other outcome shows the connect-failure dialog.
     */
    private void requestEmailVerification(String requestBody) {
        try {
            if (!UiHelper.isNetworkConnected(this.appContext)) {
                this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
            } else {
                showProgressDialog();
                ApiClient.getInstance().getApiService(this.appContext).verifyMobileNumber(requestBody).enqueue(new Callback<VerifyMobile_EmailResponse>() {

                    @Override
                    public void onResponse(Call<VerifyMobile_EmailResponse> call, Response<VerifyMobile_EmailResponse> response) {
                        Context context;
                        ForgetPassword_WithOtp.this.dismissProgressDialog();
                        try {
                            VerifyMobile_EmailResponse verifyMobile_emailResponse = response.body();
                            if (verifyMobile_emailResponse != null) {
                                if (verifyMobile_emailResponse.getResult().equalsIgnoreCase("success")) {
                                    if (verifyMobile_emailResponse.getData().getStatus().equalsIgnoreCase("Duplicate")) {
                                        // mobile is stored before the OTP request so that
                                        // resendOtpDialog can send it later.
                                        ForgetPassword_WithOtp.this.mobile = verifyMobile_emailResponse.getData().getMobile();
                                        // The same email is sent again as emailOrRoll, with mode
                                        // mobileNo.
                                        String json = "{\"emailOrRoll\":\"" + email + "\",\"mode\":\"mobileNo\"}";
                                        ForgetPassword_WithOtp.startForgotPassword(ForgetPassword_WithOtp.this,
                                                UiHelper.buildRequestBody(ForgetPassword_WithOtp.this.appContext, "TEMbl", "sendForgotMail", json));
                                        return;
                                    } else if (verifyMobile_emailResponse.getData().getStatus().equalsIgnoreCase("Not Duplicate")) {
                                        // The error stays until the next edit, when the
                                        // TextWatcher added in onCreate clears it.
                                        ForgetPassword_WithOtp.this.txtInput_EmailAddress.setError("Email Id does not exist.");
                                        ForgetPassword_WithOtp.this.txtInput_EmailAddress.setErrorEnabled(true);
                                        return;
                                    } else {
                                        // Three cases reach the same connect-failure dialog: a
                                        // success result with an unknown status, a non-success
                                        // result, and a null body.
                                        context = ForgetPassword_WithOtp.this.appContext;
                                    }
                                } else {
                                    context = ForgetPassword_WithOtp.this.appContext;
                                }
                            } else {
                                context = ForgetPassword_WithOtp.this.appContext;
                            }
                            UiHelper.showMessageDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyMobile_EmailResponse> call, Throwable th) {
                        th.printStackTrace();
                        ForgetPassword_WithOtp.this.dismissProgressDialog();
                        if ((th instanceof SocketTimeoutException) || (th instanceof UnknownHostException))
                            ForgetPassword_WithOtp.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes a dialog from a click callback. The button index argument is ignored.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialogInterface.cancel();
    }

    /**
     * Builds the same {"email": ...} checkEmailVerification body that the confirm lambda in
     * generateOtp sends.
     */
    private void confirmEmail(DialogInterface dialogInterface, int i) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\"email\":\"");
        stringBuilder.append(this.email);
        stringBuilder.append("\"}");
        requestEmailVerification(UiHelper.buildRequestBody(this.appContext, "TEMbl", "checkEmailVerification", stringBuilder.toString()));
    }

    /**
     * Closes the dialog and re-enables the email field so the address can be edited again.
     */
    private void cancelEmailEdit(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialogInterface.cancel();
        this.txtInput_EmailAddress.setEnabled(true);
    }

    /**
     * Builds the same email-and-mobile sendStudentForgotMobileOTP body as the confirm lambda in
     * resendOtpDialog.
     */
    private void confirmMobileOtp(DialogInterface dialogInterface, int i) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\"email\":\"");
        stringBuilder.append(this.email);
        stringBuilder.append("\", \"mobile\":\"");
        stringBuilder.append(this.mobile);
        stringBuilder.append("\"}");
        requestResendOtp(UiHelper.buildRequestBody(this.appContext, "TEMbl", "sendStudentForgotMobileOTP", stringBuilder.toString()));
    }

    /**
     * An empty or invalid email only sets an error on the input. A valid one opens a confirmation
     * dialog, and only its confirm lambda sends the server check.
     */
    private void generateOtp() {
        try {
            this.email = Objects.requireNonNull(this.txtInput_EmailAddress.getEditText()).getText().toString().toLowerCase().trim();
            if (TextUtils.isEmpty(this.email)) {
                this.txtInput_EmailAddress.setError("Enter registered email ID");
                this.txtInput_EmailAddress.setErrorEnabled(true);
                return;
            }
            final ForgetPasswordDismissListener listener = ForgetPasswordDismissListener.INSTANCE;
            // Reads this.email when the button is clicked, which is the value set above unless
            // generateOtp runs again before then.
            final DialogInterface.OnClickListener onClickListener = (dialogInterface, i) -> {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"email\":\"");
                stringBuilder.append(this.email);
                stringBuilder.append("\"}");
                this.requestEmailVerification(UiHelper.buildRequestBody(this.appContext, "TEMbl", "checkEmailVerification", stringBuilder.toString()));
            };
            if (ValidationHelper.isValidEmail(this.email)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("An OTP has been sent to your given email address <b>");
                stringBuilder.append(this.email);
                stringBuilder.append("</b> \nplease confirm email address.");
                // Html.fromHtml(String, int) exists only from API 24, so older devices use the
                // one-argument form. The <b> tags render the address in bold.
                final Spanned span = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(stringBuilder.toString(), 0) : Html.fromHtml(stringBuilder.toString());
                UiHelper.showConfirmDialog(this.appContext, span, listener, onClickListener, getString(R.string.edit), getString(R.string.confirm));
                return;
            }
            this.txtInput_EmailAddress.setError("Enter valid Email ID");
            this.txtInput_EmailAddress.setErrorEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same confirmation text as generateOtp. Confirming sends sendStudentForgotMobileOTP
     * with the stored email and mobile through requestResendOtp. The other button gets a
     * ForgetPasswordEnableListener built with this activity.
     */
    private void resendOtpDialog() {
        try {
            final ForgetPasswordEnableListener listener = new ForgetPasswordEnableListener(this);
            final DialogInterface.OnClickListener onClickListener = (dialogInterface, i) -> {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"email\":\"");
                stringBuilder.append(this.email);
                stringBuilder.append("\", \"mobile\":\"");
                stringBuilder.append(this.mobile);
                stringBuilder.append("\"}");
                this.requestResendOtp(UiHelper.buildRequestBody(this.appContext, "TEMbl", "sendStudentForgotMobileOTP", stringBuilder.toString()));
            };
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("An OTP has been sent to your given email address <b>");
            stringBuilder.append(this.email);
            stringBuilder.append("</b> \nplease confirm email address.");
            final Spanned span = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(stringBuilder.toString(), 0) : Html.fromHtml(stringBuilder.toString());
            UiHelper.showConfirmDialog(this.appContext, span, listener, onClickListener, getString(R.string.edit), getString(R.string.confirm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in this order: OTP present, OTP at least six characters, new password non-empty,
     * confirm password non-empty, then both passwords equal. The first failure shows its message
     * and stops. verifyOtpRequest is called only when every check passes.
     */
    private void submitNewPassword() {
        try {
            if (TextUtils.isEmpty(this.otp_view.getOTP().trim())) {
                ToastHelper.makeText(this.appContext, getString(R.string.enterOtp), Toast.LENGTH_SHORT).show();
                return;
            }
            // Length is taken after trim. For example "12345" (5) is rejected and "123456" passes.
            int length = this.otp_view.getOTP().trim().length();
            int validate_otp = 6;
            if (length < validate_otp) {
                ToastHelper.makeText(this.appContext, getString(R.string.enterOtp), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(Objects.requireNonNull(this.txtInput_newPassword.getEditText()).getText().toString().trim())) {
                this.txtInput_newPassword.setErrorEnabled(true);
                this.txtInput_newPassword.setError(getString(R.string.newPasswordError));

            } else if (TextUtils.isEmpty(Objects.requireNonNull(this.txtInput_confirmPassword.getEditText()).getText().toString().trim())) {
                this.txtInput_confirmPassword.setErrorEnabled(true);
                this.txtInput_confirmPassword.setError(getString(R.string.confirmPasswordError));

            } else if (this.txtInput_newPassword.getEditText().getText().toString().equals(this.txtInput_confirmPassword.getEditText().getText().toString())) {
                // The server expects the email address under the "mobile" key
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"mobile\":\"");
                stringBuilder.append(this.email);
                stringBuilder.append("\", \"otp\":\"");
                // The OTP is appended as read from the view, without the trim used in the checks.
                stringBuilder.append(this.otp_view.getOTP());
                stringBuilder.append("\",\"password\":");
                // JSONObject.quote adds the surrounding quotes and escapes characters such as " or
                // \ in the password. The equality check above compares untrimmed text, so spaces
                // count as part of the password.
                stringBuilder.append(JSONObject.quote(this.txtInput_newPassword.getEditText().getText().toString()));
                stringBuilder.append("}");
                String jsonEn= stringBuilder.toString();
                // buildRequestBody wraps the JSON with the verifyStudentForgotMobileOTP action
                // before it is posted.
                String requestBody= UiHelper.buildRequestBody(this.appContext, "TEMbl", "verifyStudentForgotMobileOTP", jsonEn);

                verifyOtpRequest(requestBody);

            } else {
                ToastHelper.makeText(this.appContext, getString(R.string.newPasswordConfirmMatchError), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the resend request and, unlike the other request methods, has no outer try/catch. A
     * success result toasts the server's message. A non-null body with any other result shows
     * nothing. A null body shows the connect-failure dialog.
     */
    private void requestResendOtp(String requestBody) {
        if (!UiHelper.isNetworkConnected(this.appContext)) {
            this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        showProgressDialog();
        ApiClient.getInstance().getApiService(this.appContext).resendPassword(requestBody).enqueue(new Callback<ResentPasswordResponseData>() {

            @Override
            public void onResponse(Call<ResentPasswordResponseData> call, Response<ResentPasswordResponseData> response) {
                ForgetPassword_WithOtp.this.dismissProgressDialog();
                try {
                    ResentPasswordResponseData resentCode = response.body();
                    if (resentCode != null) {
                        if (resentCode.getResult().equalsIgnoreCase("success")) {
                            ToastHelper.makeText(ForgetPassword_WithOtp.this.appContext, resentCode.getSuccess().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        UiHelper.showMessageDialog(ForgetPassword_WithOtp.this.appContext, "Sorry! Not able to connect to the server. Please try again.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResentPasswordResponseData> call, Throwable th) {
                th.printStackTrace();
                ForgetPassword_WithOtp.this.dismissProgressDialog();
                if ((th instanceof SocketTimeoutException) || (th instanceof UnknownHostException)) {
                    ForgetPassword_WithOtp.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                }
            }
        });
    }

    /**
     * Receives clicks from the three bound views. The binding class wraps each one in a
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.submit, R.id.txt_generateOTP, R.id.txt_resend})
    public void activityClicks(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitNewPassword();
                return;
            case R.id.txt_generateOTP:
                generateOtp();
                return;
            case R.id.txt_resend:
                resendOtpDialog();
                return;
            default:
                return;
        }
    }

    /**
     * Sends the OTP and new password. Status "1" under a success result flips the ViewFlipper and
     * opens LoginActivity with startActivityClearTask 2500 ms later. Status "0" toasts the
     * server's message. Everything else shows the connect-failure dialog.
     */
    private void verifyOtpRequest(String requestBody) {
        try {
            if (!UiHelper.isNetworkConnected(this.appContext)) {
                this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }
            showProgressDialog();
            ApiClient.getInstance().getApiService(this.appContext).verifyForgotPassword(requestBody).enqueue(new Callback<ForgotPasswordVerifyResponseData>() {

                @Override
                public void onResponse(Call<ForgotPasswordVerifyResponseData> call, Response<ForgotPasswordVerifyResponseData> response) {
                    Context context;
                    ForgetPassword_WithOtp.this.dismissProgressDialog();
                    try {
                        ForgotPasswordVerifyResponseData verifyResponseData = response.body();
                        if (verifyResponseData != null) {
                            if (verifyResponseData.getResult().equalsIgnoreCase("success")) {
                                if (verifyResponseData.getData().getStatus().equalsIgnoreCase("1")) {
                                    ((ViewFlipper) ForgetPassword_WithOtp.this.findViewById(R.id.viewFlipper)).showNext();
                                    // The timer is kept in resetTimer so onDestroy can cancel it
                                    // if the screen closes within the 2500 ms.
                                    final Timer timer = new Timer();
                                    resetTimer = timer;
                                    timer.schedule(new TimerTask() {

                                        @Override
                                        public void run() {
                                            // Cancelling inside run ends the timer's thread after
                                            // this single run.
                                            timer.cancel();
                                            // This call runs on the Timer thread.
                                            ForgetPassword_WithOtp.this.startActivityClearTask(LoginActivity.class);
                                        }
                                    }, 2500);
                                    return;
                                } else if (verifyResponseData.getData().getStatus().equalsIgnoreCase("0")) {
                                    ToastHelper.makeText(ForgetPassword_WithOtp.this.appContext, verifyResponseData.getData().getMsg(), Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    context = ForgetPassword_WithOtp.this.appContext;
                                }
                            } else {
                                context = ForgetPassword_WithOtp.this.appContext;
                            }
                        } else {
                            context = ForgetPassword_WithOtp.this.appContext;
                        }
                        UiHelper.showMessageDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ForgotPasswordVerifyResponseData> call, Throwable th) {
                    th.printStackTrace();
                    ForgetPassword_WithOtp.this.dismissProgressDialog();
                    if ((th instanceof SocketTimeoutException) || (th instanceof UnknownHostException)) {
                        ForgetPassword_WithOtp.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the NoInternetActivity started with request code
        // 1501 closes this screen. A successful return leaves the user where they were.
        if (resultCode != RESULT_OK && requestCode == 1501) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_forget_password_withotp);
            ButterKnife.bind(this);
            Toolbar mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(this.appContext, actionBar, getWindow(), "Forgot Password");
            if (AppPrefs.getInstance(this.appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                mToolbar.setTitleTextColor(-1);
            } else {
                mToolbar.setTitleTextColor(-16777216);
            }
            // Clearing after each change removes any error set by generateOtp or
            // requestEmailVerification as soon as the user types.
            Objects.requireNonNull(this.txtInput_EmailAddress.getEditText()).addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable editable) {
                    ForgetPassword_WithOtp.this.txtInput_EmailAddress.setErrorEnabled(false);
                    ForgetPassword_WithOtp.this.txtInput_EmailAddress.setError("");
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
            // These fade-ins start at creation, not when verifyOtpRequest flips the ViewFlipper.
            this.success_icon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            this.success_msg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(Boolean isOnline) {
        if (!isOnline) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Goes back for a fixed menu id. super is still called for every item.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so connectivity events reach the screen only while
        // it is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending LoginActivity launch if the screen is destroyed before the timer
        // fires.
        if (resetTimer != null)
            resetTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
