/*
 * Downloads a URL to saveDir/fileName through one shared OkHttpClient and reports through
 * OnDownloadListener. download builds the request and enqueues it. onResponse streams the body to
 * the file in 8 KB chunks while reporting percent progress. It then calls onDownloadSuccess only
 * after the response is closed and no IOException occurred. Invalid URLs are reported before
 * enqueueing, on the caller's thread.
 */
package com.selmetia.shool.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件到 saveDir/fileName; 回调在下载线程
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder throws IllegalArgumentException for a malformed URL, which is caught
            // here.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveDir, fileName);
                try {
                    if (!response.isSuccessful()) {
                        // Non-2xx responses become an IOException so they take the same failure
                        // path.
                        throw new IOException("HTTP " + response.code());
                    }
                    // If the directory cannot be created, FileOutputStream throws and the failure
                    // callback runs.
                    new File(saveDir).mkdirs();
                    // contentLength is -1 when unknown; then no progress is reported.
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // E.g. 4096 of 16384 bytes gives 25.
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    // Closing the response also closes the body input stream; out is closed
                    // separately above.
                    response.close();
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress 百分比
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
