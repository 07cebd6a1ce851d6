// Stand-in for the ClickableWebView library (com.ahmadnemati.clickablewebview), which no registry serves.
package com.ahmadnemati.clickablewebview.listener;

public interface OnWebViewClicked {
    void onClick(String url);
}
