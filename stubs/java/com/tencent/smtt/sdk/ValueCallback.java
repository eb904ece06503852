// Stand-in for the Tencent X5 WebView SDK (not served here): only the members this app calls.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
