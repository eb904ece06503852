// Stand-in for the Tencent X5 WebView SDK (not served here): only the members this app calls.
package com.tencent.smtt.export.external.interfaces;

/** The answer to a page's JavaScript dialog. */
public interface JsResult {
    void confirm();
}
