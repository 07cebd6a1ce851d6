/*
 * Lists the user's uploaded documents in a ListView with a search box that filters them. onCreate
 * themes the toolbar, sets up the search listeners and requests getUploadedDocument with
 * isVideoDoc set to "0". The response stores any returned access token and keeps the document
 * list, then either builds the adapter or shows the empty-state layout. The search callbacks
 * filter through the adapter field, so searching does nothing until a non-empty list has arrived.
 * Lost connectivity opens NoInternetActivity under request code 1501, whose result repeats the
 * request or finishes this screen.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ixnorex.thinkexam.adapters.MyDocumentsAdapter;
import com.ixnorex.thinkexam.pojos.MyDocumentsResponse;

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

public class MyDocumentsActivity extends BaseActivity {

    /**
     * Null until a load returns a non-empty list. A later null or empty result hides the list but
     * keeps this adapter, so searches still filter the earlier data.
     */
    public MyDocumentsAdapter adapter;
    /**
     * Holds the data list from the latest non-null response, which may itself be null.
     */
    public ArrayList<MyDocumentsResponse.DocumentDetail> documents;
    @BindView(R.id.mydocuments_list_view)
    public ListView mydocuments_list_view;
    @BindView(R.id.ll_no_mydocuments)
    public LinearLayout ll_no_mydocuments;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Attached to the menu's search item in onCreateOptionsMenu and consulted first by
     * onBackPressed.
     */
    @BindView(R.id.searchview)
    public SimpleSearchView searchview;

    /**
     * requestBody has already been built. Offline, this opens NoInternetActivity under request
     * code 1501.
     */
    private void loadDocuments(String requestBody) {
        if (UiHelper.isNetworkConnected(this.appContext)) {
            try {
                // Shown before enqueueing and dismissed first in either callback.
                showProgressDialog();
                ApiClient.getInstance().getApiService(this.appContext).getMyDocuments(requestBody).enqueue(new Callback<MyDocumentsResponse>() {
                    @Override
                    public void onResponse(Call<MyDocumentsResponse> call, Response<MyDocumentsResponse> response) {
                        MyDocumentsActivity.this.dismissProgressDialog();
                        try {
                            MyDocumentsResponse myDocumentsResponse = response.body();
                            if (myDocumentsResponse != null) {
                                // Every response with a token overwrites the stored ACCESS_TOKEN.
                                // One without keeps the stored one, and the list is still updated.
                                if (myDocumentsResponse.getACCESS_TOKEN() != null)
                                    AppPrefs.getInstance(MyDocumentsActivity.this.appContext).putString("ACCESS_TOKEN", myDocumentsResponse.getACCESS_TOKEN().trim());
                                MyDocumentsActivity.this.documents = myDocumentsResponse.getData();
                                // Null and empty data both show the empty-state layout. Only a
                                // non-empty list creates the adapter.
                                if (MyDocumentsActivity.this.documents == null) {
                                    MyDocumentsActivity.this.ll_no_mydocuments.setVisibility(View.VISIBLE);
                                    MyDocumentsActivity.this.mydocuments_list_view.setVisibility(View.GONE);
                                } else if (MyDocumentsActivity.this.documents.size() > 0) {
                                    MyDocumentsActivity.this.ll_no_mydocuments.setVisibility(View.GONE);
                                    MyDocumentsActivity.this.mydocuments_list_view.setVisibility(View.VISIBLE);
                                    MyDocumentsActivity.this.adapter = new MyDocumentsAdapter(MyDocumentsActivity.this.appContext, MyDocumentsActivity.this.documents);
                                    MyDocumentsActivity.this.mydocuments_list_view.setAdapter(MyDocumentsActivity.this.adapter);
                                } else {
                                    MyDocumentsActivity.this.ll_no_mydocuments.setVisibility(View.VISIBLE);
                                    MyDocumentsActivity.this.mydocuments_list_view.setVisibility(View.GONE);
                                }
                            } else {
                                // Reached when Retrofit gives no body, for example on an
                                // unsuccessful HTTP status.
                                UiHelper.showMessageDialog(MyDocumentsActivity.this.appContext, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyDocumentsResponse> call, Throwable t) {
                        t.printStackTrace();
                        MyDocumentsActivity.this.dismissProgressDialog();
                        // Only these two failure types open NoInternetActivity. Any other failure
                        // only dismisses the dialog and leaves the list as it was.
                        if (t instanceof SocketTimeoutException) {
                            MyDocumentsActivity.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        } else if (t instanceof UnknownHostException) {
                            MyDocumentsActivity.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // No request is made when the device reports no network.
        startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the load is repeated with the {"isVideoDoc":"0"} body sent from onCreate.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1501) {
                loadDocuments(UiHelper.buildRequestBody(this.appContext, "TEMbl", "getUploadedDocument", "{\"isVideoDoc\":\"0\"}"));
            }
        } else if (requestCode == 1501) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when searchview.onBackPressed() returns false.
        if (!this.searchview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs inside the try, so any setup failure, including a missing bound
        // view, is only printed and the request below is never sent.
        try {
            super.onCreate(bundle);
            setContentView(R.layout.mydocuments_activity);
            ButterKnife.bind(this);
            setSupportActionBar(this.toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(this.appContext, actionBar, getWindow(), "My Documents");
            // A theme_textColor of "0", trimmed and compared ignoring case, selects white (-1 as
            // an ARGB int) for the title; any other value selects black (-16777216).
            if (AppPrefs.getInstance(this.appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                this.toolbar.setTitleTextColor(-1);
            } else {
                this.toolbar.setTitleTextColor(-16777216);
            }
            // All three callbacks return false, and they skip filtering while the adapter is still
            // null.
            this.searchview.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextCleared() {
                    Log.d("SimpleSearchView", "Text cleared");
                    if (MyDocumentsActivity.this.adapter == null) {
                        return false;
                    }
                    // Clearing the search resets the filter with an empty query.
                    MyDocumentsActivity.this.adapter.filter("");
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    Log.d("SimpleSearchView", "Text changed:" + query);
                    if (MyDocumentsActivity.this.adapter == null) {
                        return false;
                    }
                    // Typed and submitted queries are trimmed first, so "  exam " filters by
                    // "exam".
                    MyDocumentsActivity.this.adapter.filter(query.trim());
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.d("SimpleSearchView", "Submit:" + query);
                    if (MyDocumentsActivity.this.adapter == null) {
                        return false;
                    }
                    MyDocumentsActivity.this.adapter.filter(query.trim());
                    return false;
                }
            });
            loadDocuments(UiHelper.buildRequestBody(this.appContext, "TEMbl", "getUploadedDocument", "{\"isVideoDoc\":\"0\"}"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Links the search view to the action_search item inflated from menu_search.
        this.searchview.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    /**
     * Receives Boolean events from the default EventBus while the screen is resumed; false opens
     * NoInternetActivity under 1501, and true does nothing.
     */
    @Subscribe
    public void onEvent(Boolean isOnline) {
        if (!isOnline) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home goes through onBackPressed, so an open search view closes before the screen does.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the activity is registered
        // once per resume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
