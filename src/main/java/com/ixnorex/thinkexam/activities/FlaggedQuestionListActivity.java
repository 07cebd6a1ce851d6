/*
 * Shows the flagged questions of one test attempt and opens a chat screen for the question tapped.
 * onCreate binds the views and sets the toolbar title from the launching intent's testName.
 * loadFlaggedQuestions then reads four intent extras and sends them through
 * requestFlaggedQuestions as an asynchronous Retrofit call, whose response fills questionList and
 * a new adapter. onClick later reads that same questionList by row position, so a tap only leads
 * anywhere after a successful response. A failed network check, a false EventBus Boolean or a
 * timeout opens NoInternetActivity with request code 1501, and onActivityResult either reloads or
 * closes the screen depending on its result.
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
import com.ixnorex.thinkexam.adapters.FlaggedQuestionAdapter;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionListPojo;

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
 * Implements the adapter's ItemClickListener so that every row tap arrives in onClick below.
 */
public class FlaggedQuestionListActivity extends BaseActivity implements FlaggedQuestionAdapter.ItemClickListener{

    @BindView(R.id.test_listView)
    public RecyclerView test_listView;
    @BindView(R.id.layout_emptyState)
    public LinearLayout layout_emptyState;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Filled from the intent in loadFlaggedQuestions and forwarded unchanged to the chat screen in
     * onClick. getStringExtra replaces the empty defaults with null when an extra is missing.
     */
    public String testId = "", attemptNumber = "", testFlag = "", testName = "";
    /**
     * Last parsed response; onClick indexes its data list by adapter position, so it must be the
     * list the current adapter was built from.
     */
    public FlaggedQuestionListPojo questionList;
    /**
     * Kept as a field because inside the Retrofit callback "this" is the anonymous Callback, not
     * the activity; set in onCreate and handed to every new adapter.
     */
    public FlaggedQuestionAdapter.ItemClickListener adapterListener;
    public FlaggedQuestionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup, including a missing view, is only printed, so the screen can
        // open partly built.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_flaggedtestlist);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            // The title is the testName extra supplied by the screen that opened this one.
            UiHelper.applyActionBarTheme(appContext,ab, getWindow(), getIntent().getStringExtra("testName"));
            // A stored theme_textColor of "0", ignoring surrounding spaces, gives white title
            // text; any other value, or none stored, gives black.
            if(AppPrefs.getInstance(appContext).getString("theme_textColor","").trim().equalsIgnoreCase("0")){
                toolbar.setTitleTextColor(Color.WHITE);
            }else{
                toolbar.setTitleTextColor(Color.BLACK);}
            adapterListener = this;
            loadFlaggedQuestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while in the foreground, so connectivity events posted while paused are
        // not delivered here; onPause undoes it.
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

    private void loadFlaggedQuestions() {

        try {
            // Re-read on every load, including the reload after NoInternetActivity returns, so the
            // values always match the current intent.
            testId = getIntent().getStringExtra("str_testId");
            attemptNumber = getIntent().getStringExtra("attemptNumber");
            testFlag = getIntent().getStringExtra("testFlag");
            testName = getIntent().getStringExtra("testName");

            // Example: testId 12, attemptNumber 1, testFlag A gives {"testId":"12",
            // "attemptNumber":"1","testFlag":"A"}; each value is placed verbatim between quotes.
            String requestData = "{\"testId\":\"" + testId + "\", \"attemptNumber\":\"" + attemptNumber + "\",\"testFlag\":\"" + testFlag + "\"}";

            // The JSON goes to UiHelper.buildRequestBody with two fixed strings, and the string it
            // returns becomes the whole call body.
            requestFlaggedQuestions(UiHelper.buildRequestBody(appContext, "TEMbl", "getFlaggedQuestionsList", requestData));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestFlaggedQuestions(String body) {
        // The connectivity check runs before the progress dialog opens, so this early return
        // leaves no dialog showing.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        try {
            showProgressDialog();

            // enqueue runs the call off the main thread; Retrofit on Android delivers both
            // callbacks on the main thread, so views are changed directly inside them.
            Call<FlaggedQuestionListPojo> call = ApiClient.getInstance().getApiService(appContext).getFlaggedQuestions(body);
            call.enqueue(new Callback<FlaggedQuestionListPojo>() {
                @Override
                public void onResponse(Call<FlaggedQuestionListPojo> call, Response<FlaggedQuestionListPojo> response) {
                    // Dismissed before any handling so the dialog closes even if the code below
                    // throws.
                    dismissProgressDialog();
                    try {                          // Success or error
                        // body() is null for a non-2xx response or an empty body, which leads to
                        // the server dialog below.
                        questionList = response.body();
                        if (questionList != null) {
                            // Only a case-insensitive "Success" fills the list. Any other result,
                            // or an empty list, shows layout_emptyState instead.
                            if (questionList.getResult().equalsIgnoreCase("Success")) {
                                // Each successful response carries an access token that replaces
                                // the stored one.
                                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", questionList.getACCESS_TOKEN());
                                // The adapter is rebuilt on each successful load, so a reload
                                // replaces the old rows instead of adding to them.
                                adapter = new FlaggedQuestionAdapter(appContext, questionList.getData(), adapterListener);
                                test_listView.setHasFixedSize(true);
                                test_listView.setItemAnimator(new DefaultItemAnimator());
                                test_listView.setAdapter(adapter);
                            }
                            // Computed apart from the branch above so that a successful result
                            // whose data is null or empty still shows the empty state, even though
                            // an adapter was set.
                            boolean isEmpty = !questionList.getResult().equalsIgnoreCase("Success")
                                    || questionList.getData() == null || questionList.getData().isEmpty();
                            layout_emptyState.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                            test_listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        } else {
                            // A null body leaves the visibility of both views as it was and only
                            // shows this dialog.
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FlaggedQuestionListPojo> call, Throwable t) {
                    // Only timeouts and unknown-host errors open NoInternetActivity; any other
                    // failure just closes the dialog and leaves the screen unchanged.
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
        // RESULT_OK from NoInternetActivity reruns the whole load; any other result for 1501
        // closes this screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 1501: //No internet
                    loadFlaggedQuestions();
                    break;

            }

        } else if (requestCode == 1501)
            finish();

    }

    @Override
    public void onClick(View v) {
        try {
            // The adapter position matches questionList.getData() because the adapter was built
            // from that list; a detached view gives NO_POSITION (-1), and the resulting exception
            // is caught below.
            int position = test_listView.getChildAdapterPosition(v);

            Intent intent = new Intent(appContext, FlaggedQuestionChatActivity.class);
            // The question's ids, text and type come from the tapped row, while the test fields
            // are forwarded from this screen's own extras.
            intent.putExtra("str_FlagId", questionList.getData().get(position).getFlagId());
            intent.putExtra("str_QuestionText", questionList.getData().get(position).getQnText());
            intent.putExtra("str_QnId", questionList.getData().get(position).getQnId());
            intent.putExtra("str_QnType", questionList.getData().get(position).getQnType());
            intent.putExtra("str_TestId", testId);
            intent.putExtra("attemptNumber", attemptNumber);
            intent.putExtra("testFlag", testFlag);
            intent.putExtra("testName", testName);
            startIntentWithFade(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //==============================Toolbar=======================================================//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back key; the super call still runs afterwards.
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
