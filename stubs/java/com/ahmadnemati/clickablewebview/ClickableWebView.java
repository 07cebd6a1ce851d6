// Stand-in for the ClickableWebView library (com.ahmadnemati.clickablewebview), which no registry serves:
// a WebView that calls back with the image URL when an image in the page is tapped.
package com.ahmadnemati.clickablewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.ahmadnemati.clickablewebview.listener.OnWebViewClicked;

public class ClickableWebView extends WebView {
    private OnWebViewClicked listener;
    private long downTime;

    public ClickableWebView(Context context) {
        super(context);
    }

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWebViewClickListener(OnWebViewClicked listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = event.getEventTime();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && event.getEventTime() - downTime < ViewConfiguration.getLongPressTimeout()) {
            HitTestResult result = getHitTestResult();
            if (listener != null && result != null && result.getType() == HitTestResult.IMAGE_TYPE) {
                listener.onClick(result.getExtra());
            }
        }
        return super.onTouchEvent(event);
    }
}
