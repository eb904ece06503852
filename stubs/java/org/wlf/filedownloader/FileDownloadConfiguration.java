// Stand-in for FileDownloader (wlf, not served here): only the members this app calls.
package org.wlf.filedownloader;

import android.content.Context;

/** Where downloads go and how they run. */
public class FileDownloadConfiguration {
    String downloadDir;
    int taskSize = 2;
    int retryTimes;
    boolean debugMode;
    int connectTimeout = 15000;

    public static class Builder {
        private final FileDownloadConfiguration config = new FileDownloadConfiguration();

        public Builder(Context context) {
            config.downloadDir = context.getFilesDir().getAbsolutePath();
        }

        public Builder configFileDownloadDir(String dir) {
            config.downloadDir = dir;
            return this;
        }

        public Builder configDownloadTaskSize(int size) {
            config.taskSize = size;
            return this;
        }

        public Builder configRetryDownloadTimes(int times) {
            config.retryTimes = times;
            return this;
        }

        public Builder configDebugMode(boolean debug) {
            config.debugMode = debug;
            return this;
        }

        public Builder configConnectTimeout(int millis) {
            config.connectTimeout = millis;
            return this;
        }

        public FileDownloadConfiguration build() {
            return config;
        }
    }
}
