package com.ixnorex.thinkexam.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.github.barteksc.pdfviewer.PDFView;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.UiHelper;

import f.g.a.a.j.f_2;
import f.g.a.a.j.g_2;
import f.g.a.a.n.c_2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import k.t;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a PDF downloaded from the "imgUrl" extra, and reports the page number in h.
 */
@SuppressLint("StaticFieldLeak")
public class Remote_PDF_Activity extends BaseActivity implements f_2, g_2 {
	
	@BindView(R.id.pdfView)
	public PDFView pdfView;
	@BindView((R.id.toolbar))
	public Toolbar toolbar;
	
	public Context context;
	public String pdfUrl;
	/**
	 * Zero-based page, updated by h and passed into the builder when the PDF is loaded again.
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
			// FLAG_SECURE blocks screenshots and showing the window on non-secure displays.
			// FLAG_KEEP_SCREEN_ON stops the screen sleeping while reading.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// This must follow setContentView, so that pdfView and toolbar exist.
			ButterKnife.bind(this);
			
			pdfUrl = getIntent().getStringExtra("imgUrl");
			
			c0(toolbar);
			d.b.k.a actionBar = U();
			UiHelper.applyActionBarTheme(context, actionBar, getWindow(), "");
			
			// Only a stored "0" gives a white title. Any other value, or a missing pref, gives
			// black.
			if(AppPrefs.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
			{
				toolbar.setTitleTextColor(Color.WHITE);
			}
			else
			{
				toolbar.setTitleTextColor(Color.BLACK);
			}
			
			pdfView.setBackgroundColor(Color.LTGRAY);
			
			// An empty URL skips the download entirely.
			if(!pdfUrl.equalsIgnoreCase(""))
			{
				loadPdf();
				U().A0(UiHelper.getUrlFileName(pdfUrl));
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
			// When offline, NoInternetActivity opens with request 1501, and onActivityResult
			// either retries or finishes.
			if(!UiHelper.isNetworkConnected(context))
			{
				startActivityForResultWithFade(NoInternetActivity.class, 1501);
			}
			else
			{
				showProgressDialog();
				
				String baseUrl = AppPrefs.getInstance(context).getString("BaseURL", "");
				// create call
				ApiClient.getInstance().getApiService(baseUrl).downloadFile(pdfUrl).i0(new k.f_2<ResponseBody>() {
					
					@Override
					public void a(k.d_2<ResponseBody> call, t<ResponseBody> response)
					{
						// The dialog is dismissed before any parsing, so it also closes when
						// reading the body throws.
						dismissProgressDialog();
						try 
						{
							// When a() is null, nothing is rendered.
							if(response.a() != null)
							{
								pdfView.y(response.a().bytes()).b(currentPage)
								 		 .g(true)
								 		 .C(false)
								         .f(true)
								         .d(false)
								         .q(Remote_PDF_Activity.this)
								         .r(Remote_PDF_Activity.this)
								         .e(true)
								         .B(0)
								         .a(false)
								         .v(c_2.WIDTH)
								         .h(false)
								         .x(false)
								         .w(false)
								         .k(false)
								         .j();
							}
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					
					@Override
					public void b(k.d_2<ResponseBody> call, Throwable t)
					{
						t.printStackTrace();
						dismissProgressDialog();
						// Only timeouts and unknown hosts open the offline screen. Other failures
						// just leave the screen empty.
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
	public void h(int currentPage, int pageCount) {
		this.currentPage=currentPage;
		// Example: page index 0 of 12 is shown as "name 1 / 12".
		U().A0(String.format("%s %s / %s", UiHelper.getUrlFileName(pdfUrl), currentPage + 1, pageCount));
	}

	@Override
	public void m(int page, Throwable t) {
		Log.e("Remote PDF ", "Cannot load page " + page);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		
		// RESULT_OK for 1501 retries the download. Any other result for 1501 closes this activity.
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
		switch (item.getItemId())
		{
		   case android.R.id.home:
			   onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * A false from EventBus means the network dropped, so the offline screen is shown.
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
	    // Unregistering here pairs with registering in onResume, so events arrive only while in
	    // the foreground.
	    EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onResume() 
	{
	    super.onResume();
	    EventBus.getDefault().register(this);
	}
}
