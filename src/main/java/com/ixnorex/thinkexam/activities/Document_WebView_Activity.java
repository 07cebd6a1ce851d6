/*
 * Shows a remote document inside a WebView by wrapping its URL in an iframe that points at an
 * online document viewer, with a loading layout covering the screen until the page finishes.
 * onCreate reads the "imgUrl" extra, themes the toolbar, builds the iframe HTML sized to the
 * screen in dp, and loads it. The nested PageLoadWebViewClient then switches between showLoading
 * and showWebView as the page starts and finishes loading. The window is marked secure and locked
 * to portrait, and the toolbar's up item closes the screen.
 */
package com.ixnorex.thinkexam.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dentacme.academy.R;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.UiHelper;

public class Document_WebView_Activity extends BaseActivity {
    public WebView webView;
    public RelativeLayout loadingLayout;
    /**
     * Filled from the "imgUrl" extra in onCreate; getStringExtra can put null here, so the iframe
     * step wraps it in String.valueOf before encoding.
     */
    public String fileUrl = "";

    /**
     * Drives the loading/content switch from the page-load callbacks and, once content is shown,
     * turns off long-press handling on the WebView.
     */
    public class PageLoadWebViewClient extends WebViewClient {

        private PageLoadWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The WebView is revealed only after loading ends, so a half-drawn page is never
            // visible.
            Document_WebView_Activity.this.showWebView();
            Document_WebView_Activity.this.webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the WebView's own long-press
                    // behaviour, such as text selection, does not start.
                    return true;
                }
            });
            // These flags are set again on every page finish, since this callback runs each time a
            // page load ends.
            Document_WebView_Activity.this.webView.setClickable(false);
            Document_WebView_Activity.this.webView.setLongClickable(false);
            Document_WebView_Activity.this.webView.setFocusableInTouchMode(false);
            Document_WebView_Activity.this.webView.setHapticFeedbackEnabled(false);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Each new load hides the WebView again behind the loading layout.
            Document_WebView_Activity.this.showLoading();
        }
    }

    /**
     * Only one of the two views is visible at a time.
     */
    public void showLoading() {
        this.webView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of showLoading: hides the loading layout and shows the WebView.
     */
    public void showWebView() {
        this.loadingLayout.setVisibility(View.GONE);
        this.webView.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_doc_view);
        // Block screenshots and screen recording of the document
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The iframe size below is computed only once, from the current metrics.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Any exception during setup is only printed; the activity stays open with whatever was
        // set up before the failure.
        try {
            this.fileUrl = getIntent().getStringExtra("imgUrl");
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.back_button);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle("");
            }
            UiHelper.applyActionBarTheme(this.appContext, actionBar, getWindow(), "Document View");
            // Only the stored value "0" selects the first title colour; any other value, including
            // the "" default when the preference is missing, selects the second.
            if (AppPrefs.getInstance(this.appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(-1);
            } else {
                toolbar.setTitleTextColor(-16777216);
            }
            this.loadingLayout = (RelativeLayout) findViewById(R.id.PhotoViewLoadingScreen);
            this.webView = (WebView) findViewById(R.id.webview_files);
            DisplayMetrics displayMetrics = this.appContext.getResources().getDisplayMetrics();
            // Embed the document through the online Office viewer, sized to the screen in dp
            StringBuilder sb = new StringBuilder();
            sb.append("<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=");
            // Uri.encode percent-encodes the URL so it fits as the src query parameter, for
            // example "a b&c" becomes "a%20b%26c". htmlEncode then escapes characters Uri.encode
            // leaves alone, such as ', which would otherwise end the single-quoted attribute.
            sb.append(TextUtils.htmlEncode(Uri.encode(String.valueOf(this.fileUrl))));
            sb.append("' width='");
            // Pixels divided by density give dp, and the cast truncates: 1080 px at density 3.0
            // gives 360, and 1080 px at 2.75 gives 392.
            sb.append((int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
            sb.append("px' height='");
            sb.append((int) (((float) displayMetrics.heightPixels) / displayMetrics.density));
            sb.append("px' frameborder='0' style='border: none;'></iframe>");
            String html = sb.toString();
            // The client is attached before loading so onPageStarted already shows the loading
            // layout for this first load.
            this.webView.setWebViewClient(new PageLoadWebViewClient());
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setAllowFileAccess(true);
            // With a null base URL the HTML string is loaded as data, and only the iframe fetches
            // remote content.
            this.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching item closes the screen and consumes the event; other items go to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
