/*
 * Lists the tests that have bookmarks. A fixed placeholder JSON body is posted through ApiClient,
 * and a success reply fills the RecyclerView with BookmarkTestAdapter, while error, no_record or
 * empty replies swap it for the no-bookmark layout. A tapped row's test id, name and attempt
 * number are sent as extras to BookMark_Question_List. Request code 1501 links NoInternetActivity
 * to a retry or to closing the screen, network-loss events arrive only while resumed, and onResume
 * reloads when the shared token is BookMarkList, clearing it first.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.BookmarkTestListPojo;

import app.base.BaseActivity;
import app.exam.pager.BookmarkTestAdapter;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.TokenHolder;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookMark_Test_List extends BaseActivity implements BookmarkTestAdapter.ItemClickListener {
    
    
    @BindView(R.id.recycler_bookmarkTest)
    public RecyclerView recycler_bookmarkTest;
    @BindView(R.id.layout_noBookMark)
    public LinearLayout layout_noBookMark;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    //For Getting the BookMark List Response
    public BookmarkTestListPojo testListResponse;

    //Click Listener For Recycler View
    public BookmarkTestAdapter.ItemClickListener clickListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The same layout as BookMark_Question_List, but only this screen binds its
            // layout_noBookMark empty-state view.
            setContentView(R.layout.activity_bookmark_testlist);
            ButterKnife.bind(BookMark_Test_List.this);
            //Setting toolbar settings
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, BookMark_Test_List.this.getWindow(), "Bookmarks");
            
            
            // A trimmed value of "0", in any case, gives a white title; any other value gives
            // black, including the empty default.
            String isDark = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            if (isDark.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            clickListener = BookMark_Test_List.this;


            //Loading the BookMark List Of TEST
            loadBookmarkTests();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Loading the BookMark List Of TEST
    private void loadBookmarkTests() {

        String temblorCode = "TEMbl";
        String subUrl = "getBookmarkTestList";
        // No per-call values are sent; the data JSON carries only a fixed placeholder field.
        String strData = "{\"dummyData\":\"dummyData\"}";

        String requestBody = UiHelper.buildRequestBody(appContext, temblorCode, subUrl, strData);


        //Making Server Call
        requestBookmarkTests(requestBody);
    }


    private void requestBookmarkTests(String requestBody) {

        try {
            // When offline, the call is skipped and NoInternetActivity opens under code 1501.
            if (UiHelper.isNetworkConnected(appContext)) {

                showProgressDialog();

                ApiClient apiClient = ApiClient.getInstance();
                Call<BookmarkTestListPojo> call = apiClient.getApiService(appContext).getBookmarkTests(requestBody);
                call.enqueue(new Callback<BookmarkTestListPojo>() {
                    @Override
                    public void onResponse(Call<BookmarkTestListPojo> call, Response<BookmarkTestListPojo> response) {
                        // The dialog is closed before parsing, so it closes even if handling the
                        // reply throws.
                        dismissProgressDialog();
                        try {

                            testListResponse = response.body();

                            if (testListResponse != null) {
                                // Success shows the list and hides the empty-state view; error and
                                // no_record do the reverse, and error also toasts the server
                                // message. A result matching none of the three changes neither
                                // view.
                                if (testListResponse.getResult().equalsIgnoreCase("success")) {
                                    //Set Adapter Data to Recycler View
                                    BookmarkTestAdapter myAdapter = new BookmarkTestAdapter(appContext, testListResponse.getData(), clickListener);
                                    recycler_bookmarkTest.setHasFixedSize(true);
                                    recycler_bookmarkTest.setAdapter(myAdapter);
                                    recycler_bookmarkTest.setVisibility(View.VISIBLE);
                                    layout_noBookMark.setVisibility(View.GONE);


                                } else if (testListResponse.getResult().equalsIgnoreCase("error")) {
                                    ToastHelper.makeText(appContext, testListResponse.getError().getMsg(), Toast.LENGTH_SHORT).show();
                                    layout_noBookMark.setVisibility(View.VISIBLE);
                                    recycler_bookmarkTest.setVisibility(View.GONE);
                                } else if (testListResponse.getResult().equalsIgnoreCase("no_record")) {
                                    layout_noBookMark.setVisibility(View.VISIBLE);
                                    recycler_bookmarkTest.setVisibility(View.GONE);
                                }
                            } else {
                                // A null body, which Retrofit returns for a non-2xx status, is
                                // shown as a connection problem with the empty-state view.
                                ToastHelper.makeText(appContext, "Sorry! Not able to connect to the server. Please try again.", Toast.LENGTH_SHORT).show();
                                layout_noBookMark.setVisibility(View.VISIBLE);
                                recycler_bookmarkTest.setVisibility(View.GONE);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookmarkTestListPojo> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        // Only timeouts and unresolved hosts open NoInternetActivity; other
                        // failures only close the dialog.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } else {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //RecyclerView on Click Method
    @Override
    public void onClick(View v) {
        try {

            // getChildAdapterPosition maps the tapped row view to its index in
            // testListResponse.getData(); for example, tapping the third row reads element 2.
            int clickedPosition = recycler_bookmarkTest.getChildAdapterPosition(v);

            Intent intent = new Intent(appContext, BookMark_Question_List.class);
            // These keys match the ones BookMark_Question_List reads in loadBookmarkedQuestions.
            intent.putExtra("str_testId", testListResponse.getData().get(clickedPosition).getTestId());
            intent.putExtra("str_testName", testListResponse.getData().get(clickedPosition).getTestName());
            intent.putExtra("str_attemptNumber", testListResponse.getData().get(clickedPosition).getAttemptNumber());

            startIntentWithFade(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Handling the Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1501 is handled: RESULT_OK fetches the list again, and any other result
        // closes this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1501) {
                loadBookmarkTests();
            }
        } else {
            //For NoInternet
            if (requestCode == 1501) {
                finish();
            }
        }
    }

    //Optional Back Button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //Event Bus For Network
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
        // Unregistering here, paired with registering in onResume, limits onEvent to the time the
        // screen is in the foreground.
        super.onPause();
        // unregister network event listener
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register network event listener
        EventBus.getDefault().register(this);
        //Reload the data if a refresh was requested
        if(TokenHolder.getInstance().getToken().equalsIgnoreCase("BookMarkList")){
            TokenHolder.getInstance().setToken("");
            loadBookmarkTests();
        }
    }
}
