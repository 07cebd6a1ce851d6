/*
 * Shows a searchable list of video documents fetched from the server. onCreate binds the views,
 * colours the toolbar title, wires the search callbacks to the adapter's filter and then calls
 * loadUploadedDocuments. The network callback either shows the empty-state layout or builds a new
 * adapter for the list, so the search callbacks do nothing until a non-empty list has arrived.
 * When offline, the screen opens NoInternetActivity with request code 1501, and onActivityResult
 * either reloads or closes depending on its result. Connectivity events from EventBus are received
 * only between onResume and onPause.
 */
package com.ixnorex.thinkexam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.ixnorex.thinkexam.adapters.VideosAdapter;
import com.ixnorex.thinkexam.pojos.MyDocumentsResponse;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideosActivity extends BaseActivity {
    @BindView(R.id.mydocuments_list_view)
    public ListView mydocuments_list_view;
    @BindView(R.id.ll_no_mydocuments)
    public LinearLayout ll_no_mydocuments;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.searchview)
    public SimpleSearchView searchview;
    /**
     * Null until a response brings at least one item; every search callback checks for null, so
     * typing before the load finishes is ignored.
     */
    public VideosAdapter videosAdapter;
    /**
     * Replaced wholesale by each response and may be set to null when the response has no data.
     */
    public ArrayList<MyDocumentsResponse.DocumentDetail> documents=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mydocuments_activity);
            // Must follow setContentView, because the views are looked up in the inflated layout;
            // before this call toolbar and searchview are null.
            ButterKnife.bind(VideosActivity.this);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar,getWindow(),"Videos");
            String theme_textColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim();
            // Only the stored value "0" gives white title text; any other value, including the
            // empty default when nothing is stored, gives black.
            if (theme_textColor.equalsIgnoreCase("0")){
                toolbar.setTitleTextColor(Color.WHITE);
            }else{
                toolbar.setTitleTextColor(Color.BLACK);
            }
            searchview.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.d("SimpleSearchView", "Submit:" + query);
                    if (videosAdapter!=null){
                        // Trimmed so surrounding spaces do not change the match: "  cell " filters
                        // as "cell".
                        videosAdapter.filter(query.trim());
                    }
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    Log.d("SimpleSearchView", "Text changed:" + newText);
                    if (videosAdapter!=null){
                        videosAdapter.filter(newText.trim());
                    }
                    return false;
                }
                @Override
                public boolean onQueryTextCleared() {
                    Log.d("SimpleSearchView", "Text cleared");
                    if (videosAdapter!=null){
                        // Clearing passes an empty query rather than skipping the call, so the
                        // adapter is asked to show its unfiltered items again.
                        videosAdapter.filter("");
                    }
                    return false;
                }
            });
            // The same body is rebuilt in onActivityResult for the retry, so both places must
            // change together.
            String requestBody = UiHelper.buildRequestBody(appContext, "TEMbl", "getUploadedDocument", "{\"isVideoDoc\":\"1\"}");
            loadUploadedDocuments(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Menus are inflated after onCreate, so searchview is already bound when the toolbar's
        // search item is handed to it.
        searchview.setMenuItem(item);

        return true;
    }
    private void loadUploadedDocuments(String requestBody) {
        // Checked before the progress dialog is shown, so the offline path returns with no dialog
        // to dismiss; the reload happens later in onActivityResult.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            // Both onResponse and onFailure dismiss this dialog, so each completed request closes
            // it.
            showProgressDialog();
            Call<MyDocumentsResponse> call = ApiClient.getInstance().getApiService(appContext).getMyDocuments(requestBody);
            call.enqueue(new Callback<MyDocumentsResponse>() {
                @Override
                public void onResponse(Call<MyDocumentsResponse> call, Response<MyDocumentsResponse> response) {
                    // Dismissed before parsing so the dialog closes even if the code below throws.
                    dismissProgressDialog();
                    try {
                        MyDocumentsResponse myDocumentsResponse = response.body();
                        if (myDocumentsResponse != null) {
                            // The token from each response is stored for later requests. A body
                            // without a token keeps the stored one, and the list is still updated.
                            if (myDocumentsResponse.getACCESS_TOKEN() != null)
                                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", myDocumentsResponse.getACCESS_TOKEN().trim());
                            documents = myDocumentsResponse.getData();
                            // A null list and an empty list both show the empty-state layout; only
                            // a list with at least one item creates the adapter that search relies
                            // on.
                            if (documents==null){
                                ll_no_mydocuments.setVisibility(View.VISIBLE);
                                mydocuments_list_view.setVisibility(View.GONE);
                            }else if (documents.size()>0){
                                ll_no_mydocuments.setVisibility(View.GONE);
                                mydocuments_list_view.setVisibility(View.VISIBLE);
                                videosAdapter = new VideosAdapter(appContext,documents);
                                mydocuments_list_view.setAdapter(videosAdapter);
                            }else{
                                ll_no_mydocuments.setVisibility(View.VISIBLE);
                                mydocuments_list_view.setVisibility(View.GONE);
                            }
                        } else {
                            // Retrofit gives a null body for unsuccessful HTTP responses, so this
                            // path shows a dialog and leaves the list views as they were.
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MyDocumentsResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown hosts lead to the offline screen; any other
                    // failure just closes the dialog and leaves the screen unchanged.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a Boolean posted on the default EventBus: false opens the offline screen, while true
     * is ignored.
     */
    @Subscribe
    public void onEvent(Boolean isConnected) {
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits connectivity events to the time
        // this screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow goes through onBackPressed, so an open search view closes first, just as
        // with the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The search view returns true when it consumed back by closing itself; only otherwise
        // does the activity handle back.
        if(searchview.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // If the offline screen returns OK, the list is requested again with the same body as
            // in onCreate. Any other result for 1501 closes this screen.
            if (requestCode == 1501) {
                String requestBody = UiHelper.buildRequestBody(appContext, "TEMbl", "getUploadedDocument", "{\"isVideoDoc\":\"1\"}");
                loadUploadedDocuments(requestBody);
            }
        } else {
            // A non-OK result, such as the user leaving the offline screen with back, closes this
            // activity.
            if (requestCode == 1501) {
                finish();
            }
        }
    }
}
