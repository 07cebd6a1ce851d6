/*
 * Shows the purchasable packages. onCreate themes the toolbar, finds the list and empty-state
 * views, and posts a placeholder request through ApiClient. The reply either fills the ListView
 * with PackageAdapter or, when it carries no data list, shows the no-product layout.
 * packageDetails keeps that list so openReceipt and openPackageDescription can act on a row by its
 * position, either opening the receipt URL in a viewer or passing the package to
 * PackageDescription. Request code 1501 ties NoInternetActivity to a retry of the same request or
 * to closing the screen, and network-loss events are received only while resumed.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.PackageAdapter;
import com.ixnorex.thinkexam.pojos.PackageResponse;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyPackage extends BaseActivity {
    /**
     * Null until a reply with data arrives; both open methods index it directly, so they rely on a
     * load having succeeded.
     */
    public ArrayList<PackageResponse.PackageDetail> packageDetails;
    public ListView packageListView;
    public LinearLayout noProductLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs inside the try, so a failure anywhere in setup is only printed.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_buy_package);
            // No field here carries @BindView, so the views below are found with findViewById.
            ButterKnife.bind(this);


            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, BuyPackage.this.getWindow(), "Buy Product");

            // A trimmed value of "0", in any case, gives a white title; any other value gives
            // black, including the empty default.
            String isDark = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            if (isDark.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            noProductLayout = (LinearLayout) findViewById(R.id.ll_no_product);
            packageListView = (ListView) findViewById(R.id.list_buypackage);


            String temblorCode = "TEMbl";
            String subUrl = "getPackageDetail";
            // No per-call values are sent; the data JSON holds only a fixed placeholder field, and
            // onActivityResult rebuilds this same body for a retry.
            String strData = "{\"dummyData\":\"dummyData\"}";

            String requestBody = UiHelper.buildRequestBody(appContext, temblorCode, subUrl, strData);
            loadPackages(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPackages(String strUrl) {
        // The connectivity check runs before the try, sending an offline user to
        // NoInternetActivity under code 1501 without showing the progress dialog.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient apiClient = ApiClient.getInstance();
            Call<PackageResponse> call = apiClient.getApiService(appContext).getPackages(strUrl);
            call.enqueue(new Callback<PackageResponse>() {
                @Override
                public void onResponse(Call<PackageResponse> call, Response<PackageResponse> response) {
                    dismissProgressDialog();
                    try {
                        PackageResponse packageResponse = response.body();
                        if (packageResponse != null) {
                            packageDetails = packageResponse.getData();
                            // Only a null list counts as no products; an empty list still shows
                            // the ListView, with an adapter that has no rows.
                            if (packageDetails == null) {
                                noProductLayout.setVisibility(View.VISIBLE);
                                packageListView.setVisibility(View.GONE);
                            } else {
                                noProductLayout.setVisibility(View.GONE);
                                packageListView.setVisibility(View.VISIBLE);

                                // The adapter receives the trimmed show-package value from the
                                // reply along with the list.
                                PackageAdapter packageAdapter = new PackageAdapter(appContext, packageDetails, packageResponse.getShowPackage().trim());
                                packageListView.setAdapter(packageAdapter);
                            }
                        } else {
                            // A null body, which Retrofit returns for a non-2xx status, shows a
                            // message dialog and keeps the screen open.
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PackageResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unresolved hosts open NoInternetActivity; other failures
                    // only close the dialog.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openReceipt(int position) {
        try {
            // The receipt opens only when its URL is non-null, non-empty and not "-"; for example,
            // "" or "-" shows the receiptError toast instead.
            if (packageDetails.get(position).getReceiptUrl() != null && !TextUtils.isEmpty(packageDetails.get(position).getReceiptUrl()) && !packageDetails.get(position).getReceiptUrl().equals("-")) {
                // The ACTION_VIEW action lets the system pick an app for the trimmed URL.
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(packageDetails.get(position).getReceiptUrl().trim()));
                startActivity(i);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                ToastHelper.makeText(appContext, getString(R.string.receiptError), 0).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openPackageDescription(int position) {
        try {
            Intent i = new Intent(BuyPackage.this, PackageDescription.class);
            // The whole PackageDetail goes in as an extra, so PackageDescription receives the
            // row's data itself rather than an index.
            i.putExtra("packageDetails", packageDetails.get(position));
            startActivity(i);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A retry rebuilds the same request as onCreate; any result other than RESULT_OK for
            // 1501 closes the screen.
            if (requestCode == 1501) {
                // Retry Connecting to Internet
                String temblorCode = "TEMbl";
                String subUrl = "getPackageDetail";
                String strData = "{\"dummyData\":\"dummyData\"}";
                String requestBody = UiHelper.buildRequestBody(appContext, temblorCode, subUrl, strData);
                loadPackages(requestBody);
            }
        } else {
            //For NoInternet
            if (requestCode == 1501) {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //Event Subscriber for Network event
    @Subscribe
    public void onEvent(final Boolean isNetwork) {
        // Only a false value opens NoInternetActivity; true is ignored.
        if (!isNetwork) {
            //Internet is not available
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregister network event listener
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause limits onEvent to the time the screen is
        // in the foreground.
        super.onResume();
        // register network event listener
        EventBus.getDefault().register(BuyPackage.this);
    }
}
