/*
 * Loads a payment page in a WebView and ends the flow with a dialog once the success or cancel
 * page has loaded. onCreate builds the request from the "orderId" extra and the stored user email,
 * passes it through UiHelper.buildRequestBody, and appends the result to the stored base URL's
 * payment path. PaymentWebClient shows a progress dialog when each page starts and dismisses it
 * when the page finishes. It compares the finished URL with successUrl and failureUrl, both built
 * in onCreate, to choose the dialog. As in the other screens, a false Boolean on the EventBus
 * opens NoInternetActivity, and a non-OK result from that request finishes this activity.
 */
package com.ixnorex.thinkexam.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;

import app.base.BaseActivity;
import app.base.PaymentFailureNavListener;
import app.base.PaymentSuccessNavListener;
import app.base.SslCancelListener;
import app.base.SslProceedListener;
import app.util.AppPrefs;
import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Payment_Gateway extends BaseActivity {
    /**
     * All three are derived from the stored "BaseURL" in onCreate. The web client reads successUrl
     * and failureUrl, so they must be set before loading starts.
     */
    public String paymentUrl, successUrl, failureUrl;
    @BindView(R.id.paymentwebview)
    public WebView paymentwebview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String activityName, requestData, url;
        Context context;
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_payment__gateway);
            ButterKnife.bind(this);
            UiHelper.applyStatusBarTheme(appContext,getWindow());
            Intent bundle=getIntent();
            String orderId=bundle.getStringExtra("orderId");

            // A JSON string built by concatenation. A missing orderId becomes the text null, and
            // an absent email becomes an empty string.
            String postdata="{\"orderId\":\""+orderId+"\",\"email\":\"" + AppPrefs.getInstance(appContext).getString("userEmail", "")+"\"}";

            activityName="TEMbl";
            context=appContext;
            requestData=UiHelper.buildRequestBody(context, activityName,"salePackageMbl",postdata);
            // With no stored base URL, the three URLs below begin with the bare paths.
            url=AppPrefs.getInstance(appContext).getString("BaseURL", "");

            successUrl = url + "/payment/paymentSuccess.html";
            failureUrl = url + "/payment/paymentCancel.html";
            // The request data is appended as the data query parameter as returned by
            // buildRequestBody.
            paymentUrl = url + "/payment/payment.php?data=" + requestData;
            // The settings are applied before loadUrl, so the first page already runs with
            // scripts, DOM storage and pop-up windows allowed.
            paymentwebview.getSettings().setSupportMultipleWindows(true);
            paymentwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            paymentwebview.getSettings().setJavaScriptEnabled(true);
            paymentwebview.getSettings().setDomStorageEnabled(true);
            paymentwebview.setWebViewClient(new PaymentWebClient());
            paymentwebview.loadUrl(paymentUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it can use the activity's progress dialog, context and URL fields directly.
     */
    public class PaymentWebClient extends WebViewClient {
        public static final int defaultValue = 0;
        /**
         * Gives callers holding this client a reference to the enclosing activity.
         */
        public final Payment_Gateway gateway = Payment_Gateway.this;
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every page start, including redirects, shows the progress dialog again, and
            // onPageFinished dismisses it.
            showProgressDialog();
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();

            // Payment result pages end the flow with a dialog leading back to MyTest
            if (url.equalsIgnoreCase(successUrl)) {
                // The dialog cannot be cancelled, so the only way out is the OK button and the
                // listener built with this client.
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                builder.setMessage( "Payment Successful").setCancelable(false).setPositiveButton("OK", new PaymentSuccessNavListener(this));

                builder.create().show();
            } else if (url.equalsIgnoreCase(failureUrl)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                builder.setMessage( "Payment Failure").setCancelable(false).setPositiveButton("OK", new PaymentFailureNavListener(this));
                builder.create().show();
            }
        }
        private void navigateToMyTest(DialogInterface dialog, int dummyValue) {

            final Intent intent=new Intent(appContext, MyTest.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        private void navigateToMyTestOnDismiss(DialogInterface dialog, int dummyValue) {
            final Intent intent=new Intent(appContext, MyTest.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        /**
         * Static helpers that settle a pending SSL error by continuing or cancelling the load.
         * Their extra parameters match a dialog click handler.
         */
        public static void onSslProceed(SslErrorHandler handler, DialogInterface dialog, int which) {
            handler.proceed();
        }
        public static void onSslCancel(SslErrorHandler handler, DialogInterface dialog, int which) {
            handler.cancel();
        }
    }

    /**
     * Active only while registered between onResume and onPause. A false value leads to the
     * no-internet screen with request code 1501.
     */
    @Subscribe
    public void onEvent(Boolean b)
    {
        if(!b)
        {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-OK result from request 1501 closes the payment screen.
        if (resultCode != Activity.RESULT_OK) {
            // 1501 is the request code of the no-internet screen
            if (requestCode == 1501) {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
