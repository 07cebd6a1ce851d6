/*
 * Fetches the student's performance list from the server and shows it in a RecyclerView, or shows
 * an empty layout when the response has no data. onCreate binds the views, themes the toolbar and
 * calls loadReport, which builds a request body and passes it to fetchReport. fetchReport checks
 * connectivity, then enqueues a Retrofit call and shows a progress dialog until the response or
 * failure arrives. The no-connection screen opens with request 1501 when the device is offline, on
 * timeout or unknown-host failures, and on EventBus connection-lost events; an OK return from it
 * reloads, and any other return finishes this screen.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.StudentPerfomanceAdapter;
import com.ixnorex.thinkexam.pojos.StudentPerfomanceResponse;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Student_Performance extends BaseActivity {

    @BindView(R.id.studentperofmance_recyclerview)
    public RecyclerView studentperofmance_recyclerview;

    @BindView(R.id.ll_no_studentperofmance)
    public LinearLayout ll_no_studentperofmance;

    /**
     * Last list received from the server; it is replaced on each response with a body and handed
     * to the adapter.
     */
    public ArrayList<StudentPerfomanceResponse.Data> performanceData;

    /**
     * Builds the request body through UiHelper from fixed arguments and starts the fetch. It is
     * also the retry path after the no-connection screen returns OK.
     */
    private void loadReport() {
        fetchReport(UiHelper.buildRequestBody(appContext,
                "TEMbl",
                "getSprReport",
                "{\"mergeTestId\":\"1\"}"));
    }

    /**
     * Returns at once when offline and launches the no-connection screen instead. Otherwise the
     * result arrives later in the callback below, which fills the list.
     */
    private void fetchReport(String jsonData) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            // Shown before enqueuing and dismissed at the start of either callback.
            showProgressDialog();

            Call<StudentPerfomanceResponse> callbackCall = ApiClient.getInstance().getApiService(appContext).getStudentPerformance(jsonData);

            callbackCall.enqueue(new Callback<StudentPerfomanceResponse>() {

                @Override
                public void onResponse(Call<StudentPerfomanceResponse> call, Response<StudentPerfomanceResponse> response) {

                    // Dismissed before the body is read, so an exception below still leaves the
                    // dialog closed.
                    dismissProgressDialog();
                    try {
                        // A null body, as Retrofit returns for non-2xx statuses, shows a
                        // connection message and leaves the views unchanged.
                        StudentPerfomanceResponse studentPerfomanceResponse = response.body();
                        if (studentPerfomanceResponse != null) {
                            // A body with a token replaces the stored access token before its data
                            // is read; one without keeps the stored token.
                            if (studentPerfomanceResponse.getACCESS_TOKEN() != null)
                                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", studentPerfomanceResponse.getACCESS_TOKEN().trim());

                            performanceData = studentPerfomanceResponse.getData();
                            // Null data shows the empty layout, while a non-null empty list shows
                            // an empty RecyclerView instead.
                            if (performanceData==null){
                                ll_no_studentperofmance.setVisibility(View.VISIBLE);
                                studentperofmance_recyclerview.setVisibility(View.GONE);
                            }else {
                                ll_no_studentperofmance.setVisibility(View.GONE);
                                studentperofmance_recyclerview.setVisibility(View.VISIBLE);
                                // A new adapter is attached for each response rather than the old
                                // one being updated.
                                StudentPerfomanceAdapter studentPerfomanceAdapter = new StudentPerfomanceAdapter(appContext, performanceData);
                                studentperofmance_recyclerview.setAdapter(studentPerfomanceAdapter);
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<StudentPerfomanceResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeout and unknown-host failures open the no-connection screen; other
                    // failures are logged and leave the screen as it is.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception jse) {
            jse.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_student_perofmance);

            ButterKnife.bind(this);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), "SPR Report");
            // Title text colour follows the theme's text colour setting.
            if (AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            loadReport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1501 is the no-connection screen: OK reloads the report, and any other result
        // finishes this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1501) {
                loadReport();
            }
        } else {
            if (requestCode == 1501) {
                finish();
            }
        }
    }


    @Subscribe
    public void onEvent(Boolean isConnected) {
        // A false connectivity event opens the no-connection screen, sharing the result handling
        // above.
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is balanced with onResume, so events arrive only while this screen is in
        // the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
