/*
 * Shows the attempts report for one completed test in a RecyclerView. onCreate reads the test
 * object and a solution flag from the launching Intent and themes the toolbar. It then sends a
 * getMultiAttemptReportList request whose JSON carries the test's id. loadReport fills the list on
 * status "1" and otherwise shows a message dialog. Lost connectivity opens NoInternetActivity
 * under request code 1501, whether it is found before sending, comes from a timeout or unknown
 * host, or comes from a false Boolean on EventBus while resumed; its result either repeats the
 * request or finishes this screen.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.MultiAttemptTestPojo;

import app.base.BaseActivity;
import app.exam.pager.MultiAttemptReportAdapter;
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

public class MultiAttemptTestActivity extends BaseActivity {

    /**
     * Replaced by a new LinearLayoutManager on each successful load.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Read from the Intent in onCreate and used later for the title, the request body and the
     * adapter. If the extra is absent, its first use in onCreate throws and the catch there only
     * prints the trace.
     */
    public CompletedTestResponse.CompletedTestDetail testDetail;
    /**
     * Overwritten in onCreate by the str_SolutionIsActive extra, which is null when that extra is
     * missing; it is passed unchanged to the adapter.
     */
    public String solutionIsActive = "";

    @BindView(R.id.multi_reportRecycle)
    public RecyclerView multi_reportRecycle;

    /**
     * requestBody has already been built. With no network, this opens NoInternetActivity under
     * request code 1501, and onActivityResult then retries or finishes.
     */
    private void loadReport(String requestBody) {
        if (UiHelper.isNetworkConnected(this.appContext)) {
            try {
                // The dialog shown here is dismissed as the first step of both callbacks.
                showProgressDialog();
                ApiClient.getInstance().getApiService(this.appContext).getMultiAttemptTests(requestBody).enqueue(new Callback<MultiAttemptTestPojo>() {
                    @Override
                    public void onResponse(Call<MultiAttemptTestPojo> call, Response<MultiAttemptTestPojo> response) {
                        String message;
                        MultiAttemptTestActivity.this.dismissProgressDialog();
                        try {
                            MultiAttemptTestPojo multiAttemptTestPojo = response.body();

                            if (multiAttemptTestPojo != null) {
                                // Only a status of "1", in any letter case, builds the list, and
                                // the return then skips the message dialog below. A null status
                                // throws and is caught below, so nothing is shown.
                                if (multiAttemptTestPojo.getStatus().equalsIgnoreCase("1")) {
                                    // The adapter receives the attempts from the response together
                                    // with the test object and solution flag taken from the
                                    // Intent.
                                    MultiAttemptReportAdapter multiAttemptReportAdapter = new MultiAttemptReportAdapter(MultiAttemptTestActivity.this.appContext, multiAttemptTestPojo.getData(), MultiAttemptTestActivity.this.testDetail, MultiAttemptTestActivity.this.solutionIsActive);
                                    MultiAttemptTestActivity.this.multi_reportRecycle.setHasFixedSize(true);
                                    MultiAttemptTestActivity.this.layoutManager = new LinearLayoutManager(MultiAttemptTestActivity.this.appContext);
                                    MultiAttemptTestActivity.this.multi_reportRecycle.setLayoutManager(MultiAttemptTestActivity.this.layoutManager);
                                    MultiAttemptTestActivity.this.multi_reportRecycle.setItemAnimator(new DefaultItemAnimator());
                                    MultiAttemptTestActivity.this.multi_reportRecycle.setAdapter(multiAttemptReportAdapter);
                                    return;
                                } else {
                                    message = "No Report Found!";
                                }
                            } else {
                                // Retrofit gives a null body for unsuccessful HTTP replies, so
                                // those also get this generic connection message.
                                message = "Sorry! Not able to connect to the server. Please try again.";
                            }
                            UiHelper.showMessageDialog(MultiAttemptTestActivity.this.appContext, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<MultiAttemptTestPojo> call, Throwable t) {
                        t.printStackTrace();
                        MultiAttemptTestActivity.this.dismissProgressDialog();
                        // Only timeouts and unknown-host errors send the user to
                        // NoInternetActivity. Any other failure just closes the progress dialog
                        // and leaves the list empty.
                        if (t instanceof SocketTimeoutException) {
                            MultiAttemptTestActivity.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        } else if (t instanceof UnknownHostException) {
                            MultiAttemptTestActivity.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Reached without sending any request when the device reports no network.
        startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK repeats the load. Any other result for request 1501 closes this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1501) {
                // Rebuilds the same body as onCreate: for a test id of 42 the inner JSON is
                // {"testId":"42"}, which is passed to buildRequestBody with "TEMbl" and the method
                // name.
                StringBuilder sb = new StringBuilder();
                sb.append("{\"testId\":\"");
                sb.append(this.testDetail.getTestId());
                sb.append("\"}");
                loadReport(UiHelper.buildRequestBody(this.appContext, "TEMbl", "getMultiAttemptReportList", sb.toString()));
            }
        } else if (requestCode == 1501) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.multi_attempt_layout);
        // Any exception during setup is printed and leaves the screen without a report. This
        // includes a missing view or test object.
        try {
            ButterKnife.bind(this);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            this.testDetail = (CompletedTestResponse.CompletedTestDetail) getIntent().getSerializableExtra("CompletedTestObj");
            this.solutionIsActive = getIntent().getStringExtra("str_SolutionIsActive");
            UiHelper.applyActionBarTheme(this.appContext, actionBar, getWindow(), this.testDetail.getTestName());
            // A stored theme_textColor equal to "0", after trimming and ignoring case, gives a
            // white title (-1 is opaque white as an ARGB int). Any other stored value, or an unset
            // key, gives black (-16777216 is opaque black).
            if (AppPrefs.getInstance(this.appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(-1);
            } else {
                toolbar.setTitleTextColor(-16777216);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("{\"testId\":\"");
            sb.append(this.testDetail.getTestId());
            sb.append("\"}");
            loadReport(UiHelper.buildRequestBody(this.appContext, "TEMbl", "getMultiAttemptReportList", sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives Boolean connectivity events from the default EventBus, only between onResume and
     * onPause because registration follows that span; a true value is ignored.
     */
    @Subscribe
    public void onEvent(Boolean isOnline) {
        if (!isOnline) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home arrow acts as back, and the item is still passed to super afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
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
}
