/*
 * Shows the bookmarked questions of one test attempt. The test id, attempt number and name come
 * from intent extras and are packed into a JSON request posted through ApiClient. A successful
 * reply fills the RecyclerView with Bookmark_Question_Adapter, while error, no_record, unknown or
 * empty replies close the screen. Tapping a row hands the whole bookmark list to BookMarkActivity
 * through its static field, along with the row index. Request code 1501 ties NoInternetActivity to
 * a retry or to closing this screen, network-loss events arrive only while resumed, and onResume
 * reloads when the shared TokenHolder token asks for it.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.Bookmark_Question_Adapter;
import com.ixnorex.thinkexam.pojos.BookmarkQuestionListItem;

import app.base.BaseActivity;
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

public class BookMark_Question_List extends BaseActivity implements Bookmark_Question_Adapter.QuestionClickListener {
	@BindView(R.id.recycler_bookmarkTest)
	public RecyclerView recycler_bookmarkTest;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	
	
	
	//For Getting the BookMark List Response
	public BookmarkQuestionListItem bookmarkResponse;
	
	//Click Listener For Recycler View
	public Bookmark_Question_Adapter.QuestionClickListener clickListener;
	
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception during view setup or the first load is only printed, and the activity
		// stays open.
		try {
			setContentView(R.layout.activity_bookmark_testlist);
			ButterKnife.bind(BookMark_Question_List.this);
			//Setting toolbar settings
			setSupportActionBar(toolbar);
			ActionBar actionBar = getSupportActionBar();
			UiHelper.applyActionBarTheme(appContext, actionBar, BookMark_Question_List.this.getWindow(), "Buy Product");
			// A stored value of "0", after trimming and in any case, gives a white title; anything
			// else gives black, including the empty default used when the preference is missing.
			String isDark = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
			if (isDark.trim().equalsIgnoreCase("0")) {
				toolbar.setTitleTextColor(Color.WHITE);
			} else {
				toolbar.setTitleTextColor(Color.BLACK);
			}
			
			clickListener = BookMark_Question_List.this;
			
			//Loading the BookMark List Of Questions
			loadBookmarkedQuestions();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	//Loading the BookMark List Of Questions
	private void loadBookmarkedQuestions() {
		// All three extras are strings that BookMark_Test_List.onClick puts under these same keys.
		String str_testId = getIntent().getStringExtra("str_testId");
		String str_attemptNumber = getIntent().getStringExtra("str_attemptNumber");
		String str_testName = getIntent().getStringExtra("str_testName");
		
		toolbar.setTitle(str_testName);
		
		String temblorCode = "TEMbl";
		String subUrl = "getBookmarkQuestionTestWise";
		// For example, testId 12 and attempt 1 give {"testId":"12","attemptNumber":"1"}, which
		// goes to UiHelper.buildRequestBody with the code and sub-URL.
		String strData = "{\"testId\":\"" + str_testId + "\",\"attemptNumber\":\"" + str_attemptNumber + "\"}";
		
		String requestBody = UiHelper.buildRequestBody(appContext, temblorCode, subUrl, strData);
		
		//Making Server Call
		requestBookmarkedQuestions(requestBody);
	}
	
	
	//Making Server Call For Bookmarked Question LIST
	private void requestBookmarkedQuestions(String requestBody) {
		try {
			// When offline at call time, no request is made and NoInternetActivity opens under
			// code 1501, whose result onActivityResult handles.
			if (UiHelper.isNetworkConnected(appContext)) {
				showProgressDialog();
				ApiClient apiClient = ApiClient.getInstance();
				Call<BookmarkQuestionListItem> call = apiClient.getApiService(appContext).getBookmarkQuestions(requestBody);
				call.enqueue(new Callback<BookmarkQuestionListItem>() {
					@Override
					public void onResponse(Call<BookmarkQuestionListItem> call, Response<BookmarkQuestionListItem> response) {
						// The progress dialog is closed before parsing, so it disappears even when
						// parsing throws.
						dismissProgressDialog();
						try {
							bookmarkResponse = response.body();
							if (bookmarkResponse != null) {
								// The result is compared ignoring case, and every non-success
								// outcome leaves through onBackPressed, so this screen never stays
								// open with an empty list.
								if (bookmarkResponse.getResult().equalsIgnoreCase("success")) {
									//Set Adapter Data to Recycler View
									Bookmark_Question_Adapter myAdapter = new Bookmark_Question_Adapter(appContext, bookmarkResponse.getData().getBookmarkDetail(), clickListener);
									recycler_bookmarkTest.setHasFixedSize(true);
									recycler_bookmarkTest.setAdapter(myAdapter);
									
									
								} else if (bookmarkResponse.getResult().equalsIgnoreCase("error")) {
									ToastHelper.makeText(appContext, bookmarkResponse.getErrorObject().getMsg(), Toast.LENGTH_SHORT).show();
									onBackPressed();
								} else if (bookmarkResponse.getResult().equalsIgnoreCase("no_record")) {
									onBackPressed();
								} else {
									ToastHelper.makeText(appContext, "Sorry! Not able to connect to the server. Please try again.", Toast.LENGTH_SHORT).show();
									onBackPressed();
								}
							} else {
								ToastHelper.makeText(appContext, "Sorry! Not able to connect to the server. Please try again.", Toast.LENGTH_SHORT).show();
								onBackPressed();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(Call<BookmarkQuestionListItem> call, Throwable t) {
						t.printStackTrace();
						dismissProgressDialog();
						// Only timeouts and unresolved hosts open NoInternetActivity; other
						// failures just close the dialog and leave the list unset.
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
	
	//Recycler View Click Listener For Loading
	@Override
	public void onItemClick(int clickedPosition) {
		
		try {
			//Sending Array List item to Bookmark Activity
			BookMarkActivity.bookmarkItems = bookmarkResponse.getData().getBookmarkDetail();
			
			Intent intent = new Intent(appContext, BookMarkActivity.class);
			intent.putExtra("str_position", String.valueOf(clickedPosition));
			
			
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
				loadBookmarkedQuestions();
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
		// Unregistering here, paired with registering in onResume, keeps the bus from calling
		// onEvent while the screen is hidden.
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
		if(TokenHolder.getInstance().getToken().equalsIgnoreCase("BookMarkQuestion")){
			TokenHolder.getInstance().setToken("BookMarkList");
			loadBookmarkedQuestions();
		}
	}
}
