/*
 * Shows a video by loading a link, passed in the launching intent under "videoLink", into a
 * full-screen WebView with JavaScript and DOM storage on and autoplay allowed. Connectivity is
 * handled through request code 1501: when offline at start, or when a false connectivity event
 * arrives on the event bus while the activity is resumed, a no-internet screen is opened for
 * result. An OK result loads the stored link if the WebView has no page yet; any other result
 * finishes the player. The page client hides the progress bar and copies the page title once a
 * page finishes.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;

import app.base.BaseActivity;
import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.simpleVideoView)
    public WebView webView;

    @BindView(R.id.progressbar)
    public ProgressBar progressBar;

    /**
     * Empty until onCreate reads a non-empty extra; onActivityResult only loads it when non-empty.
     */
    public String videoLink = "";

    // Connectivity state posted on the event bus
    @Subscribe
    public void onEvent(Boolean isConnected) {
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and unregistering here means connectivity events are handled
        // only while the activity is in the foreground.
        EventBus.getDefault().unregister(this);
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        webView.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-OK result for request 1501 finishes the player. RESULT_OK leaves it open and
        // loads the stored link if nothing has been loaded yet.
        if (resultCode != RESULT_OK) {
            switch (requestCode) {
                case 1501: {
                    finish();
                    break;
                }
            }
        } else if (requestCode == 1501 && !TextUtils.isEmpty(videoLink) && webView.getUrl() == null) {
            webView.loadUrl(videoLink);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // FLAG_SECURE keeps the window out of screenshots and non-secure displays;
            // keep-screen-on stops the display from sleeping during playback.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            setContentView(R.layout.activity_videoplayer);
            ButterKnife.bind(VideoPlayerActivity.this);
            // With no link, nothing is configured or loaded.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("videoLink"))) {
                videoLink = getIntent().getStringExtra("videoLink");

                progressBar.setVisibility(View.VISIBLE);
                webView.getSettings().setSupportMultipleWindows(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView.setWebViewClient(new VideoWebViewClient());

                // Offline, the link stays in videoLink and is loaded when the no-internet screen returns OK.
                if (UiHelper.isNetworkConnected(appContext)) {
                    webView.loadUrl(videoLink);
                } else {
                    startActivityForResultWithFade(NoInternetActivity.class, 1501);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Loading a blank page before destroy stops any playing media; the field is then
            // nulled, so nothing may use webView after onDestroy.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class VideoWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, so the title tracks the latest page loaded.
            VideoPlayerActivity.this.setTitle(view.getTitle());
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }
}
