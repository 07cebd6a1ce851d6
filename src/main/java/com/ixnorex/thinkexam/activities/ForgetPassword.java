/*
 * Asks for a registered email, requests a password reset mail, then moves on to LoginActivity.
 * onCreate themes the toolbar, wires the submit button to onSubmitClicked and starts fade-in
 * animations on the success icon and message. onSubmitClicked lowercases, trims and validates the
 * input, then hands a JSON body to requestPasswordReset. Its asynchronous Retrofit callback maps
 * the result and status strings to dialogs or toasts. On result success with status 1 it flips the
 * ViewFlipper and, 2500 ms later, calls startActivityClearTask(LoginActivity.class); resetTimer
 * lets onDestroy cancel that pending step.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.ForgotPasswordResponse;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.ValidationHelper;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPassword extends BaseActivity {

    public EditText emailEditText;
    public TextView submitView;
    /**
     * Holds the timer that opens LoginActivity so onDestroy can cancel it; null until a reset
     * succeeds.
     */
    private Timer resetTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_forget_password);
            Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(tb);
            ActionBar ab = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext,ab, getWindow(), "Forgot Password");
            if(AppPrefs.getInstance(appContext).getString("theme_textColor","").trim().equalsIgnoreCase("0")){
                tb.setTitleTextColor(Color.WHITE);
            }else{
                tb.setTitleTextColor(Color.BLACK);}

            emailEditText = (EditText) findViewById(R.id.student_name_edit_text);
            submitView = (TextView) findViewById(R.id.submit);
            submitView.setOnClickListener(view -> {
                onSubmitClicked(view);
            });
            ((ImageView) findViewById(R.id.success_icon)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            ((TextView) findViewById(R.id.password_reset_success_message)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSubmitClicked(View view) {
        String email = emailEditText.getText().toString().toLowerCase().trim();

        // Empty input and malformed input get different toasts; only an address that
        // ValidationHelper accepts reaches the network.
        if (email.length() == 0)
            ToastHelper.makeText(appContext, "Enter registered email ID", Toast.LENGTH_LONG).show();
        else if (!ValidationHelper.isValidEmail(email))
            ToastHelper.makeText(appContext, "Enter valid email", Toast.LENGTH_LONG).show();
        else {
            String requestData = "{\"emailOrRoll\":\"" + email + "\",\"mode\":\"email\"}";

            requestPasswordReset(UiHelper.buildRequestBody(appContext, "TEMbl", "sendForgotMail", requestData));

        }

    }

    private void requestPasswordReset(String body) {
        // Checked before the progress dialog opens, so this return leaves no dialog showing.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        try {
            showProgressDialog();

            Call<ForgotPasswordResponse> call = ApiClient.getInstance().getApiService(appContext).forgotPassword(body);
            call.enqueue(new Callback<ForgotPasswordResponse>() {
                @Override
                public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                    // Dismissed first so the dialog closes even if the handling below throws.
                    dismissProgressDialog();
                    try {                          // Success or error
                        ForgotPasswordResponse res = response.body();
                        if (res != null) {

                            // Result strings are trimmed and compared ignoring case; a result
                            // other than no_record, error or success shows nothing.
                            if (res.getResult().trim().equalsIgnoreCase("no_record")) {
                                UiHelper.showMessageDialog(appContext, "Email match with any registered record failed");
                            } else if (res.getResult().trim().equalsIgnoreCase("error")) {
                                UiHelper.showMessageDialog(appContext, "Error Occured");
                            } else if (res.getResult().trim().equalsIgnoreCase("success")) {

                                // Status is trimmed but compared exactly: "0" only shows a toast,
                                // "1" flips the page and schedules the login step, and any other
                                // status does nothing.
                                if (res.getStatus().trim().equals("0"))
                                    ToastHelper.makeText(appContext, "Invalid Email ID", Toast.LENGTH_LONG).show();
                                else if (res.getStatus().trim().equals("1")) {
                                    ((ViewFlipper) findViewById(R.id.viewFlipper)) .showNext();
                                    // The final local lets run() cancel its own timer, while the
                                    // field copy lets onDestroy cancel it before it fires.
                                    final Timer timer = new Timer();
                                    resetTimer = timer;
                                    // The TimerTask runs on the Timer's own background thread
                                    // after 2500 ms, not on the main thread.
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            // Cancelling inside run() makes this single run the
                                            // timer's last task.
                                            timer.cancel();
                                            startActivityClearTask(LoginActivity.class);
                                        }
                                    }, 2500);
                                }
                            }

                        } else {
                            // A null body, as from a non-2xx response, shows this dialog and
                            // leaves the form on screen.
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                    // Only timeouts and unknown-host errors open NoInternetActivity; other
                    // failures just close the dialog.
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-OK return from NoInternetActivity has an effect: the screen closes. RESULT_OK
        // does not resend the request, so the user has to press submit again.
        if (resultCode != RESULT_OK && requestCode == 1501)
            finish();

    }




    //==============================Toolbar=======================================================//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow runs the back handling before the super call.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    //=============================================================================================//








    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so connectivity events arrive only while this
        // screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending jump to LoginActivity if the screen is destroyed during the 2500 ms
        // wait; the field is null when no reset succeeded.
        if (resetTimer != null)
            resetTimer.cancel();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Boolean connected) {
        if (!connected)
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }


}
