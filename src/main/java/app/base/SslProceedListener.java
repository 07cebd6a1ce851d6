package app.base;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Dialog button that lets the WebView continue the load despite the reported certificate error.
 */
public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.handler.proceed();
    }
}
