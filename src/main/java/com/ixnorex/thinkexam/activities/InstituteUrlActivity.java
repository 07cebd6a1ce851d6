/*
 * Lets the user name their institute, asks the server for that institute's configuration, saves it
 * to preferences and opens the login screen. onCreate binds the views and builds the
 * terms-and-policy text with two tappable links. Tapping Continue builds the institute domain and
 * a request body and hands them to fetchPublicKey, whose asynchronous callback either stores the
 * settings or shows a message. The instituteDomain field carries the domain from the click handler
 * to that callback. Lost connectivity opens NoInternetActivity under request code 1501, whether it
 * comes from the pre-check, a timeout or unknown host, or a false network event; onActivityResult
 * closes this screen if that activity returns without RESULT_OK.
 */
package com.ixnorex.thinkexam.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InstituteUrlActivity extends BaseActivity {

    @BindView(R.id.URLedittext)
    public EditText URLedittext;

    @BindView(R.id.continuebtn)
    public Button btnContinue;

    @BindView(R.id.instituteUrltxt1)
    public TextView instituteUrltxt1;

    @BindView(R.id.instituteUrltxt2)
    public TextView instituteUrltxt2;


    @BindView(R.id.tv_by_continuing_str)
    public TextView tv_by_continuing_str;

    @BindView(R.id.righttext)
    public TextView righttext;


    /**
     * Set in ContinuebtnClick and read later in the response callback to build the stored BaseURL
     * and requestUrl; reset to empty in onCreate.
     */
    public String instituteDomain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so a failure here leaves the screen
        // partly set up instead of crashing it.
        try {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_institute_url);
            // Must follow setContentView so the ids exist in the inflated layout; the font and
            // text steps below all use the bound fields.
            ButterKnife.bind(this);

            UiHelper.applyStatusBarTheme(appContext, getWindow());


            UiHelper.applyMediumFont(appContext, instituteUrltxt1);
            UiHelper.applyMediumFont(appContext, instituteUrltxt2);
            UiHelper.applyMediumFont(appContext, URLedittext);
            UiHelper.applyMediumFont(appContext, righttext);

            UiHelper.applyMediumFont(appContext, btnContinue);
            UiHelper.applyMediumFont(appContext, tv_by_continuing_str);

            SpannableStringBuilder tvt = new SpannableStringBuilder("By Continuing, you agree to our ");
            tvt.append("terms");
            // The span covers the last five characters just appended, exactly "terms"; the prefix
            // is 32 characters, so the span runs from 32 to 37.
            tvt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.portal.example/terms-and-condition"));
                    startActivity(i);
                }
            }, tvt.length() - 5, tvt.length(), 0);

            tvt.append(" & ");
            tvt.append("policy");
            // Likewise covers the six characters of "policy", here 40 to 46, which leaves " & "
            // unclickable.
            tvt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.portal.example/privacy-policy"));
                    startActivity(i);
                }
            }, tvt.length() - 6, tvt.length(), 0);


            // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
            // taps.
            tv_by_continuing_str.setMovementMethod(LinkMovementMethod.getInstance());
            tv_by_continuing_str.setText(tvt, TextView.BufferType.SPANNABLE);


            instituteDomain = "";


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the JSON body built in ContinuebtnClick to getInstituteUrl and expects instituteDomain
     * to be set already, since the success path stores it. With no network it opens
     * NoInternetActivity and sends nothing. The progress dialog shown before enqueueing is
     * dismissed first thing in both callbacks.
     */
    private void fetchPublicKey(String json) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();

            Call<InstituteUrlResponse> call = ApiClient.getInstance().getApiService(appContext).getInstituteUrl(json);
            call.enqueue(new Callback<InstituteUrlResponse>() {

                @Override
                public void onResponse(Call<InstituteUrlResponse> call, Response<InstituteUrlResponse> response) {
                    dismissProgressDialog();
                    try {
                        InstituteUrlResponse serviceResponse = response.body();
                        if (serviceResponse != null) {
                            // A response with both the key and the client id null means the
                            // institute was not found; either one present is enough to go on.
                            if (serviceResponse.getPUBLIC_KEY() != null || serviceResponse.getClientId() != null) {
                                String strStatus = serviceResponse.getStatus();
                                // Status "0", in any letter case, marks an inactive link; any
                                // other value is treated as active.
                                if (!strStatus.equalsIgnoreCase("0")) {

                                    // Store the institute's configuration before moving on to login
                                    AppPrefs.getInstance(appContext).putString("BaseURL", "https://" + instituteDomain);
                                    AppPrefs.getInstance(appContext).putString("requestUrl", instituteDomain);

                                    AppPrefs.getInstance(appContext).putString("PUBLIC_KEY", serviceResponse.getPUBLIC_KEY());
                                    AppPrefs.getInstance(appContext).putString("clientId", serviceResponse.getClientId());
                                    AppPrefs.getInstance(appContext).putString("studentReg", serviceResponse.getStudentReg());
                                    AppPrefs.getInstance(appContext).putString("fbAppId", serviceResponse.getFbAppId());

                                    AppPrefs.getInstance(appContext).putString("fbSecrateKey", serviceResponse.getFbSecrateKey());
                                    AppPrefs.getInstance(appContext).putString("singleLogin", serviceResponse.getSingleLogin());

                                    AppPrefs.getInstance(appContext).putString("email_field_name", serviceResponse.getEmail_field_name());
                                    AppPrefs.getInstance(appContext).putString("password_field_name", serviceResponse.getPassword_field_name());
                                    AppPrefs.getInstance(appContext).putString("enrollment_number_field_name", serviceResponse.getEnrollment_number_field_name());

                                    // Theme colours are trimmed of surrounding whitespace before
                                    // storage.
                                    AppPrefs.getInstance(appContext).putString("theme_backgroundColor", serviceResponse.getTheme().getBackgroundColor().trim());
                                    AppPrefs.getInstance(appContext).putString("theme_textColor", serviceResponse.getTheme().getTextColor().trim());


                                    AppPrefs.getInstance(appContext).saveWaterMark("watermark_key", serviceResponse.getWaterMrk());
                                    AppPrefs.getInstance(appContext).saveStudentModule("studentModule", serviceResponse.getStudentModule());
                                    AppPrefs.getInstance(appContext).saveDynStuPanelData("DynStuPanelData", serviceResponse.getDynStuPanel());

                                    // Login opens only after every value above is saved.
                                    startActivityWithFade(LoginActivity.class);
                                } else {
                                    UiHelper.showMessageDialog(appContext, "Link not active. Contact Your Administrator.");
                                }
                            } else {
                                UiHelper.showMessageDialog(appContext, "Client not exist");
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<InstituteUrlResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown hosts lead to NoInternetActivity; any other
                    // failure just closes the progress dialog and shows the user nothing.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positive-button handler of the exit dialog; both parameters are ignored.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    @OnClick(R.id.continuebtn)
    public void ContinuebtnClick() {
        // Whitespace-only input counts as empty and only shows a toast.
        if (URLedittext.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter Institute URL", Toast.LENGTH_SHORT).show();
        } else {
            // BaseURL is set to the shared app host before the request; the success callback later
            // overwrites it with the institute's own domain.
            AppPrefs.getInstance(appContext).putString("BaseURL", "https://app.portal.example");
            // Lowercased and trimmed, then a fixed suffix is appended; for example " MyInst "
            // becomes "myinst" followed by the suffix.
            instituteDomain = URLedittext.getText().toString().toLowerCase().trim() + ".portal.example";

            // The domain is placed into a one-field JSON object by string concatenation and then
            // passed with the "Authentication" and "getPublicKeyByClient" names to
            // buildRequestBody.
            String clientName = "{\"ClientName\":\"" + instituteDomain + "\"}";
            String urlJson = UiHelper.buildRequestBody(appContext, "Authentication", "getPublicKeyByClient", clientName);
            fetchPublicKey(urlJson);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the no-internet screen (request code 1501) finishes
        // this activity; results for other request codes are ignored.
        if (resultCode != RESULT_OK && requestCode == 1501) finish();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you really want to close the application?")
                .setPositiveButton(android.R.string.yes, this::onExitConfirmed)
                .setNegativeButton(android.R.string.no, null).show();
    }

    @Subscribe
    public void onEvent(Boolean hasInternet) {
        if (!hasInternet)
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so events arrive only while the screen is in
        // the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

}
