/*
 * Receives a request's download progress as a whole-number percentage value.
 */
package com.selmetia.shool.newnet;

/**
 * 下载进度回调 (在下载线程调用)
 */
public interface OnProgressListener {

    void onProgress(int requestId, int percent);
}
