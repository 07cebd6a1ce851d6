/*
 * Shows the user's notification list fetched from the server, falling back to a no-notifications
 * panel or to the no-connection screen. onCreate builds the getNotificationDetails request and
 * calls loadNotifications, which checks connectivity, sends the request asynchronously and fills
 * the list in the callback. Lost connectivity opens NoInternetActivity with request code 1501,
 * whether it is found before sending, as a timeout or unknown-host failure, or as a false event on
 * the default EventBus while the screen is resumed. A RESULT_OK answer for 1501 rebuilds the same
 * request and reloads, and any other answer closes this screen.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.NotificationAdapter;
import com.ixnorex.thinkexam.pojos.NotificationResponse;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Notification extends BaseActivity {

    @BindView(R.id.notification_list_view)
    public ListView notification_list_view;

    @BindView(R.id.ll_no_notification)
    public LinearLayout ll_no_notification;

    /**
     * Replaced by the data list of each non-null response body, and null when the server sends no
     * list.
     */
    public ArrayList<NotificationResponse.NotificationDetail> notificationDetails;

    /**
     * reqData is the already built request body; the method returns at once and the results arrive
     * on the Retrofit callback.
     */
    private void loadNotifications(String reqData) {

        // Checking first avoids sending a call that would fail, and lets the no-connection screen
        // trigger a retry through onActivityResult.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        try {
            // Both callbacks dismiss this dialog before doing anything else.
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).getNotifications(reqData).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    dismissProgressDialog();
                    try {
                        // A null body, which Retrofit gives for non-success HTTP codes, ends in
                        // the connection error dialog.
                        NotificationResponse outPut = response.body();

                        if (outPut != null) {

                            // Stores the token from each response under ACCESS_TOKEN. A body
                            // without a token keeps the stored one, and the list is still updated.
                            if (outPut.getACCESS_TOKEN() != null)
                                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", outPut.getACCESS_TOKEN().trim());

                            notificationDetails = outPut.getData();

                            // Only a null list shows the empty panel; an empty but non-null list
                            // shows the list view with no rows.
                            if (notificationDetails == null){
                                ll_no_notification.setVisibility(View.VISIBLE);
                                notification_list_view.setVisibility(View.GONE);
                            } else {
                                ll_no_notification.setVisibility(View.GONE);
                                notification_list_view.setVisibility(View.VISIBLE);

                                NotificationAdapter notificationAdapter = new NotificationAdapter(appContext, notificationDetails);
                                notification_list_view.setAdapter(notificationAdapter);
                            }

                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        // Exceptions while updating the views are printed and swallowed, leaving
                        // the screen as it was.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Other failures, such as parse errors, only dismiss the dialog and leave the
                    // screen unchanged.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException)
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Only request code 1501 is handled; other codes have no effect here.
        if (responseCode == RESULT_OK)
            switch (requestCode) {
                case 1501:
                    String str = "TEMbl";

                    // INPUT STRING
                    String ip_data = "";

                    String method = "getNotificationDetails";
                    ip_data = "{\"notificationId\":\"\",\"dummyData\":\"notifyId\"}";

                    // This is the same request as in onCreate, rebuilt so that the reload after
                    // reconnecting fetches the full list again.
                    str = UiHelper.buildRequestBody(appContext, str, method, ip_data);
                    loadNotifications(str);

                    break;
            }
        else if (requestCode == 1501) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.notification);

            ButterKnife.bind(this);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, this.getWindow(), "Notifications");
            // A stored theme_textColor of "0" selects white title text, and any other stored
            // value, or none, selects black.
            if (AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            String str = "TEMbl";
            // INPUT STRING
            String ip_data = "";
            String method = "getNotificationDetails";

            ip_data = "{\"notificationId\":\"\",\"dummyData\":\"notifyId\"}";
            str = UiHelper.buildRequestBody(appContext, str, method, ip_data);
            loadNotifications(str);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(Boolean event) {
        // Only a false event opens the no-connection screen; true is ignored.
        if (!event)
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is tied to the resumed state, so events posted while this screen is paused
        // or behind NoInternetActivity are not received here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
