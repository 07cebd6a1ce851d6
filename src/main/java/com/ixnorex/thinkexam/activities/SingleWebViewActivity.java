/*
 * Shows one web page, whose address comes from the "loadUrl" intent extra, inside an activity with
 * a themed toolbar. onCreate binds the WebView, styles the toolbar, turns on JavaScript, DOM
 * storage and multiple-window support, and installs SslErrorWebViewClient before the load starts.
 * The client shows the activity's progress dialog when each page starts and dismisses it when that
 * page finishes, and it declines any page whose certificate fails.
 */
package com.ixnorex.thinkexam.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.UiHelper;

public class SingleWebViewActivity extends BaseActivity {

    @BindView(R.id.singleview_webview)
    public WebView singleview_webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An exception anywhere in setup is only printed, so the activity stays open with whatever
        // part of the setup had finished.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.singlewebviewactivity);
            // Binding has to follow setContentView, because singleview_webview is looked up in the
            // layout it inflates.
            ButterKnife.bind(this);
            Toolbar toolbars = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbars);
            ActionBar supportActionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(this.appContext, supportActionBar, getWindow(), "Certificate");
            // The stored value is trimmed and compared with "0" without regard to case. A missing
            // preference reads as "" and gets the second colour, while a stored " 0 " gets the
            // first.
            if (AppPrefs.getInstance(this.appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbars.setTitleTextColor(-1);
            } else {
                toolbars.setTitleTextColor(-16777216);
            }
            String loadurl = getIntent().getStringExtra("loadUrl");
            this.singleview_webview.getSettings().setSupportMultipleWindows(true);
            this.singleview_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.singleview_webview.getSettings().setJavaScriptEnabled(true);
            this.singleview_webview.getSettings().setDomStorageEnabled(true);
            // The client is installed before loadUrl so that events from the first page, including
            // certificate errors, reach it.
            this.singleview_webview.setWebViewClient(new SslErrorWebViewClient());
            this.singleview_webview.loadUrl(loadurl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SslErrorWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pairs with the showProgressDialog call in onPageStarted, so the dialog closes once
            // the page is done.
            SingleWebViewActivity.this.dismissProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            SingleWebViewActivity.this.showProgressDialog();
        }

        // Refuses to load the page on a certificate error and tells the user why.
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // OK, Close and cancelling the dialog all call handler.cancel(), so the load is
            // dropped whichever way the user leaves it.
            AlertDialog.Builder builder = new AlertDialog.Builder(SingleWebViewActivity.this.appContext);
            builder.setMessage("The security certificate of this page is not valid, so the page cannot be loaded.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item still reaches the superclass afterwards, and only the item with this id also
        // triggers onBackPressed.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
