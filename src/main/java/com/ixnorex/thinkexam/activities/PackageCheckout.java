/*
 * Both buttons go through checkout; the pay flag alone decides whether a successful reply also
 * opens the payment screen. The reply's access token is stored before its result is read.
 * Connection loss may be found before sending, in a failed call or through an event on the bus.
 * Each of these opens the no-internet screen under request code 1501, and leaving that screen
 * without RESULT_OK closes the checkout.
 */
package com.ixnorex.thinkexam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.CouponResponse;
import com.ixnorex.thinkexam.pojos.PackageResponse;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Checkout of the package passed by PackageDescription under "packageDetails". "Apply" sends the
 * coupon code and shows the amount to pay; "Pay Now" sends the same request and, on success, opens
 * Payment_Gateway with the order id from the reply. Whether the payment went through is decided
 * only by the gateway's pages, in Payment_Gateway.
 */
public class PackageCheckout extends BaseActivity {
    /**
     * Set once in onCreate from the "packageDetails" extra; checkout reads it again for the
     * package id it sends.
     */
    public PackageResponse.PackageDetail packageDetail;
    public TextView txt_checkout_name;
    public TextView txt_checkout_amount;
    public EditText et_coupon_code;
    /**
     * Chosen once from the package's currency code: "2" gives the dollar sign, any other value the
     * rupee sign. The same prefix goes before the list cost and before the amount a coupon reply
     * returns.
     */
    public String currencySymbol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_package_checkout);

            Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolBar);
            UiHelper.applyActionBarTheme(appContext, getSupportActionBar(), getWindow(), "Checkout");
            // theme_textColor "0" means a dark toolbar, so the title is white; any other value, an
            // empty one included, gives black.
            if (AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolBar.setTitleTextColor(Color.WHITE);
            } else {
                toolBar.setTitleTextColor(Color.BLACK);
            }

            txt_checkout_name = (TextView) findViewById(R.id.txt_checkout_name);
            txt_checkout_amount = (TextView) findViewById(R.id.txt_checkout_amount);
            et_coupon_code = (EditText) findViewById(R.id.et_coupon_code);
            TextView btn_apply_coupon = (TextView) findViewById(R.id.btn_apply_coupon);
            TextView btn_pay_now = (TextView) findViewById(R.id.btn_pay_now);

            packageDetail = (PackageResponse.PackageDetail) getIntent().getSerializableExtra("packageDetails");
            currencySymbol = packageDetail.getCurrency().trim().equalsIgnoreCase("2") ? "$ " : "₹ ";
            txt_checkout_name.setText(packageDetail.getPackageName().trim());
            // The full list cost stays on screen until a successful coupon reply replaces it, e.g.
            // "₹ 4999" becomes "₹ 3999".
            txt_checkout_amount.setText(currencySymbol + packageDetail.getPackageCost().trim());

            UiHelper.applyBoldFont(appContext, txt_checkout_name);
            UiHelper.applyBoldFont(appContext, txt_checkout_amount);

            // The same request serves both buttons, so Pay Now also recomputes the coupon price
            // before it opens the payment page.
            btn_apply_coupon.setOnClickListener(view -> checkout(false));
            btn_pay_now.setOnClickListener(view -> checkout(true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the package and the coupon code typed (may be empty). With pay set, a successful reply
     * opens the payment page for its order id; otherwise only the amount is shown.
     */
    private void checkout(final boolean pay) {
        // Without a connection nothing is sent; the no-internet screen opens instead, and
        // onActivityResult decides what happens when it returns.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            // The code is sent trimmed and may be empty, which still asks for the price, e.g.
            // {"packageId":"12","couponCode":""}.
            String postdata = "{\"packageId\":\"" + packageDetail.getPackageId().trim() + "\",\"couponCode\":\"" + et_coupon_code.getText().toString().trim() + "\"}";
            // UiHelper wraps the JSON with the action getCouponDetail into the body that
            // getCoupons posts.
            String requestBody = UiHelper.buildRequestBody(appContext, "TEMbl", "getCouponDetail", postdata);
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).getCoupons(requestBody).enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                    // Dismissed before the body is read, so the dialog closes whatever the reply
                    // holds, even when reading it throws.
                    dismissProgressDialog();
                    try {
                        CouponResponse couponResponse = response.body();
                        if (couponResponse != null) {
                            // The token is refreshed from every reply that arrives, whether or not
                            // the coupon is accepted.
                            AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", couponResponse.getACCESS_TOKEN().trim());
                            if (couponResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // The price after the coupon replaces the one shown; with Apply
                                // this is the whole effect.
                                txt_checkout_amount.setText(currencySymbol + couponResponse.getAmount().trim());
                                if (pay) {
                                    Intent intent = new Intent(PackageCheckout.this, Payment_Gateway.class);
                                    // Payment_Gateway is given only the order id from this reply;
                                    // the amount shown here is not passed on.
                                    intent.putExtra("orderId", couponResponse.getOrderId().trim());
                                    startActivity(intent);
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            } else {
                                // A refused coupon shows the server's own message and leaves the
                                // amount on screen as it was.
                                UiHelper.showMessageDialog(appContext, couponResponse.getError().getMsg());
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CouponResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only a timeout or an unknown host counts as a lost connection; any other
                    // failure just closes the progress dialog, with no message.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives connection changes posted as Booleans on the default EventBus; false opens the
     * no-internet screen.
     */
    @Subscribe
    public void onEvent(Boolean b) {
        if (!b) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered only between onResume and onPause, so events posted while the screen is in
        // the background are not delivered here.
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
        // Leaving the no-internet screen without RESULT_OK closes the checkout. With RESULT_OK
        // nothing is resent, so the user taps the button again.
        if (resultCode != Activity.RESULT_OK) {
            // 1501 is the request code of the no-internet screen
            if (requestCode == 1501) {
                finish();
            }
        }
    }
}
