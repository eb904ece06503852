// Stand-in for the Tencent X5 WebView SDK (not served here): only the members this app calls.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/** Callbacks of the X5 WebView; the view bridges the platform client's calls to these. */
public class WebViewClient {
    /** false: the WebView loads the url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
