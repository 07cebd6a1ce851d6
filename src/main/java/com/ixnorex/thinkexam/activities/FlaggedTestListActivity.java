/*
 * Lists the tests that have flagged questions and opens FlaggedQuestionListActivity for the test
 * tapped. onCreate binds the views and themes the toolbar, then loadFlaggedTests sends a fixed
 * one-field JSON payload through requestFlaggedTests as an asynchronous Retrofit call. The
 * response is kept in testList and shown through a FlaggedTestAdapter. onClick reads testList by
 * row position and passes the extras the next screen reads. Lost connectivity opens
 * NoInternetActivity with request code 1501; RESULT_OK reloads the list and any other result
 * closes the screen.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.FlaggedTestAdapter;
import com.ixnorex.thinkexam.pojos.FlaggedTestList_Pojo;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Row taps from FlaggedTestAdapter reach onClick through RowClickListener.
 */
public class FlaggedTestListActivity extends BaseActivity implements FlaggedTestAdapter.RowClickListener{

    @BindView(R.id.test_listView)
    public RecyclerView test_listView;
    @BindView(R.id.layout_emptyState)
    public LinearLayout layout_emptyState;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Set from response.body(), so it stays null until a response with a body arrives; onClick
     * indexes its data by position.
     */
    public FlaggedTestList_Pojo testList;
    /**
     * Captured in onCreate because inside the Retrofit callback "this" refers to the Callback.
     */
    public FlaggedTestAdapter.RowClickListener adapterListener;
    public FlaggedTestAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_flaggedtestlist);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            // Unlike the question list screen, this title is a fixed string rather than an intent
            // extra.
            UiHelper.applyActionBarTheme(appContext,ab, getWindow(), "Flagged Question");
            // A stored theme_textColor of "0" gives a white title; any other value gives black.
            if(AppPrefs.getInstance(appContext).getString("theme_textColor","").trim().equalsIgnoreCase("0")){
                toolbar.setTitleTextColor(Color.WHITE);
            }else{
                toolbar.setTitleTextColor(Color.BLACK);}
            adapterListener = this;
            loadFlaggedTests();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so connectivity events reach this screen only
        // while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Boolean connected) {
        if (!connected)
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }

    private void loadFlaggedTests() {

            // The payload has no per-test fields, so the same JSON is sent on the first load and
            // on every reload.
            String requestData = "{\"dummy\":\"dummy\"}";

            requestFlaggedTests(UiHelper.buildRequestBody(appContext, "TEMbl", "getQuestionFlagTestList", requestData));
    }

    private void requestFlaggedTests(String body) {
        // Checked before the progress dialog opens, so returning here leaves no dialog on screen.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        try {
            showProgressDialog();

            Call<FlaggedTestList_Pojo> call = ApiClient.getInstance().getApiService(appContext).getFlaggedTests(body);
            call.enqueue(new Callback<FlaggedTestList_Pojo>() {
                @Override
                public void onResponse(Call<FlaggedTestList_Pojo> call, Response<FlaggedTestList_Pojo> response) {
                    // Dismissed first so the dialog closes even if the handling below throws.
                    dismissProgressDialog();
                    try {                          // Success or error
                        testList = response.body();
                        if (testList != null) {
                            // The result is matched against "success" ignoring case; no access
                            // token is stored here, and the list is shown whatever the size of its
                            // data.
                            if (testList.getResult().equalsIgnoreCase("success")) {
                                // Each of the three branches shows exactly one of the two views,
                                // so a reload after an empty state can bring the list back.
                                layout_emptyState.setVisibility(View.GONE);
                                test_listView.setVisibility(View.VISIBLE);
                                adapter = new FlaggedTestAdapter(appContext, testList.getData(), adapterListener);
                                test_listView.setHasFixedSize(true);
                                test_listView.setItemAnimator(new DefaultItemAnimator());
                                test_listView.setAdapter(adapter);
                            } else {
                                layout_emptyState.setVisibility(View.VISIBLE);
                                test_listView.setVisibility(View.GONE);
                            }
                        } else {
                            // A missing body is shown as the empty state, not as a server error
                            // dialog.
                            layout_emptyState.setVisibility(View.VISIBLE);
                            test_listView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FlaggedTestList_Pojo> call, Throwable t) {
                    // Only timeouts and unknown-host errors lead to NoInternetActivity; other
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
        // RESULT_OK from NoInternetActivity reruns loadFlaggedTests; any other result for 1501
        // finishes this screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 1501: //No internet
                    loadFlaggedTests();
                    break;

            }

        } else if (requestCode == 1501)
            finish();

    }


    @Override
    public void onClick(View v) {
        try {
            // The adapter position indexes testList.getData() because the adapter was built from
            // that list; NO_POSITION (-1) raises an exception that is caught below.
            int position = test_listView.getChildAdapterPosition(v);

            Intent intent = new Intent(appContext, FlaggedQuestionListActivity.class);
            // These extra keys must match what FlaggedQuestionListActivity reads: str_testId,
            // attemptNumber, testFlag and testName.
            intent.putExtra("str_testId", testList.getData().get(position).getTestId());
            intent.putExtra("attemptNumber", testList.getData().get(position).getAttemptNumber());
            intent.putExtra("testFlag", testList.getData().get(position).getTestFlag());
            intent.putExtra("testName", testList.getData().get(position).getTestName());
            startIntentWithFade(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //==============================Toolbar=======================================================//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow runs the back handling, then the super call still runs.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        return;
    }
    //=============================================================================================//

}
