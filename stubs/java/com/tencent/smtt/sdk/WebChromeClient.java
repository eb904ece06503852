// Stand-in for the Tencent X5 WebView SDK (not served here): only the members this app calls.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsResult;

/** Chrome callbacks of the X5 WebView; false leaves the default handling to the WebView. */
public class WebChromeClient {
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        return false;
    }

    /** The parameters of the page's file chooser request (the app reads none of them). */
    public static class FileChooserParams {
    }
}
