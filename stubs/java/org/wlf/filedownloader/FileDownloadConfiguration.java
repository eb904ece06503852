// Stand-in for FileDownloader (wlf, not served here): only the members this app calls.
package org.wlf.filedownloader;

import android.content.Context;

/** Where downloads go; nothing downloads through the library here, so its other settings are not kept. */
public class FileDownloadConfiguration {
    String downloadDir;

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
            return this;
        }

        public Builder configRetryDownloadTimes(int times) {
            return this;
        }

        public Builder configDebugMode(boolean debug) {
            return this;
        }

        public Builder configConnectTimeout(int millis) {
            return this;
        }

        public FileDownloadConfiguration build() {
            return config;
        }
    }
}
