/*
 * Downloads a PDF from the URL in the "imgUrl" extra through the app's Retrofit service and
 * renders the bytes in a PDFView. onCreate binds the views, marks the window secure, keeps the
 * screen on, themes the toolbar and calls loadPdf. loadPdf either opens NoInternetActivity with
 * request code 1501 or queues the download. onActivityResult reloads on RESULT_OK for 1501 and
 * finishes otherwise, and onPageChanged keeps currentPage and the title in step. An EventBus
 * subscriber, registered only between onResume and onPause, also opens the no-internet screen when
 * Boolean false is posted.
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.github.barteksc.pdfviewer.PDFView;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.UiHelper;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a PDF downloaded from the "imgUrl" extra, and reports the page number in onPageChanged.
 */
@SuppressLint("StaticFieldLeak")
public class Remote_PDF_Activity extends BaseActivity implements OnPageChangeListener, OnPageErrorListener {
	
	@BindView(R.id.pdfView)
	public PDFView pdfView;
	@BindView((R.id.toolbar))
	public Toolbar toolbar;
	
	public Context context;
	public String pdfUrl;
	/**
	 * Zero-based page, updated by onPageChanged and passed into the builder when the PDF is loaded again.
	 */
	public Integer currentPage=0;
	
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.activity_pdf_view);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			context = this;
			// FLAG_SECURE stops the window content from appearing in screenshots and screen
			// recordings; FLAG_KEEP_SCREEN_ON stops the display from sleeping while the document
			// is open.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			ButterKnife.bind(this);
			
			pdfUrl = getIntent().getStringExtra("imgUrl");
			
			setSupportActionBar(toolbar);
			ActionBar actionBar = getSupportActionBar();
			UiHelper.applyActionBarTheme(context, actionBar, getWindow(), "");
			
			// The title is white only when the stored theme_textColor, trimmed, equals "0"; any
			// other value, including the default when the key is absent, gives black.
			if(AppPrefs.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
			{
				toolbar.setTitleTextColor(Color.WHITE);
			}
			else
			{
				toolbar.setTitleTextColor(Color.BLACK);
			}
			
			pdfView.setBackgroundColor(Color.LTGRAY);
			
			// With an empty URL no download starts and no file-name title is set.
			if(!pdfUrl.equalsIgnoreCase(""))
			{
				loadPdf();
				// The title is set right after the download is queued, before any bytes arrive;
				// onPageChanged later replaces it with the page counter.
				getSupportActionBar().setTitle(UiHelper.getUrlFileName(pdfUrl));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
    }
	
	private void loadPdf()
	{
		try
		{
			// When offline, the download is skipped; onActivityResult then runs loadPdf again on
			// RESULT_OK for 1501, or finishes this activity for any other result.
			if(!UiHelper.isNetworkConnected(context))
			{
				startActivityForResultWithFade(NoInternetActivity.class, 1501);
			}
			else
			{
				// Both onResponse and onFailure dismiss this dialog, so every finished call hides
				// it.
				showProgressDialog();
				
				// The base URL comes from preferences, and pdfUrl itself is passed to
				// downloadFile.
				String baseUrl = AppPrefs.getInstance(context).getString("BaseURL", "");
				// create call
				ApiClient.getInstance().getApiService(baseUrl).downloadFile(pdfUrl).enqueue(new Callback<ResponseBody>() {
					
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
					{
						// Retrofit on Android delivers this callback on the main thread, which is
						// why the views can be changed here directly.
						dismissProgressDialog();
						try 
						{
							// When the body is null, nothing is rendered.
							if(response.body() != null)
							{
								// bytes() reads the whole body into memory.
								// defaultPage(currentPage) reopens at the last page seen: after
								// reading to index 4 and reloading, the document opens on the
								// fifth page instead of the first.
								pdfView.fromBytes(response.body().bytes()).defaultPage(currentPage)
								 		 .enableSwipe(true)
								 		 .swipeHorizontal(false)
								         .enableDoubletap(true)
								         .enableAnnotationRendering(false)
								         .onPageChange(Remote_PDF_Activity.this)
								         .onPageError(Remote_PDF_Activity.this)
								         .enableAntialiasing(true)
								         .spacing(0)
								         .autoSpacing(false)
								         .pageFitPolicy(FitPolicy.WIDTH)
								         .fitEachPage(false)
								         .pageSnap(false)
								         .pageFling(false)
								         .nightMode(false)
								         .load();
							}
						} 
						catch (Exception e) 
						{
							// A failure while reading the body or building the document also opens
							// the no-internet screen, so confirming there runs loadPdf again.
							e.printStackTrace();
							startActivityForResultWithFade(NoInternetActivity.class, 1501);
						}
					}
					
					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t)
					{
						t.printStackTrace();
						dismissProgressDialog();
						// Only timeouts and unknown hosts open the no-internet screen; any other
						// failure just hides the dialog and leaves the viewer empty.
						if(t instanceof SocketTimeoutException || t instanceof UnknownHostException)
						{
							startActivityForResultWithFade(NoInternetActivity.class, 1501);
						}
					}
				});
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPageChanged(int currentPage, int pageCount) {
		// Stores the zero-based index for the next load and shows it one-based: index 0 of a
		// 12-page file gives "name 1 / 12".
		this.currentPage=currentPage;
		getSupportActionBar().setTitle(String.format("%s %s / %s", UiHelper.getUrlFileName(pdfUrl), currentPage + 1, pageCount));
	}

	@Override
	public void onPageError(int page, Throwable t) {
		Log.e("Remote PDF ", "Cannot load page " + page);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		
		// The outer switch tests resultCode and the inner one tests requestCode, and only 1501 is
		// acted on: RESULT_OK retries the download, while any other result, such as leaving the
		// no-internet screen with back, closes this viewer.
		switch (resultCode) {
		case RESULT_OK:

			switch (requestCode) {

			case 1501:
				loadPdf();
				break;	
				
			default:
				break;
			}
			break;

		default:

			switch (requestCode) {
			case 1501:
				finish();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// There is no break or return after onBackPressed, so the home item also falls through to
		// super.onOptionsItemSelected.
		switch (item.getItemId())
		{
		   case android.R.id.home:
			   onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Subscribes by parameter type, so every Boolean posted on the default bus arrives here; true
	 * is ignored.
	 */
	@Subscribe
	public void onEvent(Boolean mNetworkConnected) 
	{
		if(mNetworkConnected == false)
		{
			startActivityForResultWithFade(NoInternetActivity.class, 1501);
		}
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    // Each register in onResume is matched by this unregister, so events arrive only while the
	    // activity is in front and the same subscriber is never registered twice.
	    EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onResume() 
	{
	    super.onResume();
	    EventBus.getDefault().register(this);
	}
}
